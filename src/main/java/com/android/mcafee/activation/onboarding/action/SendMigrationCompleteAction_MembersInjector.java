/*
 * Supplies the AppStateManager that a SendMigrationCompleteAction needs. A Provider kept from
 * construction is queried once per injectMembers call, and the value is written straight into the
 * action's appStateManager field.
 */
package com.android.mcafee.activation.onboarding.action;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SendMigrationCompleteAction_MembersInjector implements MembersInjector<SendMigrationCompleteAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public SendMigrationCompleteAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<SendMigrationCompleteAction> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new SendMigrationCompleteAction_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(SendMigrationCompleteAction instance) {
    // There is no null check here: a null instance fails only after get has already run, and a
    // null from the provider is stored as it is.
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.action.SendMigrationCompleteAction.appStateManager")
  public static void injectAppStateManager(SendMigrationCompleteAction instance,
      AppStateManager appStateManager) {
    // Direct assignment requires the target field to be visible within this package.
    instance.appStateManager = appStateManager;
  }
}
