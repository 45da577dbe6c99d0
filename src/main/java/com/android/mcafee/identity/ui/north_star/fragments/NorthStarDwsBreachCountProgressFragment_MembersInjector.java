/*
 * Fills two fields of a NorthStarDwsBreachCountProgressFragment: its view-model factory and an
 * AppStateManager. injectMembers pulls a value from each stored Provider and writes it through a
 * static setter.
 */
package com.android.mcafee.identity.ui.north_star.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStarDwsBreachCountProgressFragment_MembersInjector implements MembersInjector<NorthStarDwsBreachCountProgressFragment> {
  /**
   * Held for the injector's life and queried once per injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NorthStarDwsBreachCountProgressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<NorthStarDwsBreachCountProgressFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NorthStarDwsBreachCountProgressFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarDwsBreachCountProgressFragment instance) {
    // The factory field here is mViewModelFactory, so the setter is injectMViewModelFactory rather
    // than the injectViewModelFactory used by the other fragments; callers must use this name.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDwsBreachCountProgressFragment.mViewModelFactory")
  public static void injectMViewModelFactory(NorthStarDwsBreachCountProgressFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Writes straight to the field, so the field must not be private.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDwsBreachCountProgressFragment.mAppStateManager")
  public static void injectMAppStateManager(NorthStarDwsBreachCountProgressFragment instance,
      AppStateManager mAppStateManager) {
    // After this line both fields hold the values fetched in the current call.
    instance.mAppStateManager = mAppStateManager;
  }
}
