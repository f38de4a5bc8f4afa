/*
 * Shows a stamp history view, a motivational text and two buttons, all driven by
 * BeansHistoryHeaderViewModel. newInstance stores the bean scheme, row limit and
 * MotivationalHeader in arguments. Those values are read back to build the view model through the
 * injected assisted factory and to configure the history view. onViewCreated turns clicks into
 * view-model requests and observes state and events to update views, navigate, finish the activity
 * or show errors. The binding exists only between onCreateView and onDestroyView.
 */
package rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorHandlerFactory
import app.events2.EventObserver
import javax.inject.Inject
import app.rewards.motivation.MotivationalHeaderViewModelFactory
import navigation.PelreMexNavigation
import rewardsbinding.FragmentPelreMexBinding
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

class PelreMexFragment : BaseFragment() {

    companion object {
        private const val BEAN_SCHEME = "BEAN_SCHEME"
        private const val MAX_BEANS_PER_ROW = "MAX_BEANS_PER_ROW"
        private const val MOTIVATIONAL_HEADER = "MOTIVATIONAL_HEADER"

        fun newInstance(
            beanScheme: Int,
            maxBeansPerRow: Int,
            motivationalHeader: MotivationalHeader
        ): PelreMexFragment = PelreMexFragment().apply {
            // MotivationalHeader is stored as a Parcelable, which is how the viewModel delegate
            // reads it back under the same key.
            arguments = bundleOf(
                BEAN_SCHEME to beanScheme,
                MAX_BEANS_PER_ROW to maxBeansPerRow,
                MOTIVATIONAL_HEADER to motivationalHeader,
            )
        }
    }

    private var _binding: FragmentPelreMexBinding? = null

    /**
     * Reading it before onCreateView or after onDestroyView throws IllegalArgumentException, so
     * click handlers and observers must not run once the view is gone.
     */
    private val binding get() = _binding ?: throw IllegalArgumentException(
        "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
    )

    @Inject
    internal lateinit var viewModelFactoryFactory: MotivationalHeaderViewModelFactory.AssistedFactory

    /**
     * Created lazily on first access. getInt returns 0 for a missing key, so requireNotNull fails
     * only when arguments itself is null.
     */
    private val viewModel: BeansHistoryHeaderViewModel by viewModels {
        viewModelFactoryFactory.create(
            requireNotNull(arguments?.getParcelable<MotivationalHeader>(MOTIVATIONAL_HEADER)),
            requireNotNull(arguments?.getInt(BEAN_SCHEME))
        )
    }

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    @Inject
    lateinit var pelreMexNavigation: PelreMexNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the child fragment manager, the same manager later passed to
        // createErrorListener when refresh errors arrive.
        globalErrorHandlerFactory.register(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPelreMexBinding.inflate(inflater, container, false)
        binding.beansStampsHistoryView.setBeansScheme(requireNotNull(arguments?.getInt(BEAN_SCHEME)))
        binding.beansStampsHistoryView.setMaxBeansPerRow(requireNotNull(arguments?.getInt(MAX_BEANS_PER_ROW)))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to the fragment triggers a new
        // refresh.
        viewModel.refreshOffers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.freeDrinksButton.setOnClickListener(::onFreeDrinksClicked)
        binding.walletCloseButton.setOnClickListener(::onWalletCloseClicked)

        // The free drinks button reaches navigation through requestClose and closeEvent, and the
        // wallet close button finishes the activity through requestInfo and infoEvent.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            pelreMexNavigation.openFreeDrinks()
        })
        viewModel.infoEvent.observe(viewLifecycleOwner, EventObserver {
            activity?.finish()
        })

        viewModel.buttonVisible.observe(viewLifecycleOwner, ::bindFreeDrinksVisible)
        viewModel.buttonText.observe(viewLifecycleOwner, ::bindFreeDrinksText)

        viewModel.historyItems.observe(viewLifecycleOwner) {
            binding.beansStampsHistoryView.setStampList(it)
        }
        viewModel.motivationalVisible.observe(viewLifecycleOwner, ::bindMotivationalTextVisible)
        viewModel.motivationalText.observe(viewLifecycleOwner, ::bindMotivationalText)

        viewModel.refreshError.observe(viewLifecycleOwner, EventObserver {
            // createErrorListener may return null, in which case the error is dropped.
            globalErrorHandlerFactory.createErrorListener(childFragmentManager)?.onError(it)
        })
        viewModel.globalError.observe(viewLifecycleOwner, EventObserver {
            globalErrorDisplayHelper.show(requireContext(), it)
        })
        viewModel.closeButtonEnabled.observe(viewLifecycleOwner, ::bindWalletCloseVisible)
    }

    private fun onFreeDrinksClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.requestClose()
    }

    private fun onWalletCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.requestInfo()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    private fun bindFreeDrinksVisible(show: Boolean) {
        binding.freeDrinksButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun bindFreeDrinksText(text: String) {
        binding.freeDrinksButton.text = text
    }

    private fun bindMotivationalTextVisible(show: Boolean) {
        binding.motivationalText.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun bindMotivationalText(text: String) {
        binding.motivationalText.text = text
    }

    private fun bindWalletCloseVisible(show: Boolean) {
        binding.walletCloseButton.visibility = if (show) View.VISIBLE else View.GONE
    }
}
