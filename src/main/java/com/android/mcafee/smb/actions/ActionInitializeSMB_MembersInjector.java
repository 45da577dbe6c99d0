/*
 * Gives an ActionInitializeSMB object its one dependency, an ExternalDataProvider. create or the
 * constructor stores the provider. Each injectMembers call fetches a value from it and writes it
 * into mExternalDataProvider through the static setter, which callers already holding a value can
 * use directly.
 */
package com.android.mcafee.smb.actions;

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
public final class ActionInitializeSMB_MembersInjector implements MembersInjector<ActionInitializeSMB> {
  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public ActionInitializeSMB_MembersInjector(
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  public static MembersInjector<ActionInitializeSMB> create(
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new ActionInitializeSMB_MembersInjector(externalDataProviderProvider);
  }

  @Override
  public void injectMembers(ActionInitializeSMB instance) {
    injectMExternalDataProvider(instance, externalDataProviderProvider.get());
  }

  // No null check is made, so a null value is stored, and re-injection overwrites the earlier
  // value.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionInitializeSMB.mExternalDataProvider")
  public static void injectMExternalDataProvider(ActionInitializeSMB instance,
      ExternalDataProvider mExternalDataProvider) {
    instance.mExternalDataProvider = mExternalDataProvider;
  }
}
