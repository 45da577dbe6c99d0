/*
 * Sets four dependencies on an already constructed SendPDAnalyticAction: a FeatureManager, a
 * Subscription, a BackgroundInitializer and an AppStateManager. Each one comes from its own
 * Provider, held in a final field that is set once through the constructor or create.
 * injectMembers asks each provider in turn and hands the result to a static setter that writes the
 * matching field directly. The static setters can also be called alone to set a single field
 * without touching the others.
 */
package com.android.mcafee.activation.pd.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SendPDAnalyticAction_MembersInjector implements MembersInjector<SendPDAnalyticAction> {
  /**
   * There is one provider per injected field, and none is null-checked here, so a null provider
   * fails only when injectMembers calls get on it.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SendPDAnalyticAction_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<SendPDAnalyticAction> create(
      Provider<FeatureManager> featureManagerProvider, Provider<Subscription> subscriptionProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SendPDAnalyticAction_MembersInjector(featureManagerProvider, subscriptionProvider, backgroundInitializerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(SendPDAnalyticAction instance) {
    // Fields are set in this fixed order. If a provider's get throws, the fields after it stay
    // unset while the earlier ones keep their new values.
    injectFeatureManager(instance, featureManagerProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectMBackgroundInitializer(instance, backgroundInitializerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.pd.action.SendPDAnalyticAction.featureManager")
  public static void injectFeatureManager(SendPDAnalyticAction instance,
      FeatureManager featureManager) {
    // This is a plain assignment with no null check, so a null returned by the provider is stored
    // as is.
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.pd.action.SendPDAnalyticAction.subscription")
  public static void injectSubscription(SendPDAnalyticAction instance, Subscription subscription) {
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.pd.action.SendPDAnalyticAction.mBackgroundInitializer")
  public static void injectMBackgroundInitializer(SendPDAnalyticAction instance,
      BackgroundInitializer mBackgroundInitializer) {
    // The annotation string above names the exact field written here, mBackgroundInitializer,
    // which differs from the provider's name.
    instance.mBackgroundInitializer = mBackgroundInitializer;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.pd.action.SendPDAnalyticAction.appStateManager")
  public static void injectAppStateManager(SendPDAnalyticAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
