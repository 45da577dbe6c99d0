/*
 * Fills an ActionLogoutAppStates with an AppStateManager and a Subscription after it is built. The
 * stored providers are called inside injectMembers, once per call, and each value is passed to a
 * static setter that writes one field. Calling injectMembers again on the same object replaces
 * both fields with fresh values from the providers.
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
public final class ActionLogoutAppStates_MembersInjector implements MembersInjector<ActionLogoutAppStates> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  /**
   * Stores the two providers; nothing is resolved until injection.
   */
  public ActionLogoutAppStates_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static MembersInjector<ActionLogoutAppStates> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    return new ActionLogoutAppStates_MembersInjector(appStateManagerProvider, subscriptionProvider);
  }

  @Override
  public void injectMembers(ActionLogoutAppStates instance) {
    // The app state manager is set first. If the subscription provider then throws, the object
    // keeps the new app state manager and its old subscription.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.action.ActionLogoutAppStates.mAppStateManager")
  public static void injectMAppStateManager(ActionLogoutAppStates instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * The annotation names the field this setter writes; the setter overwrites any earlier value in
   * it.
   */
  @InjectedFieldSignature("com.android.mcafee.action.ActionLogoutAppStates.mSubscription")
  public static void injectMSubscription(ActionLogoutAppStates instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }
}
