/*
 * Sets the push notification repository on an ActionRegisterNotificationToken after construction,
 * as Dagger field injection. The repository provider passed to the constructor or to create is
 * stored once. Every injectMembers call takes a value from it and writes it through the static
 * injectMPushNotificationRepository, which callers can also use directly.
 */
package com.zenrivio.pps.push_notification.actions;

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
public final class ActionRegisterNotificationToken_MembersInjector implements MembersInjector<ActionRegisterNotificationToken> {
  private final Provider<PushNotificationRepository> repositoryProvider;

  public ActionRegisterNotificationToken_MembersInjector(
      Provider<PushNotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActionRegisterNotificationToken> create(
      Provider<PushNotificationRepository> repositoryProvider) {
    return new ActionRegisterNotificationToken_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActionRegisterNotificationToken instance) {
    // Provider.get runs per call, so two injected instances share a repository only if the binding
    // returns the same one.
    injectMPushNotificationRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.ActionRegisterNotificationToken.mPushNotificationRepository")
  public static void injectMPushNotificationRepository(ActionRegisterNotificationToken instance,
      PushNotificationRepository mPushNotificationRepository) {
    instance.mPushNotificationRepository = mPushNotificationRepository;
  }
}
