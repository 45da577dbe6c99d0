/*
 * Fills the appStateManager field of an ActionAppUpgradeMoEUpdate for Dagger. injectMembers takes
 * an AppStateManager from the stored provider and writes it through injectAppStateManager. The
 * object must already exist, because this code only sets the field and never constructs the
 * instance.
 */
package com.android.mcafee.upgrade.action;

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
public final class ActionAppUpgradeMoEUpdate_MembersInjector implements MembersInjector<ActionAppUpgradeMoEUpdate> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionAppUpgradeMoEUpdate_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionAppUpgradeMoEUpdate> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionAppUpgradeMoEUpdate_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionAppUpgradeMoEUpdate instance) {
    // The provider is consulted on every injection, so injecting several instances asks it once
    // per instance.
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.upgrade.action.ActionAppUpgradeMoEUpdate.appStateManager")
  public static void injectAppStateManager(ActionAppUpgradeMoEUpdate instance,
      AppStateManager appStateManager) {
    // The field is written directly, which requires it to be visible from this package, meaning it
    // cannot be private.
    instance.appStateManager = appStateManager;
  }
}
