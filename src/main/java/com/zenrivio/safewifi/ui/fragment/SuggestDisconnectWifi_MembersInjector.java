/*
 * Gives SuggestDisconnectWifi its view-model factory and AppStateManager. Both providers are
 * stored at construction and asked for values on each injectMembers call, and a static setter
 * writes each value into the fragment's field.
 */
package com.zenrivio.safewifi.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SuggestDisconnectWifi_MembersInjector implements MembersInjector<SuggestDisconnectWifi> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SuggestDisconnectWifi_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Only the providers are kept here; no value is fetched yet.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<SuggestDisconnectWifi> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SuggestDisconnectWifi_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(SuggestDisconnectWifi instance) {
    // The factory is set before the state manager. If the second provider throws, the factory
    // stays assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.SuggestDisconnectWifi.viewModelFactory")
  public static void injectViewModelFactory(SuggestDisconnectWifi instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so it must not be private in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.SuggestDisconnectWifi.mAppStateManager")
  public static void injectMAppStateManager(SuggestDisconnectWifi instance,
      AppStateManager mAppStateManager) {
    // Plain field write of the value that injectMembers fetched.
    instance.mAppStateManager = mAppStateManager;
  }
}
