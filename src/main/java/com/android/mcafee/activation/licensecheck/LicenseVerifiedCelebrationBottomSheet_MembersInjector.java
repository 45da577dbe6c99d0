/*
 * Fills the two injectable fields of an existing LicenseVerifiedCelebrationBottomSheet from their
 * providers. The app state manager is written first, then the view model factory. The static
 * setters let either field be assigned on its own with a caller-supplied value.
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
public final class LicenseVerifiedCelebrationBottomSheet_MembersInjector implements MembersInjector<LicenseVerifiedCelebrationBottomSheet> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  // Parameter order is app state first, then view model factory. This is the reverse of the
  // license check fragment's injector, so the two constructors are not interchangeable.
  public LicenseVerifiedCelebrationBottomSheet_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<LicenseVerifiedCelebrationBottomSheet> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new LicenseVerifiedCelebrationBottomSheet_MembersInjector(appStateManagerProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LicenseVerifiedCelebrationBottomSheet instance) {
    // Each injectMembers call asks both providers again, so injecting the same sheet twice
    // overwrites both fields with whatever the providers now return.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.licensecheck.LicenseVerifiedCelebrationBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(LicenseVerifiedCelebrationBottomSheet instance,
      AppStateManager mAppStateManager) {
    // Plain field write into the sheet, so mAppStateManager must remain visible from this package
    // for this line to compile.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.licensecheck.LicenseVerifiedCelebrationBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(LicenseVerifiedCelebrationBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Like the field above, no null check is made and any earlier value is simply replaced.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
