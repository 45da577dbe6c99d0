/*
 * Sets the two dependency fields of an ActionAccountDetails object: the SMB repository and the
 * module state manager. injectMembers fetches one value from each provider, repository first, and
 * writes it through a static setter. The setters can also be called directly with ready values.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.SMBRepository;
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
public final class ActionAccountDetails_MembersInjector implements MembersInjector<ActionAccountDetails> {
  private final Provider<SMBRepository> smbRepositoryProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public ActionAccountDetails_MembersInjector(Provider<SMBRepository> smbRepositoryProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.smbRepositoryProvider = smbRepositoryProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<ActionAccountDetails> create(
      Provider<SMBRepository> smbRepositoryProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new ActionAccountDetails_MembersInjector(smbRepositoryProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionAccountDetails instance) {
    // Each injectMembers call asks the providers again, so injecting the same object twice
    // overwrites both fields with whatever the providers return the second time.
    injectSmbRepository(instance, smbRepositoryProvider.get());
    injectModuleStateMgr(instance, moduleStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionAccountDetails.smbRepository")
  public static void injectSmbRepository(ActionAccountDetails instance,
      SMBRepository smbRepository) {
    instance.smbRepository = smbRepository;
  }

  // The target field is moduleStateMgr, not moduleStateManager as in the provider name; the
  // annotation records that exact field name.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionAccountDetails.moduleStateMgr")
  public static void injectModuleStateMgr(ActionAccountDetails instance,
      ModuleStateManager moduleStateMgr) {
    instance.moduleStateMgr = moduleStateMgr;
  }
}
