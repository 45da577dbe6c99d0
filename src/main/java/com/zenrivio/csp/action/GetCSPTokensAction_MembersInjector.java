/*
 * Fills GetCSPTokensAction's cspManager field, which is typed CSPTokenManager, for Dagger.
 * injectMembers pulls a value from the held Provider on each call and hands it to the static
 * injectCspManager, which assigns it; that static method can also be called alone to set the field
 * without any Provider.
 */
package com.zenrivio.csp.action;

import com.zenrivio.csp.services.CSPTokenManager;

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
public final class GetCSPTokensAction_MembersInjector implements MembersInjector<GetCSPTokensAction> {
  private final Provider<CSPTokenManager> cspTokenManagerProvider;

  public GetCSPTokensAction_MembersInjector(Provider<CSPTokenManager> cspTokenManagerProvider) {
    this.cspTokenManagerProvider = cspTokenManagerProvider;
  }

  public static MembersInjector<GetCSPTokensAction> create(
      Provider<CSPTokenManager> cspTokenManagerProvider) {
    return new GetCSPTokensAction_MembersInjector(cspTokenManagerProvider);
  }

  @Override
  public void injectMembers(GetCSPTokensAction instance) {
    // A new get() per injection means the provider's scope decides whether actions share one
    // manager.
    injectCspManager(instance, cspTokenManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.csp.action.GetCSPTokensAction.cspManager")
  public static void injectCspManager(GetCSPTokensAction instance, CSPTokenManager cspManager) {
    // Direct assignment requires cspManager to be non-private and reachable from this package.
    instance.cspManager = cspManager;
  }
}
