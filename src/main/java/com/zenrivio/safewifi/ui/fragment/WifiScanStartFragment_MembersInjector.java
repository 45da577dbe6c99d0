/*
 * Injects four dependencies into a WifiScanStartFragment. The constructor or create stores one
 * Provider per dependency. injectMembers then calls get() on each provider in turn and assigns the
 * result to the fragment field through a static inject method. The fields are written directly
 * from this package and remain at their defaults until injection has run.
 */
package com.zenrivio.safewifi.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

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
public final class WifiScanStartFragment_MembersInjector implements MembersInjector<WifiScanStartFragment> {
  /**
   * Final provider references. Each injector keeps the same four for its whole life.
   */
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The arguments are not checked. A null provider fails only when injectMembers calls get() on
   * it.
   */
  public WifiScanStartFragment_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<WifiScanStartFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new WifiScanStartFragment_MembersInjector(permissionUtilsProvider, viewModelFactoryProvider, appLocalStateManagerProvider, appStateManagerProvider);
  }

  /**
   * Assignment order is mPermissionUtils, viewModelFactory, mAppLocalStateManager, then
   * mAppStateManager. A throwing get() leaves the earlier fields set and the later ones unset.
   * Every call fetches from each provider again.
   */
  @Override
  public void injectMembers(WifiScanStartFragment instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation names the field the method below writes, and it must stay in step with that
   * assignment.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanStartFragment.mPermissionUtils")
  public static void injectMPermissionUtils(WifiScanStartFragment instance,
      PermissionUtils mPermissionUtils) {
    // No null check, so a null value is stored and a null instance throws a NullPointerException.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanStartFragment.viewModelFactory")
  public static void injectViewModelFactory(WifiScanStartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanStartFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(WifiScanStartFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanStartFragment.mAppStateManager")
  public static void injectMAppStateManager(WifiScanStartFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
