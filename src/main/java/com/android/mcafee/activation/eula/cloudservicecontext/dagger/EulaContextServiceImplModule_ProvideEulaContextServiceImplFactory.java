/*
 * Provides EulaContextServiceImpl through the module method provideEulaContextServiceImpl rather
 * than the constructor, a second route to the same type beside EulaContextServiceImpl_Factory.
 * get() resolves Application, EulaContextApi and ExternalDataProvider in that order and hands
 * them, with the module instance, to the static helper. The binding is unscoped, so each get()
 * returns whatever the module method produces for that call.
 */
package com.android.mcafee.activation.eula.cloudservicecontext.dagger;

import android.app.Application;

import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextApi;
import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextServiceImpl;
import com.android.mcafee.activation.providers.ExternalDataProvider;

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
public final class EulaContextServiceImplModule_ProvideEulaContextServiceImplFactory implements Factory<EulaContextServiceImpl> {
  // Needed because provideEulaContextServiceImpl is an instance method of the module; a null
  // module would throw NullPointerException at the first get().
  private final EulaContextServiceImplModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EulaContextApi> eulaContextApiProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  public EulaContextServiceImplModule_ProvideEulaContextServiceImplFactory(
      EulaContextServiceImplModule module, Provider<Application> applicationProvider,
      Provider<EulaContextApi> eulaContextApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.eulaContextApiProvider = eulaContextApiProvider;
    this.externalDataProvider = externalDataProvider;
  }

  @Override
  public EulaContextServiceImpl get() {
    // Values are passed by position, so this order must match the module method's parameter order.
    return provideEulaContextServiceImpl(module, applicationProvider.get(), eulaContextApiProvider.get(), externalDataProvider.get());
  }

  public static EulaContextServiceImplModule_ProvideEulaContextServiceImplFactory create(
      EulaContextServiceImplModule module, Provider<Application> applicationProvider,
      Provider<EulaContextApi> eulaContextApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    return new EulaContextServiceImplModule_ProvideEulaContextServiceImplFactory(module, applicationProvider, eulaContextApiProvider, externalDataProvider);
  }

  public static EulaContextServiceImpl provideEulaContextServiceImpl(
      EulaContextServiceImplModule instance, Application application,
      EulaContextApi eulaContextApi, ExternalDataProvider externalDataProvider) {
    // A null result from the module method raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEulaContextServiceImpl(application, eulaContextApi, externalDataProvider));
  }
}
