/*
 * Sets InitServiceDiscoveryAction's cspManager field, typed CSPSDManager, through Dagger's
 * MembersInjector interface. The Provider passed in is kept, and every injectMembers call asks it
 * for a value and routes it through the static injectCspManager, which performs the assignment and
 * can also be used directly.
 */
package com.zenrivio.csp.action;

import com.zenrivio.csp.services.CSPSDManager;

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
public final class InitServiceDiscoveryAction_MembersInjector implements MembersInjector<InitServiceDiscoveryAction> {
  private final Provider<CSPSDManager> cspSdManagerProvider;

  public InitServiceDiscoveryAction_MembersInjector(Provider<CSPSDManager> cspSdManagerProvider) {
    this.cspSdManagerProvider = cspSdManagerProvider;
  }

  public static MembersInjector<InitServiceDiscoveryAction> create(
      Provider<CSPSDManager> cspSdManagerProvider) {
    return new InitServiceDiscoveryAction_MembersInjector(cspSdManagerProvider);
  }

  @Override
  public void injectMembers(InitServiceDiscoveryAction instance) {
    // get() is called per injection, so instance sharing follows whatever scope the provider
    // applies.
    injectCspManager(instance, cspSdManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.csp.action.InitServiceDiscoveryAction.cspManager")
  public static void injectCspManager(InitServiceDiscoveryAction instance, CSPSDManager cspManager) {
    // The field must be non-private and visible in this package for this assignment to compile.
    instance.cspManager = cspManager;
  }
}
