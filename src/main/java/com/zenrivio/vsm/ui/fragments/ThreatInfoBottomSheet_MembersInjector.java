/*
 * Sets the PermissionUtils, ViewModelProvider.Factory and AppStateManager fields of an existing
 * ThreatInfoBottomSheet. The Providers are captured at construction and called only by
 * injectMembers, which passes each result to a public static setter that writes the field
 * directly. The setters can also be called on their own to set a single field.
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

/**
 * Its state is three final Provider references, so the injector holds no per-sheet data and can be
 * reused.
 */
@QualifierMetadata
@DaggerGenerated
public final class ThreatInfoBottomSheet_MembersInjector implements MembersInjector<ThreatInfoBottomSheet> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ThreatInfoBottomSheet_MembersInjector(Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ThreatInfoBottomSheet> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ThreatInfoBottomSheet_MembersInjector(permissionUtilsProvider, viewModelFactoryProvider, appStateManagerProvider);
  }

  /**
   * Fields are written in the order PermissionUtils, factory, AppStateManager. If
   * viewModelFactoryProvider.get() throws, only mPermissionUtils has been set.
   */
  @Override
  public void injectMembers(ThreatInfoBottomSheet instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ThreatInfoBottomSheet.mPermissionUtils")
  public static void injectMPermissionUtils(ThreatInfoBottomSheet instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  /**
   * Here the factory field is named mViewModelFactory, with the prefix. The signature string and
   * the assignment must both match the field in ThreatInfoBottomSheet, and the assignment needs
   * that field to be non-private.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ThreatInfoBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(ThreatInfoBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ThreatInfoBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(ThreatInfoBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
