/*
 * Sets the app state manager, token provider and subscription fields of an ActionSubscriptionSync.
 * The constructor or create keeps three providers. Each injectMembers call draws one value from
 * each provider, in that order, and passes it to the matching static setter, which assigns the
 * field directly. The access token factory ends up in a field named tokenProvider.
 */
package com.zenrivio.sdk.billing.action;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSubscriptionSync_MembersInjector implements MembersInjector<ActionSubscriptionSync> {
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Its value is stored in ActionSubscriptionSync.tokenProvider via injectTokenProvider, so the
   * field and the provider carry different names.
   */
  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  private final Provider<Subscription> subscriptionProvider;

  public ActionSubscriptionSync_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<Subscription> subscriptionProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static MembersInjector<ActionSubscriptionSync> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<Subscription> subscriptionProvider) {
    return new ActionSubscriptionSync_MembersInjector(appStateManagerProvider, accessTokenFactoryProvider, subscriptionProvider);
  }

  @Override
  public void injectMembers(ActionSubscriptionSync instance) {
    // The app state manager is written first; if the token factory provider throws,
    // appStateManager is already assigned while tokenProvider and subscription are not.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectTokenProvider(instance, accessTokenFactoryProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionSubscriptionSync.appStateManager")
  public static void injectAppStateManager(ActionSubscriptionSync instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionSubscriptionSync.tokenProvider")
  public static void injectTokenProvider(ActionSubscriptionSync instance,
      AccessTokenFactory tokenProvider) {
    // Assigns the AccessTokenFactory unchanged; a null argument is stored as null.
    instance.tokenProvider = tokenProvider;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionSubscriptionSync.subscription")
  public static void injectSubscription(ActionSubscriptionSync instance,
      Subscription subscription) {
    // This is the last field written, so it is set only if both earlier provider calls succeeded.
    instance.subscription = subscription;
  }
}
