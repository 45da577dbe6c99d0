/*
 * Fills the ViewModelProvider.Factory and AppStateManager fields of an
 * OnBoardingDWVerificationFragment under the Dagger MembersInjector contract. Providers are
 * captured at construction and resolved only inside injectMembers, one get each per call. The
 * static setters assign the fields with no checks, so those fields must be non-private and a null
 * value is written as is.
 */
package com.android.mcafee.identity.ui.fragments;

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
public final class OnBoardingDWVerificationFragment_MembersInjector implements MembersInjector<OnBoardingDWVerificationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The second of the two providers; its get runs only after the factory has already been stored
  // in the fragment.
  private final Provider<AppStateManager> appStateManagerProvider;

  public OnBoardingDWVerificationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<OnBoardingDWVerificationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OnBoardingDWVerificationFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingDWVerificationFragment instance) {
    // Order is factory, then state manager. If the AppStateManager provider fails, the fragment
    // keeps the new factory but an unchanged mAppStateManager. A null fragment fails with
    // NullPointerException before either field changes.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OnBoardingDWVerificationFragment.viewModelFactory")
  public static void injectViewModelFactory(OnBoardingDWVerificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OnBoardingDWVerificationFragment.mAppStateManager")
  public static void injectMAppStateManager(OnBoardingDWVerificationFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
