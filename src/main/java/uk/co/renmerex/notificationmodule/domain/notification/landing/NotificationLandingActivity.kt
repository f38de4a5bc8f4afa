/*
 * Shows a landing screen for a Campaign passed in the starting intent. onCreate reads that extra,
 * hands it to NotificationLandingViewModel, and fills the hero image, title, markdown body, legal
 * copy, buttons and share action from the view model's LiveData. Markdown is rendered by a Markwon
 * instance whose URL processor gathers each link into a shared set; the set is posted to the view
 * model and comes back as a one-shot event that asks the custom-tab warmer to pre-load those URLs.
 * Clicks are sent to the view model, which answers with one-shot navigation, share or URL events
 * that the activity turns into activity starts.
 */
package uk.co.renmerex.notificationmodule.domain.notification.landing

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.browser.CustomTabsLauncher
import campaign.Campaign
import colors.ColorProvider
import com.bumptech.glide.RequestManager
import io.noties.markwon.core.CorePlugin
import app.customtabs.CustomTabsWarmer
import databinding.NotificationLandingBinding
import app.events2.EventObserver
import io.noties.markwon.image.glide.GlideImagesPlugin
import javax.inject.Inject
import app.landing.LandingIntentFactory
import app.landing.NotificationLandingViewModel
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.SpanFactory
import org.commonmark.node.Heading
import resources.ColorResources
import resources.ImageResources
import resources.TextResources
import io.noties.markwon.core.MarkwonTheme
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

class NotificationLandingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var colourProvider: ColorProvider

    @Inject
    lateinit var notificationRouteIntentFactory: LandingIntentFactory

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    /**
     * Created lazily on first read, which happens in onCreate after super.onCreate, so
     * viewModelFactory must already be injected by then or the lateinit read throws.
     */
    private val viewModel: NotificationLandingViewModel by viewModels { viewModelFactory }

    /**
     * Set once in onCreate from the intent extra and never reassigned.
     */
    private lateinit var notificationLandingData: Campaign
    private lateinit var binding: NotificationLandingBinding

    override fun themeStyle(): BaseActivity.ThemeStyle = BaseActivity.ThemeStyle.LIGHT

    /**
     * Observers and click listeners are all attached before showNotificationLanding runs at the
     * end, so the campaign is fed in only once the screen is ready to react to it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = NotificationLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unbind in onDestroy; the warmer is bound before any link URLs can be posted
        // for pre-loading.
        chromeCustomTabSetup.bind(this)

        // A missing or non-Campaign extra ends the launch with IllegalArgumentException, since
        // every later step depends on this data.
        notificationLandingData =
                intent.getParcelableExtra<Campaign>(IntentFactory.EXTRA_NOTIFICATION_LANDING) ?: throw IllegalArgumentException("NotificationLanding must be provided.")

        // Collects the links found while rendering markdown so they can be pre-warmed
        val markdownUrls = mutableSetOf<String>()

        // One renderer is shared by both body and legal copy, so its URL processor writes into the
        // same markdownUrls set for either view.
        val markwon = Markwon.builder(this)
                .usePlugin(object : AbstractMarkwonPlugin() {
                    // Only the link colour is changed; the rest of the theme keeps the builder's
                    // values.
                    override fun configureTheme(builder: MarkwonTheme.Builder) {
                        super.configureTheme(builder.linkColor(colourProvider.getColor(ColorResources.linkColour)))
                    }

                    @SuppressLint("SyntheticAccessor")
                    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                        super.configureConfiguration(
                                builder.urlProcessor {
                                    markdownUrls.add(it)
                                    it
                                }.linkResolver { _, link ->
                                    viewModel.openUrl(link)
                                    // The tapped link is reported to the view model and also
                                    // opened directly in a custom tab.
                                    openLink(link)
                                }
                        )
                    }

                    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                        // Takes the heading factory already registered so its spans are kept;
                        // requireFactory throws if no Heading factory exists at this point.
                        val spannableBuilder: SpanFactory = builder.requireFactory(Heading::class.java)
                        // Each heading gets the original spans plus a TextAppearanceSpan, so the
                        // extra text appearance adds to the default heading styling rather than
                        // replacing it.
                        builder.setFactory(Heading::class.java) { configuration, props ->
                            arrayOf(
                                    spannableBuilder.getSpans(configuration, props),
                                    TextAppearanceSpan(this@NotificationLandingActivity, TextResources.headingTextAppearance)
                            )
                        }
                    }
                })
                .usePlugin(GlideImagesPlugin.create(requestManager))
                .usePlugin(CorePlugin.create())
                .build()

        viewModel.apply {
            heroImageUrl.observe(this@NotificationLandingActivity) {
                // The placeholder stays in the view until the URL loads, and it remains if the
                // load fails.
                requestManager
                        .asDrawable()
                        .placeholder(ImageResources.heroImageDefault)
                        .load(it)
                        .into(binding.heroImage)
            }
            title.observe(this@NotificationLandingActivity) {
                binding.title.setText(it)
            }
            body.observe(this@NotificationLandingActivity) {
                // Clearing before rendering means the posted set holds only the links of this
                // markdown, not those of an earlier body or legal copy.
                markdownUrls.clear()
                markwon.setMarkdown(binding.body, it)
                viewModel.postLinkUrls(markdownUrls)
            }
            legalCopy.observe(this@NotificationLandingActivity) {
                // A null legal copy leaves the view at its layout visibility; only non-null text
                // makes it visible and renders it.
                it?.let {
                    markdownUrls.clear()

                    binding.legalCopy.visibility = View.VISIBLE
                    markwon.setMarkdown(binding.legalCopy, it)
                    viewModel.postLinkUrls(markdownUrls)
                }
            }
            linkUrls.observe(
                    this@NotificationLandingActivity,
                    Observer {
                        // getContentIfNotHandled yields the URLs once, so a re-attached observer
                        // after a configuration change does not warm the same links again.
                        it.getContentIfNotHandled()?.let {
                            chromeCustomTabSetup.mayLaunchUrls(it)
                        }
                    }
            )
            ctaButtonEnabled.observe(this@NotificationLandingActivity) {
                // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
                binding.ctaButton.visibility = if (it) View.VISIBLE else View.GONE
            }
            ctaButtonText.observe(this@NotificationLandingActivity) {
                binding.ctaButton.text = it
            }
            ctaSecondaryButtonEnabled.observe(this@NotificationLandingActivity) {
                binding.ctaSecondaryButtonText.visibility = if (it) View.VISIBLE else View.GONE
            }
            ctaSecondaryButtonText.observe(this@NotificationLandingActivity) {
                binding.ctaSecondaryButtonText.text = it
            }
            shareButtonEnabled.observe(this@NotificationLandingActivity) {
                binding.share.visibility = if (it) View.VISIBLE else View.GONE
            }
            shareButtonText.observe(this@NotificationLandingActivity) {
                binding.shareText.text = it
            }
            shareContent.observe(
                    this@NotificationLandingActivity,
                    Observer {
                        // The one-shot event keeps the share chooser from reopening when the
                        // observer is attached again.
                        it.getContentIfNotHandled()?.let {
                            // The share text is sent both as HTML and, through setHtmlText, as
                            // plain text under the text/plain type, with the subject for apps that
                            // use one.
                            ShareCompat
                                    .IntentBuilder(this@NotificationLandingActivity)
                                    .setType("text/plain")
                                    .setHtmlText(it.shareContent)
                                    .setSubject(it.shareSubject)
                                    .startChooser()
                        }
                    }
            )
            // Each navigation event starts the intent stack returned by the matching factory
            // method, so the back stack comes from the factory rather than from this activity.
            rewardsNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.menuIntents(this@NotificationLandingActivity)) })
            accountNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.offersIntents(this@NotificationLandingActivity)) })
            menuNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.rewardsIntents(this@NotificationLandingActivity)) })
            orderNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.storeFinderIntents(this@NotificationLandingActivity)) })
            scanNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.accountIntents(this@NotificationLandingActivity)) })
            basketNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.orderIntents(this@NotificationLandingActivity)) })
            storeFinderNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.expressScanIntents(this@NotificationLandingActivity, ExpressScanMode.DELIVERY)) })
            offersNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.expressScanIntents(this@NotificationLandingActivity, ExpressScanMode.EXPRESS_MACHINE)) })
            expressNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.basketIntents(this@NotificationLandingActivity)) })
            // This route starts a single intent with startActivity instead of a stack.
            deliveryNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivity(notificationRouteIntentFactory.basketIntent(this@NotificationLandingActivity)) })
            checkoutNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.checkoutIntents(this@NotificationLandingActivity)) })
            trackNavigation.observe(this@NotificationLandingActivity, EventObserver { startActivities(notificationRouteIntentFactory.expressScanIntents(this@NotificationLandingActivity, ExpressScanMode.EXPRESS_CONTACTLESS)) })
            // Going home closes this screen rather than starting a new activity.
            homeNavigation.observe(this@NotificationLandingActivity, EventObserver { finish() })
            // External URLs requested by the view model open through the same custom-tab path as
            // tapped markdown links.
            externalUrl.observe(this@NotificationLandingActivity, EventObserver { openLink(it) })
        }

        binding.apply {
            share.setOnClickListener { viewModel.onShareClick() }
            ctaButton.setOnClickListener { viewModel.onPrimaryButtonClick() }
            ctaSecondaryButtonText.setOnClickListener { viewModel.onSecondaryButtonClick() }
        }

        viewModel.showNotificationLanding(notificationLandingData)
    }

    override fun onDestroy() {
        // Unbinding happens before super.onDestroy so the warmer is released while the activity is
        // still valid.
        chromeCustomTabSetup.unbind(this)
        super.onDestroy()
    }

    private fun openLink(link: String) {
        CustomTabsLauncher.openUrl(this, link)
    }

    /**
     * Named IntentFactory, which is why onCreate reads the extra key as
     * IntentFactory.EXTRA_NOTIFICATION_LANDING.
     */
    companion object IntentFactory {
        private const val EXTRA_NOTIFICATION_LANDING = "EXTRA_NOTIFICATION_LANDING"

        /**
         * Callers must use this to start the screen; without the Campaign extra onCreate throws.
         */
        fun createIntent(context: Context, notificationLandingData: Campaign): Intent {
            return Intent(context, NotificationLandingActivity::class.java)
                    .putExtra(EXTRA_NOTIFICATION_LANDING, notificationLandingData)
        }
    }
}
