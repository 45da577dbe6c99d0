/*
 * Injects a GAReferrerManager into the mGAManager field of an existing ActionFetchGAReferrer.
 * injectMembers takes one manager from the held Provider per call and passes it to the static
 * injectMGAManager. That static method performs the plain field assignment and can also be used on
 * its own.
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
public final class ActionFetchGAReferrer_MembersInjector implements MembersInjector<ActionFetchGAReferrer> {
  private final Provider<GAReferrerManager> gaReferrerManagerProvider;

  public ActionFetchGAReferrer_MembersInjector(Provider<GAReferrerManager> gaReferrerManagerProvider) {
    this.gaReferrerManagerProvider = gaReferrerManagerProvider;
  }

  public static MembersInjector<ActionFetchGAReferrer> create(
      Provider<GAReferrerManager> gaReferrerManagerProvider) {
    return new ActionFetchGAReferrer_MembersInjector(gaReferrerManagerProvider);
  }

  @Override
  public void injectMembers(ActionFetchGAReferrer instance) {
    injectMGAManager(instance, gaReferrerManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.ga.actions.ActionFetchGAReferrer.mGAManager")
  public static void injectMGAManager(ActionFetchGAReferrer instance,
      GAReferrerManager mGAManager) {
    // The field must be reachable from this package for this assignment to compile. Passing null
    // leaves the field null.
    instance.mGAManager = mGAManager;
  }
}
