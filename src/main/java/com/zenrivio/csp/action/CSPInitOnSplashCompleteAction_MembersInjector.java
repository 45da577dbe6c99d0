/*
 * Supplies the cspManager field of CSPInitOnSplashCompleteAction through Dagger's MembersInjector
 * contract. The Provider given at construction is held, and each injectMembers call takes a
 * CSPManager from it and passes it to the static injectCspManager, which writes the field.
 */
package com.zenrivio.csp.action;

import com.zenrivio.csp.services.CSPManager;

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
public final class CSPInitOnSplashCompleteAction_MembersInjector implements MembersInjector<CSPInitOnSplashCompleteAction> {
  private final Provider<CSPManager> cspManagerProvider;

  public CSPInitOnSplashCompleteAction_MembersInjector(Provider<CSPManager> cspManagerProvider) {
    this.cspManagerProvider = cspManagerProvider;
  }

  public static MembersInjector<CSPInitOnSplashCompleteAction> create(
      Provider<CSPManager> cspManagerProvider) {
    return new CSPInitOnSplashCompleteAction_MembersInjector(cspManagerProvider);
  }

  @Override
  public void injectMembers(CSPInitOnSplashCompleteAction instance) {
    // Provider.get runs on every call, so whether injected instances share one CSPManager depends
    // on the provider's scope.
    injectCspManager(instance, cspManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.csp.action.CSPInitOnSplashCompleteAction.cspManager")
  public static void injectCspManager(CSPInitOnSplashCompleteAction instance,
      CSPManager cspManager) {
    // Writing the field directly needs cspManager to be non-private and visible from this package.
    instance.cspManager = cspManager;
  }
}
