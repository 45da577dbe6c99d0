/*
 * Injects an SMBRepository and an AppStateManager into an ActionUserDetails. create builds an
 * injector holding both providers, and injectMembers asks each for a value and writes it through a
 * static setter onto the matching field. Nothing is resolved when the injector is built, only when
 * injectMembers runs.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionUserDetails_MembersInjector implements MembersInjector<ActionUserDetails> {
  private final Provider<SMBRepository> smbRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionUserDetails_MembersInjector(Provider<SMBRepository> smbRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.smbRepositoryProvider = smbRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionUserDetails> create(
      Provider<SMBRepository> smbRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionUserDetails_MembersInjector(smbRepositoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionUserDetails instance) {
    // The repository is set before the state manager; a throw from the repository provider leaves
    // both fields as they were.
    injectSmbRepository(instance, smbRepositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionUserDetails.smbRepository")
  public static void injectSmbRepository(ActionUserDetails instance,
      SMBRepository smbRepository) {
    instance.smbRepository = smbRepository;
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionUserDetails.appStateManager")
  public static void injectAppStateManager(ActionUserDetails instance,
      AppStateManager appStateManager) {
    // Writes straight to the field, so the field must stay non-private and keep the name recorded
    // in the annotation above.
    instance.appStateManager = appStateManager;
  }
}
