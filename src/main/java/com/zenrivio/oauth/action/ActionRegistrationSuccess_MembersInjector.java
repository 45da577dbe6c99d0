/*
 * Gives an ActionRegistrationSuccess its TokenManager through Dagger. The injector keeps one
 * provider; injectMembers fetches a TokenManager from it and hands it to the static setter, which
 * stores it in the instance's mAuthTokenRepo field.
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
public final class ActionRegistrationSuccess_MembersInjector implements MembersInjector<ActionRegistrationSuccess> {
  private final Provider<TokenManager> mAuthTokenRepoProvider;

  public ActionRegistrationSuccess_MembersInjector(Provider<TokenManager> mAuthTokenRepoProvider) {
    this.mAuthTokenRepoProvider = mAuthTokenRepoProvider;
  }

  public static MembersInjector<ActionRegistrationSuccess> create(
      Provider<TokenManager> mAuthTokenRepoProvider) {
    return new ActionRegistrationSuccess_MembersInjector(mAuthTokenRepoProvider);
  }

  @Override
  public void injectMembers(ActionRegistrationSuccess instance) {
        // The provider is queried on every call, so this one injector can be reused for many
        // instances.
        injectMAuthTokenRepo(instance, mAuthTokenRepoProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.ActionRegistrationSuccess.mAuthTokenRepo")
        public static void injectMAuthTokenRepo(ActionRegistrationSuccess instance,
      TokenManager mAuthTokenRepo) {
    // Plain field write with no checks; a later call replaces the earlier value.
    instance.mAuthTokenRepo = mAuthTokenRepo;
  }
}
