/*
 * Wires a ViewModelProvider.Factory and an AppStateManager into the fragment. The two Providers
 * given to the constructor or create are kept for the injector's life; each injectMembers call
 * asks each provider for a value and assigns it through a static setter, so the values depend only
 * on what the providers return at that moment.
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
public final class ChildUsersFragment_MembersInjector implements MembersInjector<ChildUsersFragment> {
  /**
   * Held rather than resolved in the constructor, so get is deferred until an instance is
   * injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ChildUsersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ChildUsersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ChildUsersFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ChildUsersFragment instance) {
    // Order matters only on failure: mViewModelFactory is written before
    // appStateManagerProvider.get runs, so an exception there leaves the fragment half injected.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ChildUsersFragment.mViewModelFactory")
  public static void injectMViewModelFactory(ChildUsersFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ChildUsersFragment.mAppStateManager")
  public static void injectMAppStateManager(ChildUsersFragment instance,
      AppStateManager mAppStateManager) {
    // Stores the value as given, including null.
    instance.mAppStateManager = mAppStateManager;
  }
}
