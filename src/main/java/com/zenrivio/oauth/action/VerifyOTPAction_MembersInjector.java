/*
 * Gives a VerifyOTPAction its TokenManager. One provider is held, and each injectMembers call gets
 * a TokenManager from it and passes it to the static setter that assigns the instance's
 * tokenManager field.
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
public final class VerifyOTPAction_MembersInjector implements MembersInjector<VerifyOTPAction> {
  private final Provider<TokenManager> tokenManagerProvider;

  public VerifyOTPAction_MembersInjector(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<VerifyOTPAction> create(
      Provider<TokenManager> tokenManagerProvider) {
    // Same as calling the constructor; the factory just returns the result typed as
    // MembersInjector.
    return new VerifyOTPAction_MembersInjector(tokenManagerProvider);
  }

  @Override
  public void injectMembers(VerifyOTPAction instance) {
        injectTokenManager(instance, tokenManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.VerifyOTPAction.tokenManager")
        public static void injectTokenManager(VerifyOTPAction instance,
      TokenManager tokenManager) {
    // Field write only, with no validation of the passed TokenManager.
    instance.tokenManager = tokenManager;
  }
}
