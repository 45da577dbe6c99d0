/*
 * Fills the processCommandHandlerImpl and mExternalDataProvider fields of an
 * ActionProcessSMBCommands object. A component builds the injector from two providers and calls
 * injectMembers once per object. The command handler is fetched and written first, then the
 * external data provider, each through its own static setter. The command handler dependency is
 * typed by the class ProcessCommandHandlerImpl itself.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl;
import com.android.mcafee.smb.providers.ExternalDataProvider;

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
public final class ActionProcessSMBCommands_MembersInjector implements MembersInjector<ActionProcessSMBCommands> {
  private final Provider<ProcessCommandHandlerImpl> processCommandHandlerImplProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public ActionProcessSMBCommands_MembersInjector(
      Provider<ProcessCommandHandlerImpl> processCommandHandlerImplProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.processCommandHandlerImplProvider = processCommandHandlerImplProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  public static MembersInjector<ActionProcessSMBCommands> create(
      Provider<ProcessCommandHandlerImpl> processCommandHandlerImplProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new ActionProcessSMBCommands_MembersInjector(processCommandHandlerImplProvider, externalDataProviderProvider);
  }

  @Override
  public void injectMembers(ActionProcessSMBCommands instance) {
    injectProcessCommandHandlerImpl(instance, processCommandHandlerImplProvider.get());
    // A throw from this second provider leaves the command handler already set and the external
    // data field unchanged.
    injectMExternalDataProvider(instance, externalDataProviderProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionProcessSMBCommands.processCommandHandlerImpl")
  public static void injectProcessCommandHandlerImpl(ActionProcessSMBCommands instance,
      ProcessCommandHandlerImpl processCommandHandlerImpl) {
    instance.processCommandHandlerImpl = processCommandHandlerImpl;
  }

  // The enroll and initialize actions use the same field name, mExternalDataProvider, but each
  // setter writes only the field of its own class.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionProcessSMBCommands.mExternalDataProvider")
  public static void injectMExternalDataProvider(ActionProcessSMBCommands instance,
      ExternalDataProvider mExternalDataProvider) {
    instance.mExternalDataProvider = mExternalDataProvider;
  }
}
