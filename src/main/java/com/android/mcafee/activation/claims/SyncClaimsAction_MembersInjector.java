/*
 * Sets the claimsManager field of a SyncClaimsAction from a provider. injectMembers fetches one
 * ClaimsManager and passes it to the static injectClaimsManager, which assigns the field directly.
 * That setter can also be used alone to set the field without a provider.
 */
package com.android.mcafee.activation.claims;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncClaimsAction_MembersInjector implements MembersInjector<SyncClaimsAction> {
  private final Provider<ClaimsManager> claimsManagerProvider;

  public SyncClaimsAction_MembersInjector(Provider<ClaimsManager> claimsManagerProvider) {
    this.claimsManagerProvider = claimsManagerProvider;
  }

  public static MembersInjector<SyncClaimsAction> create(
      Provider<ClaimsManager> claimsManagerProvider) {
    return new SyncClaimsAction_MembersInjector(claimsManagerProvider);
  }

  @Override
  public void injectMembers(SyncClaimsAction instance) {
    // get() is called once for each injection, so whether actions share a ClaimsManager depends on
    // how the provider is bound.
    injectClaimsManager(instance, claimsManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.claims.SyncClaimsAction.claimsManager")
  public static void injectClaimsManager(SyncClaimsAction instance, ClaimsManager claimsManager) {
    instance.claimsManager = claimsManager;
  }
}
