/*
 * Supplies an OnBoardingDWClean with a ViewModelProvider.Factory and an AppStateManager. Both
 * providers are held from construction, and injectMembers resolves each one once per call. It sets
 * the factory first and the state manager second, using static setters that write the fields
 * directly.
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
public final class OnBoardingDWClean_MembersInjector implements MembersInjector<OnBoardingDWClean> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Not resolved until injection, so the AppStateManager a given injection receives is whatever
  // this provider returns at that moment.
  private final Provider<AppStateManager> appStateManagerProvider;

  public OnBoardingDWClean_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<OnBoardingDWClean> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OnBoardingDWClean_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingDWClean instance) {
    // The factory is written before the state manager is fetched. A throwing AppStateManager
    // provider therefore leaves the factory set and mAppStateManager unchanged, and a null
    // instance throws NullPointerException in the first setter.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OnBoardingDWClean.viewModelFactory")
  public static void injectViewModelFactory(OnBoardingDWClean instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OnBoardingDWClean.mAppStateManager")
  public static void injectMAppStateManager(OnBoardingDWClean instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
