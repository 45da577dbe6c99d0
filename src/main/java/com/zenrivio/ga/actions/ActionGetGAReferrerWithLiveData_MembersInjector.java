/*
 * Fills the mGAManager field of an ActionGetGAReferrerWithLiveData instance with a
 * GAReferrerManager. The Provider passed at construction is kept and queried once on every
 * injectMembers call. The value is then handed to the static injectMGAManager, which just assigns
 * it and is callable directly.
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
public final class ActionGetGAReferrerWithLiveData_MembersInjector implements MembersInjector<ActionGetGAReferrerWithLiveData> {
  private final Provider<GAReferrerManager> gaReferrerManagerProvider;

  public ActionGetGAReferrerWithLiveData_MembersInjector(
      Provider<GAReferrerManager> gaReferrerManagerProvider) {
    this.gaReferrerManagerProvider = gaReferrerManagerProvider;
  }

  public static MembersInjector<ActionGetGAReferrerWithLiveData> create(
      Provider<GAReferrerManager> gaReferrerManagerProvider) {
    return new ActionGetGAReferrerWithLiveData_MembersInjector(gaReferrerManagerProvider);
  }

  @Override
  public void injectMembers(ActionGetGAReferrerWithLiveData instance) {
    // A fresh get() happens per injected object. Sharing between objects is decided by the binding
    // supplying the provider.
    injectMGAManager(instance, gaReferrerManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.ga.actions.ActionGetGAReferrerWithLiveData.mGAManager")
  public static void injectMGAManager(ActionGetGAReferrerWithLiveData instance,
      GAReferrerManager mGAManager) {
    // The assignment bypasses any setter and accepts null unchanged.
    instance.mGAManager = mGAManager;
  }
}
