/*
 * Creates PhoneNumberVerificationViewModel instances by direct constructor call, taking the
 * Application, AppStateManager, ISPSdk and CommonPhoneUtils from four providers. get resolves all
 * four on each call, so every call returns a new view model rather than a shared one. newInstance
 * is the static path for callers that already hold the arguments.
 */
package com.android.mcafee.activation.phonenumberverification;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;
import com.zenrivio.ispsdk.ISPSdk;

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
public final class PhoneNumberVerificationViewModel_Factory implements Factory<PhoneNumberVerificationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ISPSdk> ispSdkProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public PhoneNumberVerificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ISPSdk> ispSdkProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ispSdkProvider = ispSdkProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public PhoneNumberVerificationViewModel get() {
    // Provider results are passed in the constructor's parameter order. Because all four types
    // differ, a swapped argument would fail to compile rather than pass silently.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), ispSdkProvider.get(), commonPhoneUtilsProvider.get());
  }

  public static PhoneNumberVerificationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<ISPSdk> ispSdkProvider, Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new PhoneNumberVerificationViewModel_Factory(applicationProvider, appStateManagerProvider, ispSdkProvider, commonPhoneUtilsProvider);
  }

  public static PhoneNumberVerificationViewModel newInstance(Application application,
      AppStateManager appStateManager, ISPSdk ispSdk, CommonPhoneUtils commonPhoneUtils) {
    // There is no null check on the arguments here; any null is passed straight to the view
    // model's constructor.
    return new PhoneNumberVerificationViewModel(application, appStateManager, ispSdk, commonPhoneUtils);
  }
}
