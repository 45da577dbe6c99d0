/*
 * Injects a Subscription and an AppStateManager into an existing ActionLogoutOnSubscriptionSync.
 * Both providers are kept from construction and are read only when injectMembers runs. Each value
 * is then assigned to its field through a static setter, and the setters can also be called on
 * their own to fill one field from a value the caller already holds.
 */
package com.android.mcafee.action;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionLogoutOnSubscriptionSync_MembersInjector implements MembersInjector<ActionLogoutOnSubscriptionSync> {
  private final Provider<Subscription> subscriptionProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Parameter order here, subscription then app state manager, must match the arguments passed by
   * create().
   */
  public ActionLogoutOnSubscriptionSync_MembersInjector(
      Provider<Subscription> subscriptionProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionLogoutOnSubscriptionSync> create(
      Provider<Subscription> subscriptionProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionLogoutOnSubscriptionSync_MembersInjector(subscriptionProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionLogoutOnSubscriptionSync instance) {
    // Subscription is resolved and written first, then AppStateManager. If the subscription
    // provider fails, neither field changes.
    injectMSubscription(instance, subscriptionProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The field is written directly, so it must be visible from this class in the same package.
   */
  @InjectedFieldSignature("com.android.mcafee.action.ActionLogoutOnSubscriptionSync.mAppStateManager")
  public static void injectMAppStateManager(ActionLogoutOnSubscriptionSync instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.action.ActionLogoutOnSubscriptionSync.mSubscription")
  public static void injectMSubscription(ActionLogoutOnSubscriptionSync instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }
}
