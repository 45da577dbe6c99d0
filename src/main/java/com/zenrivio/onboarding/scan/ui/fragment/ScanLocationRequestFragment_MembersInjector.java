/*
 * Supplies a ScanLocationRequestFragment with the same four dependency types that ScanFragment
 * receives, but fetches them in a different order: the factory first, then PermissionUtils,
 * AppStateManager and CommonPhoneUtils. Each injectMembers call queries the providers kept since
 * construction and passes every value to a static setter that assigns one field. The factory field
 * is named viewModelFactory here rather than mViewModelFactory.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanLocationRequestFragment_MembersInjector implements MembersInjector<ScanLocationRequestFragment> {
  // Final and assigned only in the constructor, so one injector always uses the same four
  // providers.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  // Parameter order matches create. The constructor does no validation, so a null provider
  // surfaces only as a NullPointerException when injectMembers calls its get().
  public ScanLocationRequestFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<ScanLocationRequestFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // Passes all four providers straight through. Each call creates a separate injector.
    return new ScanLocationRequestFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(ScanLocationRequestFragment instance) {
    // Because the factory is fetched first, a failure in any later get() still leaves
    // viewModelFactory set. For example, if the PermissionUtils get() throws, only the factory
    // field has changed.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanLocationRequestFragment.viewModelFactory")
  public static void injectViewModelFactory(ScanLocationRequestFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Public and static, so a caller can set this field directly. It performs no null check on the
    // value.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanLocationRequestFragment.mPermissionUtils")
  public static void injectMPermissionUtils(ScanLocationRequestFragment instance,
      PermissionUtils mPermissionUtils) {
    // The assignment compiles only because mPermissionUtils is not private.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanLocationRequestFragment.mAppStateManager")
  public static void injectMAppStateManager(ScanLocationRequestFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanLocationRequestFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(ScanLocationRequestFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // The last write in injectMembers. When it completes, all four fields hold the values returned
    // during that call.
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
