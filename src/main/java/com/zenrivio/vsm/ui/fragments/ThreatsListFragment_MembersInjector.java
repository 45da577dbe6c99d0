/*
 * Fills five dependency fields of a ThreatsListFragment from javax.inject providers held since
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers once per fragment; that method asks each provider for a value and hands it to a
 * static setter that writes one field. The providers are the injector's only state and are never
 * replaced, so one injector can serve any number of fragments. The static setters also work alone,
 * writing a single field without touching any provider.
 */
package com.zenrivio.vsm.ui.fragments;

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

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreatsListFragment_MembersInjector implements MembersInjector<ThreatsListFragment> {
  // Each provider field is final and stored without a null check; a null provider goes unnoticed
  // until injectMembers calls get on it and a NullPointerException is thrown.
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  public ThreatsListFragment_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
  }

  // Returns the same object the constructor builds, typed as the MembersInjector interface so
  // callers depend only on injectMembers.
  public static MembersInjector<ThreatsListFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    return new ThreatsListFragment_MembersInjector(appStateManagerProvider, viewModelFactoryProvider, permissionUtilsProvider, appLocalStateManagerProvider, flowStateManagerProvider);
  }

  @Override
  public void injectMembers(ThreatsListFragment instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectFlowStateManager(instance, flowStateManagerProvider.get());
  }

  // The annotation string names the exact field this setter writes, so the two must change
  // together; the field must also stay visible to this package, since it is assigned directly
  // rather than through a method.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ThreatsListFragment.mAppStateManager")
  public static void injectMAppStateManager(ThreatsListFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ThreatsListFragment.viewModelFactory")
  public static void injectViewModelFactory(ThreatsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ThreatsListFragment.mPermissionUtils")
  public static void injectMPermissionUtils(ThreatsListFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ThreatsListFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(ThreatsListFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ThreatsListFragment.flowStateManager")
  public static void injectFlowStateManager(ThreatsListFragment instance,
      FlowStateManager flowStateManager) {
    instance.flowStateManager = flowStateManager;
  }
}
