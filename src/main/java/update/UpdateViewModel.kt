/*
 * Decides once, at creation, how the update screen reacts to the given update state, and reports
 * that screen view to analytics. Its LiveData fields carry signals to the view: navigate on, show
 * the dismissable dialog, open the store with the application id, and logoutDone after a dismiss.
 */
package update

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.update.UpdateState
import updateanalytics.UpdateActionEvent
import updateanalytics.UpdateScreenEvent

class UpdateViewModel(
    private val playStoreApplicationId: String,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val updateExperience: UpdateState
) : ViewModel() {

    private val mutableAppId = MutableLiveData<String>()
    val appId: LiveData<String> = mutableAppId
    private val mutableUpdateDialog = MutableLiveData<Unit>()
    val updateDialog: LiveData<Unit> = mutableUpdateDialog
    private val mutableNavigation = MutableLiveData<Unit>()
    val navigation: LiveData<Unit> = mutableNavigation
    private val mutableLogoutDone = MutableLiveData<Boolean>()
    val logoutDone: LiveData<Boolean> = mutableLogoutDone

    init {
        // Ignored navigates on, and UpdateAvailable with isModalDismissable true shows the dialog.
        // A non-dismissable UpdateAvailable, or any other state, only tracks NoUpdate.
        val updateEvent = when {
            updateExperience is UpdateState.Ignored -> {
                mutableNavigation.value = Unit
                UpdateScreenEvent.IgnoredUpdate
            }

            updateExperience is UpdateState.UpdateAvailable &&
                updateExperience.isModalDismissable -> {
                mutableUpdateDialog.value = Unit
                UpdateScreenEvent.ModalUpdate
            }

            else ->
                UpdateScreenEvent.NoUpdate
        }
        compositeAnalyticsTracker.trackScreen(updateEvent)
    }

    fun openStore() {
        compositeAnalyticsTracker.trackAction(UpdateActionEvent.OpenStore)
        mutableAppId.value = playStoreApplicationId
    }

    /**
     * The dismiss action is tracked only for a dismissable UpdateAvailable, but logoutDone is set
     * to true on every call.
     */
    fun onDismissUpdate() {
        (updateExperience as? UpdateState.UpdateAvailable)?.takeIf {
            it.isModalDismissable
        }?.let {
            compositeAnalyticsTracker.trackAction(UpdateActionEvent.DismissModal)
        }
        mutableLogoutDone.value = true
    }
}
