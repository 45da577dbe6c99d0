/*
 * Creates NameMappingJSONProvider objects from an Application obtained through the stored
 * provider, via the constructor.
 */
package com.android.mcafee.activation.normalizedeventmap;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope recorded here is metadata only: get() still constructs a new
 * NameMappingJSONProvider on every call, so one shared instance can only come from wherever this
 * factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameMappingJSONProvider_Factory implements Factory<NameMappingJSONProvider> {
  private final Provider<Application> applicationProvider;

  public NameMappingJSONProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NameMappingJSONProvider get() {
    // The Application is fetched at call time and passed straight to newInstance.
    return newInstance(applicationProvider.get());
  }

  public static NameMappingJSONProvider_Factory create(Provider<Application> applicationProvider) {
    return new NameMappingJSONProvider_Factory(applicationProvider);
  }

  public static NameMappingJSONProvider newInstance(Application application) {
    return new NameMappingJSONProvider(application);
  }
}
