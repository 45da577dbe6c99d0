/*
 * Sets the subscription manager field on an EncodedActCodeDecodeAction after construction, pulling
 * one manager from its provider on every injectMembers call.
 */
package com.android.mcafee.activation.auth0subscription.action;

import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager;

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
public final class EncodedActCodeDecodeAction_MembersInjector implements MembersInjector<EncodedActCodeDecodeAction> {
  // Kept as a provider rather than a manager so each injection asks for a value; whether that
  // value is shared depends on how the manager is bound.
  private final Provider<Auth0SubscriptionManager> subscriptionManagerProvider;

  public EncodedActCodeDecodeAction_MembersInjector(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<EncodedActCodeDecodeAction> create(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    return new EncodedActCodeDecodeAction_MembersInjector(subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(EncodedActCodeDecodeAction instance) {
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  // Writes the field directly, so it cannot be private; any code reading it before injection sees
  // null.
  @InjectedFieldSignature("com.android.mcafee.activation.auth0subscription.action.EncodedActCodeDecodeAction.mSubscriptionManager")
  public static void injectMSubscriptionManager(EncodedActCodeDecodeAction instance,
      Auth0SubscriptionManager mSubscriptionManager) {
    instance.mSubscriptionManager = mSubscriptionManager;
  }
}
