/*
 * Sets the two dependency fields of an SBPreCheckFragment, its ViewModelProvider.Factory and its
 * AppStateManager, from providers held since construction. injectMembers fetches one value from
 * each provider and routes it through a static setter that writes the field directly. Those fields
 * must therefore be reachable from this package.
 */
package com.zenrivio.safebrowsing.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SBPreCheckFragment_MembersInjector implements MembersInjector<SBPreCheckFragment> {
  /**
   * Holds providers rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SBPreCheckFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<SBPreCheckFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SBPreCheckFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(SBPreCheckFragment instance) {
    // The factory is set before the AppStateManager. If the first get() throws, neither field
    // changes. If the second throws, the factory is already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBPreCheckFragment.viewModelFactory")
  public static void injectViewModelFactory(SBPreCheckFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBPreCheckFragment.mAppStateManager")
  public static void injectMAppStateManager(SBPreCheckFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
