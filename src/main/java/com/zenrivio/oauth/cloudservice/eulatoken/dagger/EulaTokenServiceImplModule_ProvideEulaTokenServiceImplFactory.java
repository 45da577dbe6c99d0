/*
 * Supplies an EulaTokenServiceImpl through the module's provideEulaTokenServiceImpl method,
 * passing it an Application and an EulaTokenApi from providers. This differs from
 * EulaTokenServiceImpl_Factory, which calls the constructor directly: here the module decides how
 * the object is made. The scope metadata is empty and the class stores no instance, so every get
 * resolves both providers and invokes the module again.
 */
package com.zenrivio.oauth.cloudservice.eulatoken.dagger;

import android.app.Application;

import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenApi;
import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EulaTokenServiceImplModule_ProvideEulaTokenServiceImplFactory implements Factory<EulaTokenServiceImpl> {
  private final EulaTokenServiceImplModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EulaTokenApi> eulaTokenApiProvider;

  public EulaTokenServiceImplModule_ProvideEulaTokenServiceImplFactory(
      EulaTokenServiceImplModule module, Provider<Application> applicationProvider,
      Provider<EulaTokenApi> eulaTokenApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.eulaTokenApiProvider = eulaTokenApiProvider;
  }

  @Override
  public EulaTokenServiceImpl get() {
    // The Application provider is asked first, then the EulaTokenApi provider, following
    // left-to-right argument evaluation. A throw from either provider means the module is never
    // called.
    return provideEulaTokenServiceImpl(module, applicationProvider.get(), eulaTokenApiProvider.get());
  }

  public static EulaTokenServiceImplModule_ProvideEulaTokenServiceImplFactory create(
      EulaTokenServiceImplModule module, Provider<Application> applicationProvider,
      Provider<EulaTokenApi> eulaTokenApiProvider) {
    return new EulaTokenServiceImplModule_ProvideEulaTokenServiceImplFactory(module, applicationProvider, eulaTokenApiProvider);
  }

  public static EulaTokenServiceImpl provideEulaTokenServiceImpl(
      EulaTokenServiceImplModule instance, Application application,
      EulaTokenApi eulaTokenApi) {
    // A null from the module becomes a NullPointerException here, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEulaTokenServiceImpl(application, eulaTokenApi));
  }
}
