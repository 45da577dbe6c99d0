/*
 * Gives a ResendOtpAction its TokenManager. The injector keeps one provider; injectMembers fetches
 * from it and hands the result to a static setter that assigns the tokenManager field.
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
public final class ResendOtpAction_MembersInjector implements MembersInjector<ResendOtpAction> {
  private final Provider<TokenManager> tokenManagerProvider;

  public ResendOtpAction_MembersInjector(Provider<TokenManager> tokenManagerProvider) {
    // Stored once, so the same provider serves every instance this injector later fills.
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<ResendOtpAction> create(
      Provider<TokenManager> tokenManagerProvider) {
    return new ResendOtpAction_MembersInjector(tokenManagerProvider);
  }

  @Override
  public void injectMembers(ResendOtpAction instance) {
        injectTokenManager(instance, tokenManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.ResendOtpAction.tokenManager")
        public static void injectTokenManager(ResendOtpAction instance, TokenManager tokenManager) {
    // Public and static, so code already holding a TokenManager can set this field without a
    // provider.
    instance.tokenManager = tokenManager;
  }
}
