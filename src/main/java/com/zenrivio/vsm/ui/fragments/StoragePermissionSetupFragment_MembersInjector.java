/*
 * Sets the PermissionUtils, ViewModelProvider.Factory and AppStateManager fields of an existing
 * StoragePermissionSetupFragment. The constructor or create stores one Provider for each and calls
 * none of them yet. Later, injectMembers gets a value from each and hands it to a public static
 * setter that assigns the field directly. Each call gets fresh results from the Providers, and
 * whether they are shared objects depends on the bindings' scopes.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StoragePermissionSetupFragment_MembersInjector implements MembersInjector<StoragePermissionSetupFragment> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The parameter types all differ, so a misordered call to this constructor or to create fails to
   * compile.
   */
  public StoragePermissionSetupFragment_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<StoragePermissionSetupFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new StoragePermissionSetupFragment_MembersInjector(permissionUtilsProvider, viewModelFactoryProvider, appStateManagerProvider);
  }

  /**
   * PermissionUtils is written first and AppStateManager last. A null fragment throws
   * NullPointerException right after permissionUtilsProvider.get() returns.
   */
  @Override
  public void injectMembers(StoragePermissionSetupFragment instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.StoragePermissionSetupFragment.mPermissionUtils")
  public static void injectMPermissionUtils(StoragePermissionSetupFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  /**
   * The factory field carries no m prefix, so the setter and signature follow viewModelFactory;
   * the assignment needs that field to be non-private.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.StoragePermissionSetupFragment.viewModelFactory")
  public static void injectViewModelFactory(StoragePermissionSetupFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.StoragePermissionSetupFragment.mAppStateManager")
  public static void injectMAppStateManager(StoragePermissionSetupFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
