/*
 * Assigns a subscription manager to a MoveFakeToRealAction once the action has been created, using
 * one provider value per injectMembers call.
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
public final class MoveFakeToRealAction_MembersInjector implements MembersInjector<MoveFakeToRealAction> {
  private final Provider<Auth0SubscriptionManager> subscriptionManagerProvider;

  public MoveFakeToRealAction_MembersInjector(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<MoveFakeToRealAction> create(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    return new MoveFakeToRealAction_MembersInjector(subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(MoveFakeToRealAction instance) {
    // If the provider throws, the field is left unchanged and the exception propagates to the
    // caller of injectMembers.
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  // Also callable directly with a ready manager; the string names the exact field written, so
  // renaming the field means this signature must change with it.
  @InjectedFieldSignature("com.android.mcafee.activation.auth0subscription.action.MoveFakeToRealAction.mSubscriptionManager")
  public static void injectMSubscriptionManager(MoveFakeToRealAction instance,
      Auth0SubscriptionManager mSubscriptionManager) {
    instance.mSubscriptionManager = mSubscriptionManager;
  }
}
