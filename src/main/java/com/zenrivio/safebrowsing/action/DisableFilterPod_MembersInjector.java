/*
 * Supplies a DisableFilterPod that has already been built with its ExternalProvider. injectMembers
 * reads the stored provider once per call and passes the result to the static setter, which writes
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
public final class DisableFilterPod_MembersInjector implements MembersInjector<DisableFilterPod> {
  private final Provider<ExternalProvider> externalProvider;

  public DisableFilterPod_MembersInjector(Provider<ExternalProvider> externalProvider) {
    this.externalProvider = externalProvider;
  }

  public static MembersInjector<DisableFilterPod> create(
      Provider<ExternalProvider> externalProvider) {
    return new DisableFilterPod_MembersInjector(externalProvider);
  }

  @Override
  public void injectMembers(DisableFilterPod instance) {
    // The provider is asked only here, not in the constructor, so a value is resolved each time an
    // instance is injected.
    injectExternalProvider(instance, externalProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.DisableFilterPod.externalProvider")
  public static void injectExternalProvider(DisableFilterPod instance,
      ExternalProvider externalProvider) {
    // This plain field assignment only compiles because the field is not private and this class
    // sits in the same package.
    instance.externalProvider = externalProvider;
  }
}
