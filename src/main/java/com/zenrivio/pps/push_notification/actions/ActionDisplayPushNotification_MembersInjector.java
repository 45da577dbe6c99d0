/*
 * Fills the appstatemanger field of an already built ActionDisplayPushNotification, as Dagger
 * field injection. The provider given to the constructor or to create is kept, and each
 * injectMembers call takes one value from it and hands it to the static setter. That setter can
 * also be called directly with a ready AppStateManager.
 */
package com.zenrivio.pps.push_notification.actions;

import com.android.mcafee.storage.AppStateManager;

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
public final class ActionDisplayPushNotification_MembersInjector implements MembersInjector<ActionDisplayPushNotification> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionDisplayPushNotification_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionDisplayPushNotification> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionDisplayPushNotification_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionDisplayPushNotification instance) {
    injectAppstatemanger(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.ActionDisplayPushNotification.appstatemanger")
  public static void injectAppstatemanger(ActionDisplayPushNotification instance,
      AppStateManager appstatemanger) {
    // Plain field write with no null check, so a null value is stored as is.
    instance.appstatemanger = appstatemanger;
  }
}
