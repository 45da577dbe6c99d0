/*
 * Assigns the view-model factory and app state manager fields of a VSMOnBoardingLandingFragment
 * from two providers captured at construction. Each injectMembers call gets both values in that
 * order and writes them through static single-field setters, which callers can also use directly.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMOnBoardingLandingFragment_MembersInjector implements MembersInjector<VSMOnBoardingLandingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Final and unchecked like the factory provider; if this one is null, the factory field is
  // already written when injectMembers throws.
  private final Provider<AppStateManager> mAppStateManagerProvider;

  public VSMOnBoardingLandingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<VSMOnBoardingLandingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new VSMOnBoardingLandingFragment_MembersInjector(viewModelFactoryProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(VSMOnBoardingLandingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMOnBoardingLandingFragment.viewModelFactory")
  public static void injectViewModelFactory(VSMOnBoardingLandingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The annotation string must keep naming this exact field, and the field has to remain visible
  // to this package for the assignment to compile.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMOnBoardingLandingFragment.mAppStateManager")
  public static void injectMAppStateManager(VSMOnBoardingLandingFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
