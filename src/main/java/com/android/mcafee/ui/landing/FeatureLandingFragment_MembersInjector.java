/*
 * Sets the view model factory on a FeatureLandingFragment, taking the value from a Provider each
 * time injectMembers runs.
 */
package com.android.mcafee.ui.landing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeatureLandingFragment_MembersInjector implements
    MembersInjector<FeatureLandingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FeatureLandingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FeatureLandingFragment> create(
          Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FeatureLandingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeatureLandingFragment instance) {
    // get() is called once per injection, so whether fragments share one factory depends on how
    // the provider is bound.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.landing.FeatureLandingFragment.mViewModelFactory")
  public static void injectMViewModelFactory(FeatureLandingFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Plain field assignment, so mViewModelFactory must be visible to this package and is set
    // after construction rather than through a constructor.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
