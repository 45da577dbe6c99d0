/*
 * Supplies a NorthStarPurchaseCelebrationFragment with its view model factory, app state manager
 * and ledger manager. Three providers are stored at construction. injectMembers draws one value
 * from each, in that order, and writes it into the matching field through a static setter. Each
 * setter can also be called on its own.
 */
package com.zenrivio.billingui.fragment.north_star;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NorthStarPurchaseCelebrationFragment_MembersInjector implements MembersInjector<NorthStarPurchaseCelebrationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Of the injectors here, only this one carries a LedgerManager provider.
   */
  private final Provider<LedgerManager> ledgerManagerProvider;

  public NorthStarPurchaseCelebrationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<NorthStarPurchaseCelebrationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    // The arguments must stay in the constructor's order: view model factory, app state manager,
    // ledger manager.
    return new NorthStarPurchaseCelebrationFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, ledgerManagerProvider);
  }

  /**
   * Makes three get() calls per injection. If the ledger manager provider throws, the first two
   * fields have already been written.
   */
  @Override
  public void injectMembers(NorthStarPurchaseCelebrationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.north_star.NorthStarPurchaseCelebrationFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarPurchaseCelebrationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.north_star.NorthStarPurchaseCelebrationFragment.mAppStateManager")
  public static void injectMAppStateManager(NorthStarPurchaseCelebrationFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * The annotation records the full field name, so this single field can be found and set on its
   * own.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.north_star.NorthStarPurchaseCelebrationFragment.mLedgerManager")
  public static void injectMLedgerManager(NorthStarPurchaseCelebrationFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
