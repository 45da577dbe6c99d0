/*
 * Fills two fields of an ActionEnrollDevice object: mExternalDataProvider and
 * smbEnrollmentHandler. injectMembers takes one value from each stored provider, external data
 * first, and writes it through a static setter. The enrollment handler dependency is typed by
 * SMBEnrollmentHandlerImpl itself, so its provider must supply that type.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.initialize.SMBEnrollmentHandlerImpl;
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
public final class ActionEnrollDevice_MembersInjector implements MembersInjector<ActionEnrollDevice> {
  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<SMBEnrollmentHandlerImpl> smbEnrollmentHandlerImplProvider;

  public ActionEnrollDevice_MembersInjector(
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<SMBEnrollmentHandlerImpl> smbEnrollmentHandlerImplProvider) {
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.smbEnrollmentHandlerImplProvider = smbEnrollmentHandlerImplProvider;
  }

  public static MembersInjector<ActionEnrollDevice> create(
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<SMBEnrollmentHandlerImpl> smbEnrollmentHandlerImplProvider) {
    return new ActionEnrollDevice_MembersInjector(externalDataProviderProvider, smbEnrollmentHandlerImplProvider);
  }

  @Override
  public void injectMembers(ActionEnrollDevice instance) {
    // If this first provider throws, the enrollment handler field is left untouched. Each call
    // asks both providers afresh.
    injectMExternalDataProvider(instance, externalDataProviderProvider.get());
    injectSmbEnrollmentHandler(instance, smbEnrollmentHandlerImplProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionEnrollDevice.mExternalDataProvider")
  public static void injectMExternalDataProvider(ActionEnrollDevice instance,
      ExternalDataProvider mExternalDataProvider) {
    instance.mExternalDataProvider = mExternalDataProvider;
  }

  // Writes the value directly, null included; the annotation gives the full name of the field this
  // setter targets.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionEnrollDevice.smbEnrollmentHandler")
  public static void injectSmbEnrollmentHandler(ActionEnrollDevice instance,
      SMBEnrollmentHandlerImpl smbEnrollmentHandler) {
    instance.smbEnrollmentHandler = smbEnrollmentHandler;
  }
}
