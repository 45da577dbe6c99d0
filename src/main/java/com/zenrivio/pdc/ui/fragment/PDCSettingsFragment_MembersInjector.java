/*
 * Sets two fields of a PDCSettingsFragment, its view-model factory and its AppStateManager,
 * through Dagger's MembersInjector contract. Two providers are stored at construction. On each
 * injectMembers call, each provider is asked once, and its result goes to a static setter that
 * assigns the fragment's field directly.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PDCSettingsFragment_MembersInjector implements MembersInjector<PDCSettingsFragment> {
  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PDCSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCSettingsFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PDCSettingsFragment instance) {
    // The factory is set before the state manager; a throwing provider stops the sequence, leaving
    // later fields unassigned.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCSettingsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCSettingsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Direct writes need the target fields to be reachable from this package, so they cannot be
    // private.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCSettingsFragment.mAppStateManager")
  public static void injectMAppStateManager(PDCSettingsFragment instance,
      AppStateManager mAppStateManager) {
    // No null check; a null from the provider is stored as is.
    instance.mAppStateManager = mAppStateManager;
  }
}
