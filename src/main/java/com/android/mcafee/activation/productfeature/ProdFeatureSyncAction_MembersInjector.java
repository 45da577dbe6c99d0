/*
 * Fills the PFManager and LedgerManager fields of an existing ProdFeatureSyncAction. The
 * constructor only stores the two providers. injectMembers resolves each provider once and hands
 * the values to static setters that write the fields directly.
 */
package com.android.mcafee.activation.productfeature;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProdFeatureSyncAction_MembersInjector implements MembersInjector<ProdFeatureSyncAction> {
  private final Provider<PFManager> pfManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public ProdFeatureSyncAction_MembersInjector(Provider<PFManager> pfManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.pfManagerProvider = pfManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<ProdFeatureSyncAction> create(
      Provider<PFManager> pfManagerProvider, Provider<LedgerManager> ledgerManagerProvider) {
    return new ProdFeatureSyncAction_MembersInjector(pfManagerProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(ProdFeatureSyncAction instance) {
    // pfManager is assigned first, then mLedgerManager. A failure in the ledger provider leaves
    // pfManager already set.
    injectPfManager(instance, pfManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  // The setters are declared in a different order from the calls above, and only injectMembers
  // fixes the assignment order. Neither setter checks for null, so passing null clears the field.
  @InjectedFieldSignature("com.android.mcafee.activation.productfeature.ProdFeatureSyncAction.mLedgerManager")
  public static void injectMLedgerManager(ProdFeatureSyncAction instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.productfeature.ProdFeatureSyncAction.pfManager")
  public static void injectPfManager(ProdFeatureSyncAction instance, PFManager pfManager) {
    instance.pfManager = pfManager;
  }
}
