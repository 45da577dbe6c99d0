/*
 * Sets the mSubscriptionManager field of a SyncSubscriptionAction after that object has been
 * constructed. injectMembers pulls one SubscriptionManager from the held provider and passes it to
 * the static setter, which assigns the field directly.
 */
package com.android.mcafee.activation.subscription.actions;

import com.android.mcafee.activation.subscription.SubscriptionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncSubscriptionAction_MembersInjector implements MembersInjector<SyncSubscriptionAction> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SyncSubscriptionAction_MembersInjector(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<SyncSubscriptionAction> create(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SyncSubscriptionAction_MembersInjector(subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(SyncSubscriptionAction instance) {
    // The provider is called once per injected instance. If it throws, the field keeps whatever
    // value it held before.
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.actions.SyncSubscriptionAction.mSubscriptionManager")
  public static void injectMSubscriptionManager(SyncSubscriptionAction instance,
      SubscriptionManager mSubscriptionManager) {
    // The public static setter lets other code set this field with a manager it already holds,
    // without going through a provider.
    instance.mSubscriptionManager = mSubscriptionManager;
  }
}
