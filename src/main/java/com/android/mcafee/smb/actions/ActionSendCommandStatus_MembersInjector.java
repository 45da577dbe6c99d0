/*
 * Wires the repository, external data provider and module state manager into an
 * ActionSendCommandStatus. create stores one provider per dependency, and injectMembers pulls a
 * value from each and passes it to the matching static setter, which writes the field straight
 * onto the instance. The setters are public and static, so other code can set one dependency
 * without building the injector. Providers are queried anew on each injectMembers call, so
 * repeated injection may hand the action different objects unless the bindings share one.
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
public final class ActionSendCommandStatus_MembersInjector implements MembersInjector<ActionSendCommandStatus> {
  private final Provider<SMBRepository> smbRepositoryProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  /**
   * The three providers have different type arguments, so passing them in the wrong order fails to
   * compile.
   */
  public ActionSendCommandStatus_MembersInjector(Provider<SMBRepository> smbRepositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.smbRepositoryProvider = smbRepositoryProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<ActionSendCommandStatus> create(
      Provider<SMBRepository> smbRepositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new ActionSendCommandStatus_MembersInjector(smbRepositoryProvider, externalDataProviderProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionSendCommandStatus instance) {
    // Fields are resolved in the order of these calls; an exception from one provider leaves the
    // later fields at whatever value they held before.
    injectSmbRepository(instance, smbRepositoryProvider.get());
    injectMExternalDataProvider(instance, externalDataProviderProvider.get());
    injectModuleStateManager(instance, moduleStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSendCommandStatus.smbRepository")
  public static void injectSmbRepository(ActionSendCommandStatus instance,
      SMBRepository smbRepository) {
    instance.smbRepository = smbRepository;
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSendCommandStatus.mExternalDataProvider")
  public static void injectMExternalDataProvider(ActionSendCommandStatus instance,
      ExternalDataProvider mExternalDataProvider) {
    instance.mExternalDataProvider = mExternalDataProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSendCommandStatus.moduleStateManager")
  public static void injectModuleStateManager(ActionSendCommandStatus instance,
      ModuleStateManager moduleStateManager) {
    // This is the last field set, so the instance is fully wired only once this assignment runs.
    instance.moduleStateManager = moduleStateManager;
  }
}
