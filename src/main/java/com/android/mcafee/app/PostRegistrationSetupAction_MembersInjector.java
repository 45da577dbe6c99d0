/*
 * Sets the mLedgerManager field of a PostRegistrationSetupAction after it has been constructed.
 * injectMembers takes one LedgerManager from the held provider and writes it through the static
 * setter.
 */
package com.android.mcafee.app;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostRegistrationSetupAction_MembersInjector implements MembersInjector<PostRegistrationSetupAction> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public PostRegistrationSetupAction_MembersInjector(Provider<LedgerManager> ledgerManagerProvider) {
    // Only the reference is stored here, so no LedgerManager is created until injectMembers runs.
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<PostRegistrationSetupAction> create(
      Provider<LedgerManager> ledgerManagerProvider) {
    return new PostRegistrationSetupAction_MembersInjector(ledgerManagerProvider);
  }

  @Override
  public void injectMembers(PostRegistrationSetupAction instance) {
    // The provider is called once for each injected action, so whether actions share one
    // LedgerManager depends on how that binding is scoped.
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.app.PostRegistrationSetupAction.mLedgerManager")
  public static void injectMLedgerManager(PostRegistrationSetupAction instance,
      LedgerManager mLedgerManager) {
    // Direct field write. Injecting the same action twice simply overwrites the earlier manager.
    instance.mLedgerManager = mLedgerManager;
  }
}
