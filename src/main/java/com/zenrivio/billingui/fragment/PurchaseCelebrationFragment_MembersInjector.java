/*
 * Injects a PurchaseCelebrationFragment with a ViewModelProvider.Factory and an AppStateManager.
 * Both come from providers held since construction and are resolved afresh on each injectMembers
 * call.
 */
package com.zenrivio.billingui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PurchaseCelebrationFragment_MembersInjector implements MembersInjector<PurchaseCelebrationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Resolved only inside injectMembers, so a fragment gets whatever this provider returns at
   * injection time.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public PurchaseCelebrationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PurchaseCelebrationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PurchaseCelebrationFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  /**
   * The factory is written first, then the app state; if the second get() throws, viewModelFactory
   * is already set but mAppStateManager is not.
   */
  @Override
  public void injectMembers(PurchaseCelebrationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.PurchaseCelebrationFragment.viewModelFactory")
  public static void injectViewModelFactory(PurchaseCelebrationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The annotation records the fragment field this static setter writes, so the setter can also be
   * used on its own.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.PurchaseCelebrationFragment.mAppStateManager")
  public static void injectMAppStateManager(PurchaseCelebrationFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
