/*
 * Sets the fragment's mViewModelFactory and mAppStateManager fields from two stored Providers.
 * injectMembers calls get on each provider in turn and hands each value to a static setter that
 * writes the field directly, with no null check; the static setters can also assign one field on
 * their own, without any provider.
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
public final class ChildUserDetailsFragment_MembersInjector implements MembersInjector<ChildUserDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ChildUserDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ChildUserDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ChildUserDetailsFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ChildUserDetailsFragment instance) {
    // The factory is assigned first; a failure in the second get leaves the fragment with a
    // factory set but mAppStateManager unchanged.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ChildUserDetailsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(ChildUserDetailsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Direct assignment needs mViewModelFactory to be accessible from this package; making it
    // private would break this line.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ChildUserDetailsFragment.mAppStateManager")
  public static void injectMAppStateManager(ChildUserDetailsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
