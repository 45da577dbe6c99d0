/*
 * Injects three dependencies into an ActionUpdateNotificationToken after it is built: a push
 * notification repository, an app state manager and a feature manager. The three providers are
 * given together to the constructor or to create and kept for the injector's life. injectMembers
 * takes one value from each provider and writes it to its field through a static setter. Each
 * setter can also be called on its own.
 */
package com.zenrivio.pps.push_notification.actions;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.pps.push_notification.PushNotificationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionUpdateNotificationToken_MembersInjector implements MembersInjector<ActionUpdateNotificationToken> {
  private final Provider<PushNotificationRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ActionUpdateNotificationToken_MembersInjector(
      Provider<PushNotificationRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ActionUpdateNotificationToken> create(
      Provider<PushNotificationRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Argument order must match the constructor: repository, then app state manager, then feature
    // manager.
    return new ActionUpdateNotificationToken_MembersInjector(repositoryProvider, appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ActionUpdateNotificationToken instance) {
    // Fields are set in a fixed order: repository, then app state, then features. If a provider
    // throws, the fields after it stay unset.
    injectMPushNotificationRepository(instance, repositoryProvider.get());
    injectAppstatemanger(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // The setters only assign fields and do no checks, so nulls are written as given.
  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.ActionUpdateNotificationToken.appstatemanger")
  public static void injectAppstatemanger(ActionUpdateNotificationToken instance,
      AppStateManager appstatemanger) {
    instance.appstatemanger = appstatemanger;
  }

  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.ActionUpdateNotificationToken.featureManager")
  public static void injectFeatureManager(ActionUpdateNotificationToken instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.ActionUpdateNotificationToken.mPushNotificationRepository")
  public static void injectMPushNotificationRepository(ActionUpdateNotificationToken instance,
      PushNotificationRepository mPushNotificationRepository) {
    instance.mPushNotificationRepository = mPushNotificationRepository;
  }
}
