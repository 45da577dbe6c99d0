/*
 * Sets two fields on the fragment, mViewModelFactory and mAppStateManager, from Providers passed
 * to the constructor or create. Each injectMembers call takes one value from each provider, in
 * that order, and assigns it through a static setter; the setters write the fields directly, so
 * both fields must be visible from this package.
 */
package com.zenrivio.parental.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PermissionSlipFragment_MembersInjector implements MembersInjector<PermissionSlipFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Resolved lazily in injectMembers, not in the constructor.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public PermissionSlipFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PermissionSlipFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PermissionSlipFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PermissionSlipFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs only after the factory is assigned, so a failure here leaves the fragment partly
    // injected.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.PermissionSlipFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PermissionSlipFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.PermissionSlipFragment.mAppStateManager")
  public static void injectMAppStateManager(PermissionSlipFragment instance,
      AppStateManager mAppStateManager) {
    // Repeated injection replaces the earlier value; nothing here guards against that.
    instance.mAppStateManager = mAppStateManager;
  }
}
