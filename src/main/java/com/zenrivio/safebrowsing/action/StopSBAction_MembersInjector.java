/*
 * Injects an SBManager and an ExternalProvider into an existing StopSBAction. injectMembers
 * resolves both stored providers and hands each value to its static setter, which writes the
 * field.
 */
package com.zenrivio.safebrowsing.action;

import com.zenrivio.safebrowsing.SBManager;
import com.zenrivio.safebrowsing.provider.ExternalProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StopSBAction_MembersInjector implements MembersInjector<StopSBAction> {
  private final Provider<SBManager> sbManagerProvider;

  private final Provider<ExternalProvider> externalProvider;

  public StopSBAction_MembersInjector(Provider<SBManager> sbManagerProvider,
      Provider<ExternalProvider> externalProvider) {
    this.sbManagerProvider = sbManagerProvider;
    this.externalProvider = externalProvider;
  }

  public static MembersInjector<StopSBAction> create(Provider<SBManager> sbManagerProvider,
      Provider<ExternalProvider> externalProvider) {
    return new StopSBAction_MembersInjector(sbManagerProvider, externalProvider);
  }

  @Override
  public void injectMembers(StopSBAction instance) {
    // The manager is set before the external provider. A failure in the second get() leaves only
    // sbManager assigned.
    injectSbManager(instance, sbManagerProvider.get());
    injectExternalProvider(instance, externalProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.StopSBAction.sbManager")
  public static void injectSbManager(StopSBAction instance, SBManager sbManager) {
    instance.sbManager = sbManager;
  }

  /**
   * The value is assigned without any null check.
   */
  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.StopSBAction.externalProvider")
  public static void injectExternalProvider(StopSBAction instance,
      ExternalProvider externalProvider) {
    instance.externalProvider = externalProvider;
  }
}
