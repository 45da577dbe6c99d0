/*
 * Constructs EulaGetLinkServiceImpl directly from an Application and an EulaLinkApi, both taken
 * from providers when get() runs. Every get() creates a new instance through newInstance, and the
 * empty scope metadata marks this constructor binding as unscoped.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink;

import android.app.Application;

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
public final class EulaGetLinkServiceImpl_Factory implements Factory<EulaGetLinkServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<EulaLinkApi> eulaLinkApiProvider;

  // Only stores the providers, so wiring the factory resolves neither dependency.
  public EulaGetLinkServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<EulaLinkApi> eulaLinkApiProvider) {
    this.applicationProvider = applicationProvider;
    this.eulaLinkApiProvider = eulaLinkApiProvider;
  }

  @Override
  public EulaGetLinkServiceImpl get() {
    return newInstance(applicationProvider.get(), eulaLinkApiProvider.get());
  }

  public static EulaGetLinkServiceImpl_Factory create(Provider<Application> applicationProvider,
      Provider<EulaLinkApi> eulaLinkApiProvider) {
    return new EulaGetLinkServiceImpl_Factory(applicationProvider, eulaLinkApiProvider);
  }

  public static EulaGetLinkServiceImpl newInstance(Application application,
      EulaLinkApi eulaLinkApi) {
    return new EulaGetLinkServiceImpl(application, eulaLinkApi);
  }
}
