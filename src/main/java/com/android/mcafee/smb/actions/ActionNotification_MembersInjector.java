/*
 * Supplies an ActionNotification object with its ProcessStatesHandler. The injector holds one
 * provider, and injectMembers calls get() on it each time. The result goes into
 * processStatesHandler through the static setter, so the same injector can be reused for any
 * number of objects.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.stateshandler.ProcessStatesHandler;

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
public final class ActionNotification_MembersInjector implements MembersInjector<ActionNotification> {
  private final Provider<ProcessStatesHandler> processStatesHandlerProvider;

  public ActionNotification_MembersInjector(
      Provider<ProcessStatesHandler> processStatesHandlerProvider) {
    this.processStatesHandlerProvider = processStatesHandlerProvider;
  }

  public static MembersInjector<ActionNotification> create(
      Provider<ProcessStatesHandler> processStatesHandlerProvider) {
    return new ActionNotification_MembersInjector(processStatesHandlerProvider);
  }

  @Override
  public void injectMembers(ActionNotification instance) {
    injectProcessStatesHandler(instance, processStatesHandlerProvider.get());
  }

  // Assigns the value as given, including null; the annotation records the full name of the field
  // written here.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionNotification.processStatesHandler")
  public static void injectProcessStatesHandler(ActionNotification instance,
      ProcessStatesHandler processStatesHandler) {
    instance.processStatesHandler = processStatesHandler;
  }
}
