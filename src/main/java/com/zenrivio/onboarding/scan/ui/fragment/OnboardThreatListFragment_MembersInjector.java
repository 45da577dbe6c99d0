/*
 * Wires five dependencies into an OnboardThreatListFragment from providers captured at
 * construction. On each injectMembers call the providers are queried in a fixed order, and every
 * result goes to a static setter that assigns one fragment field. The field names mix styles:
 * viewModelFactory and flowStateManager have no prefix, while the other three start with m. The
 * InjectedFieldSignature on each setter records the exact field it writes.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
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
public final class OnboardThreatListFragment_MembersInjector implements MembersInjector<OnboardThreatListFragment> {
  // This and the other four provider fields are final. They are assigned once in the constructor
  // and read only inside injectMembers.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  // Parameter order here matches create and the order of the field declarations. No argument is
  // checked for null.
  public OnboardThreatListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
  }

  public static MembersInjector<OnboardThreatListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    // Passes all five providers straight through. A new injector is created on every call.
    return new OnboardThreatListFragment_MembersInjector(viewModelFactoryProvider, appLocalStateManagerProvider, appStateManagerProvider, permissionUtilsProvider, flowStateManagerProvider);
  }

  @Override
  public void injectMembers(OnboardThreatListFragment instance) {
    // The five get() calls run in order. If the third one (for AppStateManager) fails,
    // viewModelFactory and mAppLocalStateManager are already set, while mAppStateManager,
    // mPermissionUtils and flowStateManager keep their earlier values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    // flowStateManager is fetched last, so it is assigned only after the four earlier dependencies
    // have been written.
    injectFlowStateManager(instance, flowStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardThreatListFragment.viewModelFactory")
  public static void injectViewModelFactory(OnboardThreatListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any existing value with no comparison or null check.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardThreatListFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(OnboardThreatListFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    // Direct assignment requires mAppLocalStateManager to be non-private. A null instance throws
    // NullPointerException.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardThreatListFragment.mAppStateManager")
  public static void injectMAppStateManager(OnboardThreatListFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardThreatListFragment.mPermissionUtils")
  public static void injectMPermissionUtils(OnboardThreatListFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardThreatListFragment.flowStateManager")
  public static void injectFlowStateManager(OnboardThreatListFragment instance,
      FlowStateManager flowStateManager) {
    // Like the other setters, this one is public and static, so a caller can set just the
    // flowStateManager field without the provider.
    instance.flowStateManager = flowStateManager;
  }
}
