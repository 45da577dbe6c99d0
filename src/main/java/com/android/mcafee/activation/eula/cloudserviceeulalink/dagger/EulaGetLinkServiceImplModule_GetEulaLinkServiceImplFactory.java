/*
 * Provides EulaGetLinkServiceImpl through the module method getEulaLinkServiceImpl, which takes an
 * Application and an EulaLinkApi. This binding carries ActivationScope metadata, unlike the
 * unscoped constructor route in EulaGetLinkServiceImpl_Factory. get() resolves the application
 * first and the API second, then passes both with the module instance.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink.dagger;

import android.app.Application;

import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaGetLinkServiceImpl;
import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaLinkApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.activation.dagger.ActivationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EulaGetLinkServiceImplModule_GetEulaLinkServiceImplFactory implements Factory<EulaGetLinkServiceImpl> {
  private final EulaGetLinkServiceImplModule module;

  private final Provider<Application> applicationProvider;

  // Same type that EulaGetLinkServiceImplModule_GetEulaLinkApiFactory produces.
  private final Provider<EulaLinkApi> eulaLinkApiProvider;

  public EulaGetLinkServiceImplModule_GetEulaLinkServiceImplFactory(
      EulaGetLinkServiceImplModule module, Provider<Application> applicationProvider,
      Provider<EulaLinkApi> eulaLinkApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.eulaLinkApiProvider = eulaLinkApiProvider;
  }

  @Override
  public EulaGetLinkServiceImpl get() {
    // Arguments go to the module method by position, so this order must follow its parameter list.
    return getEulaLinkServiceImpl(module, applicationProvider.get(), eulaLinkApiProvider.get());
  }

  public static EulaGetLinkServiceImplModule_GetEulaLinkServiceImplFactory create(
      EulaGetLinkServiceImplModule module, Provider<Application> applicationProvider,
      Provider<EulaLinkApi> eulaLinkApiProvider) {
    return new EulaGetLinkServiceImplModule_GetEulaLinkServiceImplFactory(module, applicationProvider, eulaLinkApiProvider);
  }

  public static EulaGetLinkServiceImpl getEulaLinkServiceImpl(
      EulaGetLinkServiceImplModule instance, Application application,
      EulaLinkApi eulaLinkApi) {
    // A null service from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getEulaLinkServiceImpl(application, eulaLinkApi));
  }
}
