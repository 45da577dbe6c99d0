/*
 * Gives an ActionGetGAReferrer its GAReferrerManager after construction. injectMembers obtains one
 * manager from the stored Provider and delegates to the static injectMGAManager. That method
 * writes the field directly and can be used when a manager is already available.
 */
package com.zenrivio.ga.actions;

import com.zenrivio.ga.fw.GAReferrerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionGetGAReferrer_MembersInjector implements MembersInjector<ActionGetGAReferrer> {
  private final Provider<GAReferrerManager> gaReferrerManagerProvider;

  public ActionGetGAReferrer_MembersInjector(Provider<GAReferrerManager> gaReferrerManagerProvider) {
    this.gaReferrerManagerProvider = gaReferrerManagerProvider;
  }

  public static MembersInjector<ActionGetGAReferrer> create(
      Provider<GAReferrerManager> gaReferrerManagerProvider) {
    return new ActionGetGAReferrer_MembersInjector(gaReferrerManagerProvider);
  }

  @Override
  public void injectMembers(ActionGetGAReferrer instance) {
    injectMGAManager(instance, gaReferrerManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.ga.actions.ActionGetGAReferrer.mGAManager")
  public static void injectMGAManager(ActionGetGAReferrer instance, GAReferrerManager mGAManager) {
    // This only compiles while mGAManager stays non-private. No null check is done on the incoming
    // value.
    instance.mGAManager = mGAManager;
  }
}
