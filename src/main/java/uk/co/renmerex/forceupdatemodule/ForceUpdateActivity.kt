/*
 * Shows a screen asking the user to update, built from an UpdateState carried in the launching
 * intent. The view model is built lazily from that state. onCreate subscribes to four of its live
 * data streams, which open the store, set up the toolbar, show a centred message or finish the
 * activity. Clicks on the action button, the back key and the up button are forwarded to the view
 * model.
 */
package uk.co.renmerex.forceupdatemodule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelLazy

import javax.inject.Inject

import app.binding.ActivityBinding
import app.ui.IntentHelpers
import app.update.UpdateState
import app.view.throttleClicks
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable

import store.StoreIntents

import update.UpdateViewModel
import update.UpdateViewModelFactory
import update.UpdateDrawables
import update.UpdateStrings

class ForceUpdateActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: UpdateViewModelFactory.Factory

    private lateinit var binding: ActivityBinding

    /**
     * Nothing is built until value is first read in onCreate, after super.onCreate has injected
     * viewModelFactory, so an earlier read would hit the uninitialised lateinit field. A launch
     * without the extra makes requireNotNull throw IllegalArgumentException. The instance is kept
     * in the activity's ViewModelStore, so the factory runs again only when that store holds none.
     */
    private val viewModel: Lazy<UpdateViewModel> = ViewModelLazy(
        viewModelClass = UpdateViewModel::class,
        storeProducer = ViewModelStoreProvider(this),
        factoryProducer = {
            viewModelFactory.create(
                requireNotNull(intent.getParcelableExtra<UpdateState>(EXTRA_UPDATE_EXPERIENCE)) {
                    "updateExperience parameter must be provided"
                }
            )
        }
    )

    /**
     * Holds the action button subscription until onDestroy clears it.
     */
    private val disposables = CompositeDisposable()

    var requestCode = -1

    companion object {
        private const val EXTRA_UPDATE_EXPERIENCE = "extra_update_experience"

        /**
         * Puts the UpdateState under the key that the factory producer reads.
         */
        fun createIntent(context: Context, updateExperience: UpdateState) =
            Intent(context, ForceUpdateActivity::class.java).apply {
                putExtra(EXTRA_UPDATE_EXPERIENCE, updateExperience)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        disposables.add(
            binding.actionButton
                .throttleClicks()
                .subscribe { onUpdateClicked() }
        )

        viewModel.value.appId.observe(this) { onUrlRequested(it) }
        viewModel.value.updateDialog.observe(this) { onSetupActionBar(it) }
        viewModel.value.navigation.observe(this) { onSetupMessage(it) }
        viewModel.value.logoutDone.observe(this, ::onFinishRequested)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The view model hears of the dismissal before super finishes the activity.
     */
    override fun onBackPressed() {
        viewModel.value.onDismissUpdate()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Unlike back, up only tells the view model and returns true; it does not call finish
            // here.
            android.R.id.home -> {
                viewModel.value.onDismissUpdate()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(UpdateDrawables.homeIndicator)
            setHomeActionContentDescription(UpdateStrings.toolbarLabel)
        }
    }

    /**
     * Hiding the button stops further store requests while this message shows.
     */
    private fun setupMessage() {
        binding.titleView.run {
            gravity = Gravity.CENTER_HORIZONTAL
            setText(UpdateStrings.updateMessage)
        }
        binding.actionButton.visibility = View.GONE
    }

    private fun openUrl(appId: String) {
        val updateIntent = StoreIntents.create(this, appId, requestCode)
        // Checked first because startActivity throws ActivityNotFoundException when nothing can
        // handle the intent; a short toast is shown instead.
        if (IntentHelpers.canResolve(this, updateIntent, true)) {
            startActivity(Intent(updateIntent))
        } else {
            Toast.makeText(this, resources.getString(UpdateStrings.storeUnavailable), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onUpdateClicked() {
        viewModel.value.openStore()
    }

    private fun onUrlRequested(appId: String) {
        openUrl(appId)
    }

    private fun onSetupActionBar(t: Unit) {
        setupActionBar()
    }

    private fun onSetupMessage(t: Unit) {
        setupMessage()
    }

    /**
     * The Boolean is ignored, so any emission finishes the activity, false included.
     */
    private fun onFinishRequested(t: Boolean) {
        finish()
    }
}
