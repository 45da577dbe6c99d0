/*
 * Fills the pdManager field of a SyncPDAction with a PDManager taken from a Provider. The
 * component builds this injector through create and then calls injectMembers on an action that
 * already exists, so the field stays null until that call.
 */
package com.android.mcafee.activation.pd;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncPDAction_MembersInjector implements MembersInjector<SyncPDAction> {
  /**
   * The provider is queried on every injectMembers call, so each injected action gets whatever
   * instance the provider hands out at that moment.
   */
  private final Provider<PDManager> pdManagerProvider;

  public SyncPDAction_MembersInjector(Provider<PDManager> pdManagerProvider) {
    this.pdManagerProvider = pdManagerProvider;
  }

  public static MembersInjector<SyncPDAction> create(Provider<PDManager> pdManagerProvider) {
    return new SyncPDAction_MembersInjector(pdManagerProvider);
  }

  @Override
  public void injectMembers(SyncPDAction instance) {
    injectPdManager(instance, pdManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.pd.SyncPDAction.pdManager")
  public static void injectPdManager(SyncPDAction instance, PDManager pdManager) {
    // This is a direct field write, so the field must be visible from this package for the
    // assignment to compile.
    instance.pdManager = pdManager;
  }
}
