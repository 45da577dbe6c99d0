/*
 * Hands a FetchAnonymousTokenAction its AnonymousTokenService. The injector wraps one provider; on
 * each call injectMembers gets a service from it and passes it to the static setter, which assigns
 * the instance's mAnonymousTokenService field.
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
public final class FetchAnonymousTokenAction_MembersInjector implements MembersInjector<FetchAnonymousTokenAction> {
  private final Provider<AnonymousTokenService> mAnonymousTokenServiceProvider;

  public FetchAnonymousTokenAction_MembersInjector(
      Provider<AnonymousTokenService> mAnonymousTokenServiceProvider) {
    this.mAnonymousTokenServiceProvider = mAnonymousTokenServiceProvider;
  }

  public static MembersInjector<FetchAnonymousTokenAction> create(
      Provider<AnonymousTokenService> mAnonymousTokenServiceProvider) {
    // create returns the interface type, so callers depend only on MembersInjector rather than on
    // this concrete class.
    return new FetchAnonymousTokenAction_MembersInjector(mAnonymousTokenServiceProvider);
  }

  @Override
  public void injectMembers(FetchAnonymousTokenAction instance) {
        injectMAnonymousTokenService(instance, mAnonymousTokenServiceProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.FetchAnonymousTokenAction.mAnonymousTokenService")
        public static void injectMAnonymousTokenService(FetchAnonymousTokenAction instance,
      AnonymousTokenService mAnonymousTokenService) {
    // Writes the field directly, so the field must be visible from this package; it overwrites any
    // value set earlier.
    instance.mAnonymousTokenService = mAnonymousTokenService;
  }
}
