/*
 * Creates view models by looking up the requested class in a map of injected providers.
 */
package io.mbody360.tracker.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/** Makes the view models the component binds (ReportsViewModel, ReportsDetailViewModel) by their class. */
class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact match is used first, then the first bound class that is a subtype of the
        // requested one; asking for a base class can therefore yield a bound subclass. With
        // neither, create throws.
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model bound for $modelClass")
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}
