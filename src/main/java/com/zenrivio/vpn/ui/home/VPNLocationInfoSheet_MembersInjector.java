/*
 * Fills three fields of an existing VPNLocationInfoSheet: its view model factory, permission
 * helper and app state manager. Build the injector with create or the constructor, either of which
 * only stores the providers. injectMembers must then run before the sheet reads those fields. Each
 * provider is asked for one value per call, and a static setter writes that value straight into
 * the field.
 */
package com.zenrivio.vpn.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * With an empty qualifier list, each field is matched by type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class VPNLocationInfoSheet_MembersInjector implements MembersInjector<VPNLocationInfoSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  public VPNLocationInfoSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<VPNLocationInfoSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new VPNLocationInfoSheet_MembersInjector(viewModelFactoryProvider, mPermissionUtilsProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(VPNLocationInfoSheet instance) {
    // Order is factory, permissions, state manager. A null instance throws NullPointerException on
    // the first write, after the first get() has already run. Values are stored without null
    // checks.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, mPermissionUtilsProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  /**
   * Public and static, so a test or another injector can set the factory directly.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VPNLocationInfoSheet.viewModelFactory")
  public static void injectViewModelFactory(VPNLocationInfoSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes mPermissionUtils; the annotation records the full field name.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VPNLocationInfoSheet.mPermissionUtils")
  public static void injectMPermissionUtils(VPNLocationInfoSheet instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  /**
   * The AppStateManager lands in mAppStateManager, the last field written.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VPNLocationInfoSheet.mAppStateManager")
  public static void injectMAppStateManager(VPNLocationInfoSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
