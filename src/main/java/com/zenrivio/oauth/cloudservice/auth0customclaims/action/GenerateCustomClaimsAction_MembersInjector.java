/*
 * Fills the mCustomClaimsManager field of an existing GenerateCustomClaimsAction with an
 * Auth0CustomClaimsManager from the stored provider. It builds no object itself. The action is
 * created elsewhere and passed to injectMembers, which must run before the action reads the field.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims.action;

import com.zenrivio.oauth.cloudservice.auth0customclaims.Auth0CustomClaimsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GenerateCustomClaimsAction_MembersInjector implements MembersInjector<GenerateCustomClaimsAction> {
  private final Provider<Auth0CustomClaimsManager> customClaimsManagerProvider;

  public GenerateCustomClaimsAction_MembersInjector(
      Provider<Auth0CustomClaimsManager> customClaimsManagerProvider) {
    this.customClaimsManagerProvider = customClaimsManagerProvider;
  }

  public static MembersInjector<GenerateCustomClaimsAction> create(
      Provider<Auth0CustomClaimsManager> customClaimsManagerProvider) {
    return new GenerateCustomClaimsAction_MembersInjector(customClaimsManagerProvider);
  }

  @Override
  public void injectMembers(GenerateCustomClaimsAction instance) {
    injectMCustomClaimsManager(instance, customClaimsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.cloudservice.auth0customclaims.action.GenerateCustomClaimsAction.mCustomClaimsManager")
  public static void injectMCustomClaimsManager(GenerateCustomClaimsAction instance,
      Auth0CustomClaimsManager mCustomClaimsManager) {
    // The field is written directly from this package, so it cannot be declared private. A null
    // instance throws a NullPointerException, and a second call replaces the earlier manager.
    instance.mCustomClaimsManager = mCustomClaimsManager;
  }
}
