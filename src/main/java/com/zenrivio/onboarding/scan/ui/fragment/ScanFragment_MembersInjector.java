/*
 * Injects four dependencies into a ScanFragment, taking each from a provider passed to the
 * constructor or create. injectMembers calls the providers in a fixed order and sends each value
 * through a static setter that assigns one field. The ViewModelProvider.Factory is fetched last
 * here. The other injectors shown here that handle a factory fetch it first.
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
public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  // The providers are final and assigned once, so every ScanFragment injected by this instance
  // draws from the same four providers.
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The order is PermissionUtils, AppStateManager, CommonPhoneUtils, factory, and create uses the
  // same order. There is no null check, so a null provider fails only inside injectMembers.
  public ScanFragment_MembersInjector(Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScanFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Forwards the arguments unchanged and returns a new injector on each call.
    return new ScanFragment_MembersInjector(permissionUtilsProvider, appStateManagerProvider, commonPhoneUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // The fields are written one by one. If the CommonPhoneUtils get() throws, mPermissionUtils
    // and mAppStateManager are set, while commonPhoneUtils and mViewModelFactory keep their
    // earlier values.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanFragment.mPermissionUtils")
  public static void injectMPermissionUtils(ScanFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanFragment.mAppStateManager")
  public static void injectMAppStateManager(ScanFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(ScanFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // commonPhoneUtils has no m prefix, unlike the other three fields, and the setter name follows
    // that field name.
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanFragment.mViewModelFactory")
  public static void injectMViewModelFactory(ScanFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Written last, so the factory field is set only when all three earlier get() calls succeeded.
    // A null instance throws NullPointerException.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
