/*
 * Shows a welcome screen whose layout is picked by region, wires its buttons to a view model, and
 * turns view model events and a shared load result into navigation, a loading animation and error
 * dialogs. onCreate injects dependencies before building the binding, because createBinding reads
 * the injected region holder. Click handlers are subscriptions from throttleClicks, kept in one
 * CompositeDisposable that is disposed in onDestroy. Navigation goes through the injected
 * ResultController, whose result LiveData drives the loading view and error display.
 */
package uk.co.renmerex.welcomemodule.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import app.view.throttleClicks
import databinding.CexWelcomeBinding
import databinding.UkWelcomeBinding
import di.ComponentHolder
import app.network.session.GlobalErrorHandlerFactory
import insets.applyInsetsToActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.LoadingBinding
import region.Region
import region.RegionHolder
import uk.co.renmerex.uimodule.widget.CostaButton
import viewstate.LoadResult
import viewstate.ResultController
import viewstate.WelcomeViewModel
import viewstate.WelcomeViewModel.WelcomeEvent

class WelcomeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigation: ResultController

    @Inject
    lateinit var getOriginApp: RegionHolder

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    lateinit var binding: WelcomeBinding

    /**
     * Collects every subscription made by bindClickAction so that onDestroy can dispose them
     * together.
     */
    private val resultHolder = CompositeDisposable()

    /**
     * The factory lambda reads viewModelFactory, so viewModel must not be accessed before inject
     * runs in onCreate, or the lateinit property throws.
     */
    val viewModel by viewModels<WelcomeViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before createBinding and any viewModel access, since both depend on injected
        // fields.
        ComponentHolder.get().inject(this)

        binding = createBinding()
        val rootView = binding.rootView
        setContentView(rootView)
        rootView?.let {
            applyInsetsToActivity(it, this)
        }

        binding.primaryButton?.bindClickAction { viewModel.onRegisterClicked() }
        binding.secondaryButton?.bindClickAction { viewModel.onScreenViewed() }
        // backButton exists only in the UK layout, so for other regions this call does nothing.
        binding.backButton?.bindClickAction { viewModel.onSkipClicked() }

        observeResult()
        observeViewState()
        observeUiState()
        globalErrorHandlerFactory.register(supportFragmentManager)
    }

    override fun onDestroy() {
        resultHolder.dispose()
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, WelcomeActivity::class.java)
    }

    /**
     * Returns null without subscribing when the view is null; otherwise adds the throttled click
     * subscription to resultHolder.
     */
    private fun View?.bindClickAction(
        callback: () -> Unit,
    ) = this?.let {
        resultHolder.add(
            it.throttleClicks().subscribe {
                callback()
            },
        )
    }

    private fun createBinding() =
        if (getOriginApp.region == Region.UK) {
            WelcomeBinding(ukBinding = UkWelcomeBinding.inflate(layoutInflater))
        } else {
            WelcomeBinding(cexBinding = CexWelcomeBinding.inflate(layoutInflater))
        }

    private fun observeResult() {
        navigation.result?.observe(this) {
            // Loading shows the animation; any other result hides it, and only a Failure also
            // reports its exception.
            if (it is LoadResult.Loading) {
                showSplashAnimation()
            } else {
                val shouldShowDialog = it is LoadResult.Failure

                hideSplashAnimation()

                if (shouldShowDialog) {
                    // createErrorListener may return null, in which case the failure is not shown;
                    // the cast below holds because shouldShowDialog was true.
                    globalErrorHandlerFactory
                        .createErrorListener(supportFragmentManager)
                        ?.onError((it as LoadResult.Failure).exception)
                }
            }
        }
    }

    private fun showSplashAnimation() {
        // Both fields come only from the CEX layout, so on the UK layout these show and hide calls
        // have no effect.
        binding.contentLayout?.isVisible = false
        binding.loadingBinding?.root?.isVisible = true
        binding.loadingBinding?.animationView?.playAnimation()
    }

    private fun hideSplashAnimation() {
        binding.loadingBinding?.animationView?.cancelAnimation()
        binding.loadingBinding?.root?.isVisible = false
        binding.contentLayout?.isVisible = true
    }

    private fun observeUiState() {
        viewModel.result.observe(this) {
            when (it) {
                WelcomeEvent.Navigation.Continue -> {
                    navigateToLogin()
                }

                WelcomeEvent.Navigation.Skip -> {
                    navigateToMenu()
                }

                is WelcomeEvent.Navigation.NavigateToRegisterScreen -> {
                    navigateToScreen(it.shouldUseSkipSubHeader)
                }

                else -> Unit
            }
        }
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // drops below, so state is not applied while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // The back button's visibility follows the state flag on every emission,
                    // overriding any earlier visibility.
                    binding.backButton?.isVisible = it.isDevSettingsButtonVisible
                }
            }
        }
    }

    private fun navigateToMenu() {
        navigation.retry()
    }

    private fun navigateToLogin() {
        navigation.reset()
    }

    private fun navigateToScreen(shouldUseSkipSubHeader: Boolean) {
        navigation.observe(lifecycleScope, shouldUseSkipSubHeader)
    }

    // Wraps either the UK or the CEX layout; views missing from the chosen layout stay null.
    inner class WelcomeBinding(
        ukBinding: UkWelcomeBinding? = null,
        cexBinding: CexWelcomeBinding? = null,
    ) {
        /**
         * Shared fields take the UK view first and fall back to the CEX view; createBinding passes
         * exactly one binding, so the other side is always null.
         */
        val rootView: ViewGroup? = ukBinding?.root ?: cexBinding?.root
        val primaryButton: CostaButton? = ukBinding?.primaryButton ?: cexBinding?.primaryButton
        val secondaryButton: CostaButton? = ukBinding?.secondaryButton ?: cexBinding?.secondaryButton
        /**
         * Loading and content views exist only in the CEX layout, and the back button only in the
         * UK layout.
         */
        val loadingBinding: LoadingBinding? = cexBinding?.loadingLayout
        val contentLayout: ConstraintLayout? = cexBinding?.contentLayout
        val backButton: AppCompatImageView? = ukBinding?.backButton
    }
}
