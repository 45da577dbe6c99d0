/*
 * Sets two fields of an existing SyncGetCardDetailListAction: mGetCardDetailRepo from an
 * NGMRepository provider and mLedgerManager from a LedgerManager provider. create stores both
 * providers. injectMembers resolves them at injection time, repository first and then ledger
 * manager, and hands each value to a static setter that writes the field directly.
 */
package com.android.mcafee.ngm.msging;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncGetCardDetailListAction_MembersInjector implements MembersInjector<SyncGetCardDetailListAction> {
  /**
   * This provider feeds the field named mGetCardDetailRepo. The provider name lacks the m prefix,
   * but the InjectedFieldSignature on injectMGetCardDetailRepo records the exact target field.
   */
  private final Provider<NGMRepository> getCardDetailRepoProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public SyncGetCardDetailListAction_MembersInjector(
      Provider<NGMRepository> getCardDetailRepoProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.getCardDetailRepoProvider = getCardDetailRepoProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<SyncGetCardDetailListAction> create(
      Provider<NGMRepository> getCardDetailRepoProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new SyncGetCardDetailListAction_MembersInjector(getCardDetailRepoProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(SyncGetCardDetailListAction instance) {
    // If resolving the ledger manager throws, the repository field is already assigned, and the
    // object is left half injected.
    injectMGetCardDetailRepo(instance, getCardDetailRepoProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ngm.msging.SyncGetCardDetailListAction.mGetCardDetailRepo")
  public static void injectMGetCardDetailRepo(SyncGetCardDetailListAction instance,
      NGMRepository mGetCardDetailRepo) {
    instance.mGetCardDetailRepo = mGetCardDetailRepo;
  }

  @InjectedFieldSignature("com.android.mcafee.ngm.msging.SyncGetCardDetailListAction.mLedgerManager")
  public static void injectMLedgerManager(SyncGetCardDetailListAction instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
