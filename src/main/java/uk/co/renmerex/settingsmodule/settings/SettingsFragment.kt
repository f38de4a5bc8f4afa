/*
 * Shows a settings list whose toolbar title and items come from the view model's state flow, and
 * turns the view model's one-off effects into a logout confirmation dialog, a logout progress
 * toggle or an error display. Item clicks go back to the view model through the adapter's
 * listener. The lateinit dependencies must be assigned before onCreate runs, since onCreate and
 * the view model delegate read them. The binding exists only between onCreateView and
 * onDestroyView, and both observers start in onViewCreated.
 */
package uk.co.renmerex.settingsmodule.settings

import analytics.CompositeAnalyticsTracker
import analytics.UxAnalytics
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.customtabs.CustomTabsWarmer
import databinding.FragmentSettingsBinding
import app.domain.exception.AppException
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorHandler
import app.network.session.GlobalErrorHandlerFactory
import kotlinx.coroutines.launch
import resources.R
import settings.SettingsViewModel
import app.settings4.ProgressListener
import app.settings4.SettingsAdapter
import app.settings4.SettingsDestination
import app.settings4.SettingsItem
import app.settings4.SettingsItemListener
import app.text.LocalizedText

@SuppressLint("NonConstantResourceId")
class SettingsFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var compositeAnalyticsTracker: CompositeAnalyticsTracker
    lateinit var uxAnalytics: UxAnalytics
    lateinit var chromeCustomTabSetup: CustomTabsWarmer
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    lateinit var globalErrorHandler: GlobalErrorHandler

    private var _binding: FragmentSettingsBinding? = null
    /**
     * The factory is read lazily on first access, so viewModelFactory must already be set when
     * onCreate forwards a destination to the view model.
     */
    val viewModel: SettingsViewModel by viewModels { viewModelFactory }
    /**
     * Passes each click, with its optional progress listener, to the view model unchanged.
     */
    private val itemClickListener = object : SettingsItemListener {
        override fun onItemClicked(
            item: SettingsItem,
            progressListener: ProgressListener?
        ) = viewModel.onItemClicked(item, progressListener)
    }

    private val adapter = SettingsAdapter(itemClickListener)
    private val analyticsScreen = LocalizedText.YouText

    private fun observeEvents() {
        viewModel.effect.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Initial is ignored, and Idle is the effect that opens the logout confirmation dialog.
     */
    private fun handleEvent(effect: SettingsViewModel.Effect) = when (effect) {
        SettingsViewModel.Effect.Initial -> Unit
        SettingsViewModel.Effect.Idle -> showConfirmDialog()
        is SettingsViewModel.Effect.ShowError -> handleError(effect.throwable)
        is SettingsViewModel.Effect.ShowLogoutProgress -> applyToggle(effect.isLoading)
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so the binding is only touched while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    setToolbarTitle(state.displayName)
                    submitList(state.settingsItemsList)
                }
            }
        }
    }

    private fun submitList(items: List<SettingsItem>) = adapter.submitList(items)

    private fun showConfirmDialog() : Unit = AlertDialog.Builder(requireActivity())
        .setTitle(R.string.logout_title)
        .setMessage(R.string.logout_message)
        .setPositiveButton(R.string.logout_positive, ::onConfirmClicked)
        .setNegativeButton(R.string.logout_negative, ::onCancelClicked)
        .create()
        .show()

    /**
     * Only asks the view model to log out.
     */
    private fun onConfirmClicked(dialog: DialogInterface, id: Int) = viewModel.performLogout()

    private fun onCancelClicked(dialog: DialogInterface, id: Int) = dialog.cancel()

    /**
     * Uses the activity as host, so this throws if the fragment is no longer attached.
     */
    private fun applyToggle(loading: Boolean) = viewModel.logoutProgressReporter.setLoading(loading, requireActivity())

    private fun setToolbarTitle(title: String) {
        binding.toolbar.toolbarTitle.text = getString(R.string.toolbar_title_format, title)
    }

    /**
     * AppException is mapped by globalErrorHandler and shown by the display helper. Any other
     * throwable goes to a listener built for childFragmentManager, and if the factory returns
     * null, nothing is shown.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is AppException -> {
                globalErrorDisplayHelper.show(requireContext(), globalErrorHandler.handle(e))
            }
            else -> {
                val globalErrorListener = globalErrorHandlerFactory.createErrorListener(childFragmentManager)
                globalErrorListener?.onError(e)
            }
        }
    }

    /**
     * Throws whenever _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSettingsBinding
        get() = _binding ?: throw IllegalArgumentException("Cannot access binding outside of onCreateView & onDestroyView as it will be null")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the same childFragmentManager that handleError later passes to
        // createErrorListener.
        globalErrorHandlerFactory.register(childFragmentManager)

        // A set, so the two URLs collapse into one entry if the strings are equal.
        val urls = HashSet<String>()
        urls.add(getString(R.string.profile_contact_us_url))
        urls.add(getString(R.string.costa_terms_and_conditions_url))

        // Bound with the fragment's context here and unbound in onDestroy.
        chromeCustomTabSetup.bind(requireContext())
        chromeCustomTabSetup.mayLaunchUrls(urls)

        // Reads the destination that createArguments stored under "ITEM_TO_OPEN". Missing
        // arguments or a missing key skip it. Because onCreate runs again when the fragment is
        // recreated with the same arguments, the destination is forwarded again then.
        arguments?.let {
            val item: SettingsDestination? = it.getSerializable("ITEM_TO_OPEN") as SettingsDestination?
            val safeItem = item ?: return@let
            viewModel.onOpenItem(safeItem)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setup binding lifecycle aware to avoid memory leaks so must set to null in onDestroyView
        _binding = FragmentSettingsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(requireContext())
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops view references, and any later binding access throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Tracked each time the fragment resumes, not only on first display.
        compositeAnalyticsTracker.trackScreen(analyticsScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uxAnalytics.trackViews(binding.toolbar.toolbarTitle)

        binding.recyclerView.run {
            // The adapter lives as long as the fragment and is reattached to each new
            // RecyclerView.
            adapter = this@SettingsFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }

        // Started after the list is wired so the first state reaches an attached adapter.
        observeViewState()
        observeEvents()
    }

    companion object {
        /**
         * The key must match the one onCreate reads.
         */
        fun createArguments(openItem: SettingsDestination) = Bundle().apply {
            putSerializable("ITEM_TO_OPEN", openItem)
        }
    }
}
