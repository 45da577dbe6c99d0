/*
 * Supplies a SubscriptionListAction with its subscription manager after construction, reading one
 * value from the provider whenever injectMembers runs.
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
public final class SubscriptionListAction_MembersInjector implements MembersInjector<SubscriptionListAction> {
  // Named after the subscription manager binding, not the target field, which here is
  // auth0SubscriptionManager rather than mSubscriptionManager.
  private final Provider<Auth0SubscriptionManager> subscriptionManagerProvider;

  public SubscriptionListAction_MembersInjector(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<SubscriptionListAction> create(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    return new SubscriptionListAction_MembersInjector(subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionListAction instance) {
    injectAuth0SubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  // Static entry point for writing the field with an existing manager; the field must not be
  // private, and it remains null on an action that was never injected.
  @InjectedFieldSignature("com.android.mcafee.activation.auth0subscription.action.SubscriptionListAction.auth0SubscriptionManager")
  public static void injectAuth0SubscriptionManager(SubscriptionListAction instance,
      Auth0SubscriptionManager auth0SubscriptionManager) {
    instance.auth0SubscriptionManager = auth0SubscriptionManager;
  }
}
