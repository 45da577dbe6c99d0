/*
 * Fills an SBSuccessFragment's mViewModelFactory and mAppStateManager fields from two providers.
 * The constructor and create only store the providers. Each injectMembers call fetches a value
 * from both and passes it to the matching static setter, which assigns the field on the given
 * instance.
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
public final class SBSuccessFragment_MembersInjector implements MembersInjector<SBSuccessFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SBSuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Same as calling the constructor; both arguments are passed through in the same order.
   */
  public static MembersInjector<SBSuccessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SBSuccessFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(SBSuccessFragment instance) {
    // The setter names follow the fields' m-prefixed names, so this one differs from the
    // injectViewModelFactory setters in the other injectors here.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBSuccessFragment.mViewModelFactory")
  public static void injectMViewModelFactory(SBSuccessFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBSuccessFragment.mAppStateManager")
  public static void injectMAppStateManager(SBSuccessFragment instance,
      AppStateManager mAppStateManager) {
    // Overwrites any value already in the field, so a second injection replaces the earlier
    // AppStateManager.
    instance.mAppStateManager = mAppStateManager;
  }
}
