/*
 * Sets two injected fields of NorthStarOnBoardingSignInFragment, its ViewModel factory and its
 * AppStateManager. injectMembers draws one value from each stored provider and writes them through
 * static helpers that assign the fields directly, so the fragment's fields must be visible within
 * this package.
 */
package com.android.mcafee.activation.registration.north_star.ui;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NorthStarOnBoardingSignInFragment_MembersInjector implements MembersInjector<NorthStarOnBoardingSignInFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  // Only stores the providers; no values are requested until injectMembers runs.
  public NorthStarOnBoardingSignInFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<NorthStarOnBoardingSignInFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new NorthStarOnBoardingSignInFragment_MembersInjector(viewModelFactoryProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarOnBoardingSignInFragment instance) {
    // viewModelFactory is written before mAppStateManager; if the first provider throws, neither
    // field changes.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingSignInFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarOnBoardingSignInFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingSignInFragment.mAppStateManager")
  public static void injectMAppStateManager(NorthStarOnBoardingSignInFragment instance,
      AppStateManager mAppStateManager) {
    // Overwrites any earlier value and performs no null check.
    instance.mAppStateManager = mAppStateManager;
  }
}
