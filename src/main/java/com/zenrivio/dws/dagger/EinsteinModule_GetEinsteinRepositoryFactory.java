/*
 * Produces the EinsteinRepository binding by passing EinsteinModule.getEinsteinRepository five
 * dependencies: the application, app state, user info and the two cloud API objects. Each get()
 * resolves every provider afresh in a fixed order, and the static helper then rejects a null
 * repository. The factory never stores the repository, so the reuse that DWSScope metadata implies
 * rests on the component wrapping it. The empty QualifierMetadata means none of these inputs is
 * looked up under a qualifier.
 */
package com.zenrivio.dws.dagger;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.dws.einstein.EinsteinRepository;
import com.zenrivio.dws.einstein.cloudservice.DWMReSendOTPApi;
import com.zenrivio.dws.einstein.cloudservice.EinsteinApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.zenrivio.dws.dagger.DWSScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_GetEinsteinRepositoryFactory implements Factory<EinsteinRepository> {
  // Module whose method builds the repository; the providers below stay unresolved references
  // until get() runs.
  private final EinsteinModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<EinsteinApi> einsteinApiProvider;

  private final Provider<DWMReSendOTPApi> dwmReSendOTPApiProvider;

  public EinsteinModule_GetEinsteinRepositoryFactory(EinsteinModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<EinsteinApi> einsteinApiProvider,
      Provider<DWMReSendOTPApi> dwmReSendOTPApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.einsteinApiProvider = einsteinApiProvider;
    this.dwmReSendOTPApiProvider = dwmReSendOTPApiProvider;
  }

  @Override
  public EinsteinRepository get() {
    // Java evaluates the arguments left to right, so the application is obtained first and the
    // resend-OTP API last. Reordering them changes the order in which on-demand dependencies are
    // built, and a provider that throws stops the call before the module runs.
    return getEinsteinRepository(module, applicationProvider.get(), appStateManagerProvider.get(), userInfoProviderProvider.get(), einsteinApiProvider.get(), dwmReSendOTPApiProvider.get());
  }

  public static EinsteinModule_GetEinsteinRepositoryFactory create(EinsteinModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<EinsteinApi> einsteinApiProvider,
      Provider<DWMReSendOTPApi> dwmReSendOTPApiProvider) {
    // Wraps the providers without calling them, so creating the factory constructs no dependency.
    return new EinsteinModule_GetEinsteinRepositoryFactory(module, applicationProvider, appStateManagerProvider, userInfoProviderProvider, einsteinApiProvider, dwmReSendOTPApiProvider);
  }

  public static EinsteinRepository getEinsteinRepository(EinsteinModule instance,
      Application application, AppStateManager appStateManager, UserInfoProvider userInfoProvider,
      EinsteinApi einsteinApi, DWMReSendOTPApi dwmReSendOTPApi) {
    // Accepts already-resolved objects, so callers holding instances bypass the providers; a null
    // return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getEinsteinRepository(application, appStateManager, userInfoProvider, einsteinApi, dwmReSendOTPApi));
  }
}
