/*
 * Fills the tokenProvider field of an ActionRefreshToken with an AccessTokenFactory taken from a
 * Provider. injectMembers pulls a value from the provider and hands it to the static
 * injectTokenProvider, which does the assignment.
 */
package com.android.mcafee.ui.framework.action;

import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionRefreshToken_MembersInjector implements MembersInjector<ActionRefreshToken> {
  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public ActionRefreshToken_MembersInjector(Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  public static MembersInjector<ActionRefreshToken> create(
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    return new ActionRefreshToken_MembersInjector(accessTokenFactoryProvider);
  }

  @Override
  public void injectMembers(ActionRefreshToken instance) {
    // get() is called on every injection, so whether instances share one factory depends on how
    // the provider is scoped.
    injectTokenProvider(instance, accessTokenFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.action.ActionRefreshToken.tokenProvider")
  public static void injectTokenProvider(ActionRefreshToken instance,
      AccessTokenFactory tokenProvider) {
    // Writes the field directly, so tokenProvider must stay accessible from this package.
    instance.tokenProvider = tokenProvider;
  }
}
