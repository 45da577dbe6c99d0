/*
 * Sets the single AppStateManager field of an ActionSendCommandStatusFailure. injectMembers
 * resolves the stored provider and passes the result to the static setter, which writes the field
 * directly.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSendCommandStatusFailure_MembersInjector implements MembersInjector<ActionSendCommandStatusFailure> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionSendCommandStatusFailure_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionSendCommandStatusFailure> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionSendCommandStatusFailure_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionSendCommandStatusFailure instance) {
    // The provider is queried on every call, so injecting the same instance twice replaces the
    // field with whatever the provider returns the second time.
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSendCommandStatusFailure.appStateManager")
  public static void injectAppStateManager(ActionSendCommandStatusFailure instance,
      AppStateManager appStateManager) {
    // Plain assignment with no null check; the annotation above records the field name this setter
    // targets.
    instance.appStateManager = appStateManager;
  }
}
