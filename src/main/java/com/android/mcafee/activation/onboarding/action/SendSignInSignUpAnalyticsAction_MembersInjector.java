/*
 * Sets the two dependencies of a SendSignInSignUpAnalyticsAction, an AppStateManager and a
 * Subscription, from two Providers held since construction. injectMembers pulls one value from
 * each provider and passes it to a static setter that assigns the matching field. The setters are
 * public and can also be called alone with a value already in hand.
 */
package com.android.mcafee.activation.onboarding.action;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SendSignInSignUpAnalyticsAction_MembersInjector implements MembersInjector<SendSignInSignUpAnalyticsAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  public SendSignInSignUpAnalyticsAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static MembersInjector<SendSignInSignUpAnalyticsAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    return new SendSignInSignUpAnalyticsAction_MembersInjector(appStateManagerProvider, subscriptionProvider);
  }

  @Override
  public void injectMembers(SendSignInSignUpAnalyticsAction instance) {
    // The state manager is fetched and assigned before the Subscription provider is asked. If the
    // second get throws, the action is left with appStateManager set and subscription unchanged.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.action.SendSignInSignUpAnalyticsAction.appStateManager")
  public static void injectAppStateManager(SendSignInSignUpAnalyticsAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.action.SendSignInSignUpAnalyticsAction.subscription")
  public static void injectSubscription(SendSignInSignUpAnalyticsAction instance,
      Subscription subscription) {
    // Nothing here ties the two fields together; each setter writes only its own field.
    instance.subscription = subscription;
  }
}
