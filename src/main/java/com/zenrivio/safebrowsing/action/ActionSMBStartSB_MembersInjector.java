/*
 * Fills the externalProvider field of an ActionSMBStartSB that already exists. injectMembers takes
 * one value from the stored provider and hands it to the static injectExternalProvider, which
 * assigns the field directly.
 */
package com.zenrivio.safebrowsing.action;

import com.zenrivio.safebrowsing.provider.ExternalProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSMBStartSB_MembersInjector implements MembersInjector<ActionSMBStartSB> {
  private final Provider<ExternalProvider> externalProvider;

  public ActionSMBStartSB_MembersInjector(Provider<ExternalProvider> externalProvider) {
    this.externalProvider = externalProvider;
  }

  public static MembersInjector<ActionSMBStartSB> create(
      Provider<ExternalProvider> externalProvider) {
    return new ActionSMBStartSB_MembersInjector(externalProvider);
  }

  @Override
  public void injectMembers(ActionSMBStartSB instance) {
    // A new get() runs on every call, so injecting the same instance twice can replace its field
    // with whatever the provider returns the second time.
    injectExternalProvider(instance, externalProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.ActionSMBStartSB.externalProvider")
  public static void injectExternalProvider(ActionSMBStartSB instance,
      ExternalProvider externalProvider) {
    instance.externalProvider = externalProvider;
  }
}
