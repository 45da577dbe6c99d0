/*
 * Fills an OnBoardingWelcomeFragment with a ViewModelProvider.Factory and an AppStateManager.
 * injectMembers asks each stored Provider for a value, factory first, and passes it to a public
 * static setter that writes the matching field. The same setters can be called alone to set one
 * field with a value obtained elsewhere.
 */
package com.android.mcafee.activation.onboarding.b;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OnBoardingWelcomeFragment_MembersInjector implements MembersInjector<OnBoardingWelcomeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public OnBoardingWelcomeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<OnBoardingWelcomeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OnBoardingWelcomeFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingWelcomeFragment instance) {
    // Two separate get calls mean two independent lookups; if the second throws, viewModelFactory
    // is already set while mAppStateManager is not.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.OnBoardingWelcomeFragment.mAppStateManager")
  public static void injectMAppStateManager(OnBoardingWelcomeFragment instance,
      AppStateManager mAppStateManager) {
    // The value is stored without checking for null or for an earlier assignment, so a repeat
    // injection simply overwrites it.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.OnBoardingWelcomeFragment.viewModelFactory")
  public static void injectViewModelFactory(OnBoardingWelcomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
