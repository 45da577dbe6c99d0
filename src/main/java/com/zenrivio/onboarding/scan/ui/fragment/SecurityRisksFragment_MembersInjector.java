/*
 * Injects five collaborators into SecurityRisksFragment: a ViewModel factory, permission
 * utilities, two state managers and a flow state manager. The injector keeps one Provider per
 * dependency, captured once by the constructor or create. injectMembers draws a value from each
 * provider in turn and writes it through the static setter for that field. The setters assign the
 * fragment's non-private fields directly from this package, and nothing sets them until injection
 * runs, so the fragment must be injected before it relies on any of them.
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
public final class SecurityRisksFragment_MembersInjector implements MembersInjector<SecurityRisksFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  /**
   * create and this constructor take the providers in the same order that injectMembers uses. All
   * five types differ, so swapping two arguments fails to compile instead of silently wiring the
   * wrong dependency.
   */
  public SecurityRisksFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
  }

  public static MembersInjector<SecurityRisksFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    return new SecurityRisksFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appLocalStateManagerProvider, appStateManagerProvider, flowStateManagerProvider);
  }

  @Override
  public void injectMembers(SecurityRisksFragment instance) {
    // The ViewModel factory is set first. A provider that throws leaves the later fields at their
    // previous values, while the earlier ones are already written.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectFlowStateManager(instance, flowStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.SecurityRisksFragment.viewModelFactory")
  public static void injectViewModelFactory(SecurityRisksFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // injectMembers calls this, but it can also be called on its own to put a different factory on
    // a single fragment without touching the other four fields.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.SecurityRisksFragment.mPermissionUtils")
  public static void injectMPermissionUtils(SecurityRisksFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.SecurityRisksFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(SecurityRisksFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.SecurityRisksFragment.mAppStateManager")
  public static void injectMAppStateManager(SecurityRisksFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.SecurityRisksFragment.flowStateManager")
  public static void injectFlowStateManager(SecurityRisksFragment instance,
      FlowStateManager flowStateManager) {
    // This is the last field set, so it is assigned only after all four earlier provider calls
    // have returned without throwing.
    instance.flowStateManager = flowStateManager;
  }
}
