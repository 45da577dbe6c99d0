/*
 * Writes the view-model factory and app state manager into a
 * ReconnectAccountConfirmationBottomSheet. create or the constructor captures two providers;
 * injectMembers then fetches one value from each and assigns it through the static setters in a
 * fixed order. Nothing is checked on the way, so a null from either provider is stored as is.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReconnectAccountConfirmationBottomSheet_MembersInjector implements MembersInjector<ReconnectAccountConfirmationBottomSheet> {
  /**
   * Provider for the sheet's mViewModelFactory; its get runs during each injectMembers call, never
   * at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ReconnectAccountConfirmationBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ReconnectAccountConfirmationBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ReconnectAccountConfirmationBottomSheet_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ReconnectAccountConfirmationBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs only after the factory field was assigned; if the factory provider had thrown, this
    // field would stay unset.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.ReconnectAccountConfirmationBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(ReconnectAccountConfirmationBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Assigns the field directly, so the sheet's mAppStateManager must be visible from this package.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.ReconnectAccountConfirmationBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(ReconnectAccountConfirmationBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
