/*
 * Fills the injectable fields of an existing LicenseCheckFragment. injectMembers pulls a
 * ViewModelProvider.Factory and an AppStateManager from their providers and writes each directly
 * into the fragment. The static inject methods make the same assignments one at a time with values
 * supplied by the caller, without any provider.
 */
package com.android.mcafee.activation.licensecheck;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LicenseCheckFragment_MembersInjector implements MembersInjector<LicenseCheckFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public LicenseCheckFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<LicenseCheckFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LicenseCheckFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(LicenseCheckFragment instance) {
    // The view model factory is assigned before the app state manager. Both fields are set only
    // once injectMembers returns, so the fragment must not read them before this call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.licensecheck.LicenseCheckFragment.viewModelFactory")
  public static void injectViewModelFactory(LicenseCheckFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigned directly, so viewModelFactory must stay visible from this package; a private field
    // would make this line fail to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.licensecheck.LicenseCheckFragment.mAppStateManager")
  public static void injectMAppStateManager(LicenseCheckFragment instance,
      AppStateManager mAppStateManager) {
    // No null check: whatever the provider or caller passes, null included, replaces the field's
    // previous value.
    instance.mAppStateManager = mAppStateManager;
  }
}
