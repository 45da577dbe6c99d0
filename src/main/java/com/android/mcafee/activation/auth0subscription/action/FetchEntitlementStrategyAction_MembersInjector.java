/*
 * Injects two fields into a FetchEntitlementStrategyAction, the subscription manager and the app
 * state manager, after the action exists. injectMembers asks each provider for one value and
 * passes it to a static setter; the setters can also be called on their own with values a
 * component already holds.
 */
package com.android.mcafee.activation.auth0subscription.action;

import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager;
import com.android.mcafee.storage.AppStateManager;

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
public final class FetchEntitlementStrategyAction_MembersInjector implements MembersInjector<FetchEntitlementStrategyAction> {
  // Each provider is read once per injectMembers call, never in the constructor.
  private final Provider<Auth0SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public FetchEntitlementStrategyAction_MembersInjector(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<FetchEntitlementStrategyAction> create(
      Provider<Auth0SubscriptionManager> subscriptionManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FetchEntitlementStrategyAction_MembersInjector(subscriptionManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(FetchEntitlementStrategyAction instance) {
    // Both fields are set in one pass; if the first get() throws, neither field is written by this
    // call, and if the second throws, only the subscription manager has been set.
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  // Direct field write, so the field must be reachable from this package; until injection it holds
  // null.
  @InjectedFieldSignature("com.android.mcafee.activation.auth0subscription.action.FetchEntitlementStrategyAction.mAppStateManager")
  public static void injectMAppStateManager(FetchEntitlementStrategyAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.auth0subscription.action.FetchEntitlementStrategyAction.mSubscriptionManager")
  public static void injectMSubscriptionManager(FetchEntitlementStrategyAction instance,
      Auth0SubscriptionManager mSubscriptionManager) {
    instance.mSubscriptionManager = mSubscriptionManager;
  }
}
