/*
 * Gives a ReqeustOTPAction its TokenManager. On each call, injectMembers pulls a TokenManager from
 * the stored provider and passes it to the static setter, which writes the instance's tokenManager
 * field.
 */
package com.zenrivio.oauth.action;

import com.zenrivio.oauth.TokenManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReqeustOTPAction_MembersInjector implements MembersInjector<ReqeustOTPAction> {
  private final Provider<TokenManager> tokenManagerProvider;

  public ReqeustOTPAction_MembersInjector(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<ReqeustOTPAction> create(
      Provider<TokenManager> tokenManagerProvider) {
    return new ReqeustOTPAction_MembersInjector(tokenManagerProvider);
  }

  @Override
  public void injectMembers(ReqeustOTPAction instance) {
        // The provider is read here rather than in the constructor, so building the injector does
        // not yet request a TokenManager.
        injectTokenManager(instance, tokenManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.ReqeustOTPAction.tokenManager")
        public static void injectTokenManager(ReqeustOTPAction instance,
      TokenManager tokenManager) {
    // Overwrites any earlier value in the field.
    instance.tokenManager = tokenManager;
  }
}
