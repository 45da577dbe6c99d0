/*
 * Gives an ActionDeleteExecutedCommands object its single dependency, a ModuleStateManager.
 * injectMembers asks the stored provider for a value on every call and writes it into the
 * moduleStateManager field through the static setter. That setter can also be used on its own.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.storage.ModuleStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionDeleteExecutedCommands_MembersInjector implements MembersInjector<ActionDeleteExecutedCommands> {
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public ActionDeleteExecutedCommands_MembersInjector(
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<ActionDeleteExecutedCommands> create(
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new ActionDeleteExecutedCommands_MembersInjector(moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionDeleteExecutedCommands instance) {
    injectModuleStateManager(instance, moduleStateManagerProvider.get());
  }

  // Plain field write with no null check; a null from the provider is stored as is, and a second
  // injection replaces the first value.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionDeleteExecutedCommands.moduleStateManager")
  public static void injectModuleStateManager(ActionDeleteExecutedCommands instance,
      ModuleStateManager moduleStateManager) {
    instance.moduleStateManager = moduleStateManager;
  }
}
