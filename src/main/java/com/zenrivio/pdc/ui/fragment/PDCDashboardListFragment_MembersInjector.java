/*
 * Fills two fields of a PDCDashboardListFragment: the view-model factory and the AppStateManager.
 * Both providers are kept from construction. injectMembers asks each one for a value per call and
 * routes it to its static setter. The setters assign package-visible fields directly, and they are
 * public, so a caller holding a value can set one field without the providers.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDCDashboardListFragment_MembersInjector implements MembersInjector<PDCDashboardListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCDashboardListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PDCDashboardListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCDashboardListFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PDCDashboardListFragment instance) {
    // The factory is fetched and assigned before the AppStateManager. If the second get() throws,
    // the fragment is left with only mViewModelFactory set.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCDashboardListFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCDashboardListFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Names the target field as a string, which has to match the field this setter writes.
   */
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCDashboardListFragment.mAppStateManager")
  public static void injectMAppStateManager(PDCDashboardListFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
