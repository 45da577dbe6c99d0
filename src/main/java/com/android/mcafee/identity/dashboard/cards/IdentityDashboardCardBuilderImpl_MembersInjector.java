/*
 * Sets the three injected fields of IdentityDashboardCardBuilderImpl, namely permission utils,
 * ledger manager and subscription, from providers given at construction. create wraps the
 * constructor. injectMembers pulls one value from each provider in that order and hands it to a
 * static setter for each field, and other code can also call a setter to set one field alone.
 * Because the setters write the fields directly from this package, those fields cannot be private.
 */
package com.android.mcafee.identity.dashboard.cards;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.subscription.Subscription;
import com.android.mcafee.util.PermissionUtils;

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
public final class IdentityDashboardCardBuilderImpl_MembersInjector implements MembersInjector<IdentityDashboardCardBuilderImpl> {
  // The providers are held, not resolved: get() runs on each injectMembers call, not at
  // construction.
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  public IdentityDashboardCardBuilderImpl_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static MembersInjector<IdentityDashboardCardBuilderImpl> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    return new IdentityDashboardCardBuilderImpl_MembersInjector(permissionUtilsProvider, ledgerManagerProvider, subscriptionProvider);
  }

  // Injecting the same builder again reassigns all three fields with fresh get() results. A null
  // instance fails with NullPointerException at the first assignment, after the first provider's
  // get() has already run.
  @Override
  public void injectMembers(IdentityDashboardCardBuilderImpl instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
  }

  // The annotation records which field of the builder this method writes.
  @InjectedFieldSignature("com.android.mcafee.identity.dashboard.cards.IdentityDashboardCardBuilderImpl.mPermissionUtils")
  public static void injectMPermissionUtils(IdentityDashboardCardBuilderImpl instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.dashboard.cards.IdentityDashboardCardBuilderImpl.mLedgerManager")
  public static void injectMLedgerManager(IdentityDashboardCardBuilderImpl instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.dashboard.cards.IdentityDashboardCardBuilderImpl.mSubscription")
  public static void injectMSubscription(IdentityDashboardCardBuilderImpl instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }
}
