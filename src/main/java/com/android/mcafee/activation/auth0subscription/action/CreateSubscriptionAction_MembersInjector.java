/*
 * Fills the subscription manager field of a CreateSubscriptionAction after the action has been
 * built, taking the value from a provider each time injectMembers runs.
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
public final class CreateSubscriptionAction_MembersInjector implements MembersInjector<CreateSubscriptionAction> {
  // Resolved lazily: get() is only called inside injectMembers, so building this injector creates
  // no manager.
  private final Provider<Auth0SubscriptionManager> subscriptionManagerProvider;

  public CreateSubscriptionAction_MembersInjector(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<CreateSubscriptionAction> create(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider) {
    return new CreateSubscriptionAction_MembersInjector(subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(CreateSubscriptionAction instance) {
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  // Static so a component can set the field with a manager it already holds; the field is written
  // directly, so it must be visible from this package, and it stays null on the action until this
  // runs.
  @InjectedFieldSignature("com.android.mcafee.activation.auth0subscription.action.CreateSubscriptionAction.mSubscriptionManager")
  public static void injectMSubscriptionManager(CreateSubscriptionAction instance,
      Auth0SubscriptionManager mSubscriptionManager) {
    instance.mSubscriptionManager = mSubscriptionManager;
  }
}
