/*
 * Dagger module that binds the converter interface to ExternalToInternalEventMapConverterImpl,
 * built around the injected NameMappingJSONProvider. Because the provides method carries no scope
 * annotation, each injection point receives a new converter instance.
 */
package com.android.mcafee.activation.normalizedeventmap.dagger

import com.android.mcafee.activation.normalizedeventmap.ExternalToInternalEventMapConverter
import com.android.mcafee.activation.normalizedeventmap.ExternalToInternalEventMapConverterImpl
import com.android.mcafee.activation.normalizedeventmap.NameMappingJSONProvider
import dagger.Module
import dagger.Provides

@Module
class ExternalToInternalEventMapConverterModule {
    @Provides
    fun getExternalToInternalEventMapConverter(nameMappingJSONProvider: NameMappingJSONProvider): ExternalToInternalEventMapConverter{
        return ExternalToInternalEventMapConverterImpl(nameMappingJSONProvider)
    }
}
