/*
 * Sets the GAReferrerManager field of an ActionFetchGAReferrerWithLiveData object after it has
 * been constructed, for Dagger's members injection. The injector holds a Provider and asks it for
 * a manager on each injectMembers call. The static injectMGAManager only writes the field, so it
 * can also be called directly with a manager already in hand.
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
public final class ActionFetchGAReferrerWithLiveData_MembersInjector implements MembersInjector<ActionFetchGAReferrerWithLiveData> {
  private final Provider<GAReferrerManager> gaReferrerManagerProvider;

  public ActionFetchGAReferrerWithLiveData_MembersInjector(
      Provider<GAReferrerManager> gaReferrerManagerProvider) {
    this.gaReferrerManagerProvider = gaReferrerManagerProvider;
  }

  public static MembersInjector<ActionFetchGAReferrerWithLiveData> create(
      Provider<GAReferrerManager> gaReferrerManagerProvider) {
    return new ActionFetchGAReferrerWithLiveData_MembersInjector(gaReferrerManagerProvider);
  }

  @Override
  public void injectMembers(ActionFetchGAReferrerWithLiveData instance) {
    // Each injection calls get() once. Whether two actions share one manager depends on the
    // binding behind this provider.
    injectMGAManager(instance, gaReferrerManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.ga.actions.ActionFetchGAReferrerWithLiveData.mGAManager")
  public static void injectMGAManager(ActionFetchGAReferrerWithLiveData instance,
      GAReferrerManager mGAManager) {
    // The direct write requires mGAManager to be non-private and visible within this package. A
    // null argument is stored without any check.
    instance.mGAManager = mGAManager;
  }
}
