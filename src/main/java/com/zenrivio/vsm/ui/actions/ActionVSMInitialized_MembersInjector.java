/*
 * Supplies permission utilities and a ledger manager to an ActionVSMInitialized, taking one value
 * from each stored provider per injectMembers call and assigning it through a public static
 * setter.
 */
package com.zenrivio.vsm.ui.actions;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionVSMInitialized_MembersInjector implements MembersInjector<ActionVSMInitialized> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public ActionVSMInitialized_MembersInjector(Provider<PermissionUtils> permissionUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<ActionVSMInitialized> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new ActionVSMInitialized_MembersInjector(permissionUtilsProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMInitialized instance) {
    // Permission utilities are set before the ledger manager, so a failure in the second get()
    // leaves mPermissionUtils already written.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  /**
   * Static and public, so this field can be set on its own without an injector instance or a
   * ledger provider. It assigns whatever it is given, null included.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMInitialized.mPermissionUtils")
  public static void injectMPermissionUtils(ActionVSMInitialized instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMInitialized.mLedgerManager")
  public static void injectMLedgerManager(ActionVSMInitialized instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
