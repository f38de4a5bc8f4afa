/*
 * Creates view models by looking up a provider for each class in an injected map.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Gets components from the map given a ViewModel.
 */
internal class ViewModelFactory constructor(
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * The map is keyed by exact class, so only a registered class finds a provider. Each call asks
     * that provider for an instance through get.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels[modelClass]?.get() as T

}
