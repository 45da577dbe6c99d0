/*
 * Builds ViewModels for ViewModelProvider from a Dagger multibound map of ViewModel class to
 * Provider, so each model's dependencies come from the graph.
 */
package com.android.mcafee.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact class is tried first. Otherwise the first entry whose key is a subtype of the
        // requested class is used, so asking for a base class returns a subtype that happens to
        // come first in map order.
        val creator = viewModels[modelClass]
            ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Any exception from the provider is rethrown wrapped in a RuntimeException.
            throw java.lang.RuntimeException(e)
        }
    }
}
