/*
 * Injects the subscription manager into a VerifyActivationCodeAction after the action is built,
 * fetching a manager from the provider on each injectMembers call.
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
public final class VerifyActivationCodeAction_MembersInjector implements MembersInjector<VerifyActivationCodeAction> {
  private final Provider<Auth0SubscriptionManager> subscriptionManagerProvider;

  public VerifyActivationCodeAction_MembersInjector(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<VerifyActivationCodeAction> create(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    // create simply wraps the constructor, so repeated calls give separate injectors that share
    // the same provider.
    return new VerifyActivationCodeAction_MembersInjector(subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(VerifyActivationCodeAction instance) {
    // A second call on the same action overwrites the field with whatever the provider returns
    // then.
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  // Plain assignment with no null check; any value passed, null included, is stored.
  @InjectedFieldSignature("com.android.mcafee.activation.auth0subscription.action.VerifyActivationCodeAction.mSubscriptionManager")
  public static void injectMSubscriptionManager(VerifyActivationCodeAction instance,
      Auth0SubscriptionManager mSubscriptionManager) {
    instance.mSubscriptionManager = mSubscriptionManager;
  }
}
