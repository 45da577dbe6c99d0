/*
 * Supplies a FetchAnonymousTokenAfterCspAction with its AnonymousTokenService, using the same
 * pattern as the other action injectors in this package. A single provider is stored,
 * injectMembers fetches from it, and a static setter assigns the mAnonymousTokenService field.
 */
package com.zenrivio.oauth.action;

import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FetchAnonymousTokenAfterCspAction_MembersInjector implements MembersInjector<FetchAnonymousTokenAfterCspAction> {
  private final Provider<AnonymousTokenService> mAnonymousTokenServiceProvider;

  public FetchAnonymousTokenAfterCspAction_MembersInjector(
      Provider<AnonymousTokenService> mAnonymousTokenServiceProvider) {
    this.mAnonymousTokenServiceProvider = mAnonymousTokenServiceProvider;
  }

  public static MembersInjector<FetchAnonymousTokenAfterCspAction> create(
      Provider<AnonymousTokenService> mAnonymousTokenServiceProvider) {
    return new FetchAnonymousTokenAfterCspAction_MembersInjector(mAnonymousTokenServiceProvider);
  }

  @Override
  public void injectMembers(FetchAnonymousTokenAfterCspAction instance) {
        // A fresh get happens on every call; whether that yields a new service or a shared one
        // depends on the provider's binding.
        injectMAnonymousTokenService(instance, mAnonymousTokenServiceProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.FetchAnonymousTokenAfterCspAction.mAnonymousTokenService")
        public static void injectMAnonymousTokenService(
      FetchAnonymousTokenAfterCspAction instance, AnonymousTokenService mAnonymousTokenService) {
    // No null check here; whatever the caller passes is stored as is.
    instance.mAnonymousTokenService = mAnonymousTokenService;
  }
}
