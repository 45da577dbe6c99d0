/*
 * Injects a QuickTourLearnMoreBottomSheet with a ViewModelProvider.Factory and a LedgerManager.
 * The two Providers given to the constructor or create are kept in final fields. Each
 * injectMembers call fetches one value from each, factory before ledger manager, and hands them to
 * public static setters that assign the sheet's fields directly.
 */
package com.android.mcafee.activation.onboarding.b;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QuickTourLearnMoreBottomSheet_MembersInjector implements MembersInjector<QuickTourLearnMoreBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public QuickTourLearnMoreBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<QuickTourLearnMoreBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new QuickTourLearnMoreBottomSheet_MembersInjector(viewModelFactoryProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(QuickTourLearnMoreBottomSheet instance) {
    // Nothing caches the fetched values, so injecting a second sheet calls both providers again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.QuickTourLearnMoreBottomSheet.mLedgerManager")
  public static void injectMLedgerManager(QuickTourLearnMoreBottomSheet instance,
      LedgerManager mLedgerManager) {
    // The ledger manager lands in mLedgerManager; this static setter can also be used alone when
    // only this field needs setting.
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.QuickTourLearnMoreBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(QuickTourLearnMoreBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment needs viewModelFactory to be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
