/*
 * Injects two dependencies into the fragment, a ViewModelProvider.Factory and an AppStateManager,
 * each taken from its own Provider. injectMembers reads both providers and passes the values to
 * two static setters that assign the fields directly; the setters can also be called alone to set
 * one field without any provider.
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
public final class ChildSetUpFragment_MembersInjector implements MembersInjector<ChildSetUpFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ChildSetUpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ChildSetUpFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ChildSetUpFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ChildSetUpFragment instance) {
    // Fields are set in this order: if appStateManagerProvider.get throws, viewModelFactory is
    // already assigned and mAppStateManager keeps its earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ChildSetUpFragment.viewModelFactory")
  public static void injectViewModelFactory(ChildSetUpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ChildSetUpFragment.mAppStateManager")
  public static void injectMAppStateManager(ChildSetUpFragment instance,
      AppStateManager mAppStateManager) {
    // Each injectMembers call replaces this field again with a fresh get result, so injecting
    // twice overwrites the first value.
    instance.mAppStateManager = mAppStateManager;
  }
}
