/*
 * Provides an ExternalToInternalEventMapConverter by fetching a NameMappingJSONProvider from its
 * provider and passing it to the module's getExternalToInternalEventMapConverter method. The
 * module decides how the converter is built; this factory only supplies the input and rejects a
 * null result. Each get() repeats both steps.
 */
package com.android.mcafee.activation.normalizedeventmap.dagger;

import com.android.mcafee.activation.normalizedeventmap.ExternalToInternalEventMapConverter;
import com.android.mcafee.activation.normalizedeventmap.NameMappingJSONProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalToInternalEventMapConverterModule_GetExternalToInternalEventMapConverterFactory implements Factory<ExternalToInternalEventMapConverter> {
  // The module instance is held for the factory's whole life, and every converter is requested
  // from this same object.
  private final ExternalToInternalEventMapConverterModule module;

  // Asked on each get(). The converter receives whatever instance the provider returns, which may
  // be shared if that provider is scoped.
  private final Provider<NameMappingJSONProvider> nameMappingJSONProvider;

  public ExternalToInternalEventMapConverterModule_GetExternalToInternalEventMapConverterFactory(
      ExternalToInternalEventMapConverterModule module,
      Provider<NameMappingJSONProvider> nameMappingJSONProvider) {
    this.module = module;
    this.nameMappingJSONProvider = nameMappingJSONProvider;
  }

  @Override
  public ExternalToInternalEventMapConverter get() {
    // The NameMappingJSONProvider is resolved before the module is called, so a failure in that
    // provider means the module method never runs.
    return getExternalToInternalEventMapConverter(module, nameMappingJSONProvider.get());
  }

  public static ExternalToInternalEventMapConverterModule_GetExternalToInternalEventMapConverterFactory create(
      ExternalToInternalEventMapConverterModule module,
      Provider<NameMappingJSONProvider> nameMappingJSONProvider) {
    return new ExternalToInternalEventMapConverterModule_GetExternalToInternalEventMapConverterFactory(module, nameMappingJSONProvider);
  }

  public static ExternalToInternalEventMapConverter getExternalToInternalEventMapConverter(
      ExternalToInternalEventMapConverterModule instance,
      NameMappingJSONProvider nameMappingJSONProvider) {
    // checkNotNullFromProvides turns a null converter from the module into a NullPointerException,
    // so injection sites never see null.
    return Preconditions.checkNotNullFromProvides(instance.getExternalToInternalEventMapConverter(nameMappingJSONProvider));
  }
}
