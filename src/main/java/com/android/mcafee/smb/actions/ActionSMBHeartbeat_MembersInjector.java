/*
 * Fills the smbRepo and mExternalDataProvider fields of an ActionSMBHeartbeat object.
 * injectMembers fetches the repository first, then the external data provider, and writes each
 * through a static setter. The setters can also be called alone when a value is already at hand.
 * The providers are asked again on every call.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.SMBRepository;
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
public final class ActionSMBHeartbeat_MembersInjector implements MembersInjector<ActionSMBHeartbeat> {
  private final Provider<SMBRepository> smbRepositoryProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  // The providers are stored as given; a null one fails only when injectMembers calls get() on it.
  public ActionSMBHeartbeat_MembersInjector(Provider<SMBRepository> smbRepositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.smbRepositoryProvider = smbRepositoryProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  public static MembersInjector<ActionSMBHeartbeat> create(
      Provider<SMBRepository> smbRepositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new ActionSMBHeartbeat_MembersInjector(smbRepositoryProvider, externalDataProviderProvider);
  }

  @Override
  public void injectMembers(ActionSMBHeartbeat instance) {
    injectSmbRepo(instance, smbRepositoryProvider.get());
    injectMExternalDataProvider(instance, externalDataProviderProvider.get());
  }

  // The field is named smbRepo here, while the account-details action calls the same dependency
  // smbRepository; the annotation records the exact name used.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSMBHeartbeat.smbRepo")
  public static void injectSmbRepo(ActionSMBHeartbeat instance, SMBRepository smbRepo) {
    instance.smbRepo = smbRepo;
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSMBHeartbeat.mExternalDataProvider")
  public static void injectMExternalDataProvider(ActionSMBHeartbeat instance,
      ExternalDataProvider mExternalDataProvider) {
    instance.mExternalDataProvider = mExternalDataProvider;
  }
}
