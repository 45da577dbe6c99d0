/*
 * Gives an ActionResendFailedFeatureUpdates object its ProcessStatesHandler. injectMembers asks
 * the stored provider for a value on every call and writes it into processStatesHandler through
 * the static setter. The same handler type is also injected into the notification and
 * all-feature-state actions by their own injectors.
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
public final class ActionResendFailedFeatureUpdates_MembersInjector implements MembersInjector<ActionResendFailedFeatureUpdates> {
  private final Provider<ProcessStatesHandler> processStatesHandlerProvider;

  public ActionResendFailedFeatureUpdates_MembersInjector(
      Provider<ProcessStatesHandler> processStatesHandlerProvider) {
    this.processStatesHandlerProvider = processStatesHandlerProvider;
  }

  public static MembersInjector<ActionResendFailedFeatureUpdates> create(
      Provider<ProcessStatesHandler> processStatesHandlerProvider) {
    return new ActionResendFailedFeatureUpdates_MembersInjector(processStatesHandlerProvider);
  }

  @Override
  public void injectMembers(ActionResendFailedFeatureUpdates instance) {
    injectProcessStatesHandler(instance, processStatesHandlerProvider.get());
  }

  // Direct write with no null check; a second injection replaces the first value.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionResendFailedFeatureUpdates.processStatesHandler")
  public static void injectProcessStatesHandler(ActionResendFailedFeatureUpdates instance,
      ProcessStatesHandler processStatesHandler) {
    instance.processStatesHandler = processStatesHandler;
  }
}
