/*
 * Fills the three dependency fields of an ActionSMBSendState object. The instance built by create
 * holds one javax.inject.Provider per field, and injectMembers pulls a value from each and hands
 * it to a static setter that writes the field directly. The static setters can also be called
 * alone to set a single field without any providers. Every injectMembers call asks the providers
 * again, so whether two actions share an object depends on how each provider is bound.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.storage.ModuleStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSMBSendState_MembersInjector implements MembersInjector<ActionSMBSendState> {
  /**
   * Stored as a provider rather than a resolved value, so each injection gets whatever the
   * provider returns at that moment.
   */
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<SMBRepository> smbRepoProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public ActionSMBSendState_MembersInjector(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> smbRepoProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.smbRepoProvider = smbRepoProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  public static MembersInjector<ActionSMBSendState> create(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> smbRepoProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new ActionSMBSendState_MembersInjector(moduleStateManagerProvider, smbRepoProvider, externalDataProviderProvider);
  }

  @Override
  public void injectMembers(ActionSMBSendState instance) {
    // Fields are set in this order; if a provider's get throws, the fields after it stay unset on
    // the instance.
    injectModuleStateManager(instance, moduleStateManagerProvider.get());
    injectSmbRepo(instance, smbRepoProvider.get());
    injectMExternalDataProvider(instance, externalDataProviderProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSMBSendState.moduleStateManager")
  public static void injectModuleStateManager(ActionSMBSendState instance,
      ModuleStateManager moduleStateManager) {
    // This is a direct assignment, so the target field must be visible to this package. There is
    // no null check, so a null from the provider is stored as is.
    instance.moduleStateManager = moduleStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSMBSendState.smbRepo")
  public static void injectSmbRepo(ActionSMBSendState instance, SMBRepository smbRepo) {
    instance.smbRepo = smbRepo;
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSMBSendState.mExternalDataProvider")
  public static void injectMExternalDataProvider(ActionSMBSendState instance,
      ExternalDataProvider mExternalDataProvider) {
    instance.mExternalDataProvider = mExternalDataProvider;
  }
}
