/*
 * Builds EulaContextServiceImpl through its constructor, with no module method involved. Each
 * get() takes one Application, one EulaContextApi and one ExternalDataProvider from the stored
 * providers at that moment and passes them to newInstance. Every call therefore constructs a new
 * service, and nothing is cached here. The empty scope metadata records that this constructor
 * binding is unscoped.
 */
package com.android.mcafee.activation.eula.cloudservicecontext;

import android.app.Application;

import com.android.mcafee.activation.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class EulaContextServiceImpl_Factory implements Factory<EulaContextServiceImpl> {
  // Providers are held instead of values, so no dependency is resolved until get() runs, not when
  // the factory is wired.
  private final Provider<Application> applicationProvider;

  private final Provider<EulaContextApi> eulaContextApiProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  public EulaContextServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<EulaContextApi> eulaContextApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    this.applicationProvider = applicationProvider;
    this.eulaContextApiProvider = eulaContextApiProvider;
    this.externalDataProvider = externalDataProvider;
  }

  @Override
  public EulaContextServiceImpl get() {
    return newInstance(applicationProvider.get(), eulaContextApiProvider.get(), externalDataProvider.get());
  }

  public static EulaContextServiceImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<EulaContextApi> eulaContextApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    return new EulaContextServiceImpl_Factory(applicationProvider, eulaContextApiProvider, externalDataProvider);
  }

  // Static entry that a caller already holding all three arguments can use directly, skipping the
  // providers.
  public static EulaContextServiceImpl newInstance(Application application,
      EulaContextApi eulaContextApi, ExternalDataProvider externalDataProvider) {
    return new EulaContextServiceImpl(application, eulaContextApi, externalDataProvider);
  }
}
