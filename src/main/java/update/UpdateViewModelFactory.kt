/*
 * Creates UpdateViewModel from the Play Store id, analytics tracker and update state it holds. The
 * nested Factory builds one such factory per update state.
 */
package update

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.update.UpdateState

class UpdateViewModelFactory(
    private val playStoreApplicationId: String,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val updateExperience: UpdateState
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so any requested type gets an UpdateViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UpdateViewModel(playStoreApplicationId, compositeAnalyticsTracker, updateExperience) as T

    interface Factory {

        fun create(updateExperience: UpdateState): UpdateViewModelFactory
    }
}
