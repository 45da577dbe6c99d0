/*
 * Gives an existing EnableFilterPod its ExternalProvider. injectMembers pulls a value from the
 * stored provider and forwards it to injectExternalProvider, which can also be called alone to set
 * the field.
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
public final class EnableFilterPod_MembersInjector implements MembersInjector<EnableFilterPod> {
  private final Provider<ExternalProvider> externalProvider;

  public EnableFilterPod_MembersInjector(Provider<ExternalProvider> externalProvider) {
    this.externalProvider = externalProvider;
  }

  public static MembersInjector<EnableFilterPod> create(
      Provider<ExternalProvider> externalProvider) {
    return new EnableFilterPod_MembersInjector(externalProvider);
  }

  @Override
  public void injectMembers(EnableFilterPod instance) {
    // Resolution happens per call, so each injected instance gets whatever the provider returns at
    // that moment.
    injectExternalProvider(instance, externalProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.EnableFilterPod.externalProvider")
  public static void injectExternalProvider(EnableFilterPod instance,
      ExternalProvider externalProvider) {
    // Any value is written as given, including null, because nothing here checks it.
    instance.externalProvider = externalProvider;
  }
}
