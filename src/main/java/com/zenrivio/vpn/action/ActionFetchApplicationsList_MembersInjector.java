/*
 * Sets the single FetchInstalledApplicationsManager field on an ActionFetchApplicationsList once
 * it exists. The stored Provider is resolved on each injectMembers call, and its value is written
 * directly into the instance's field.
 */
package com.zenrivio.vpn.action;

import com.zenrivio.vpn.FetchInstalledApplicationsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionFetchApplicationsList_MembersInjector implements MembersInjector<ActionFetchApplicationsList> {
  private final Provider<FetchInstalledApplicationsManager> fetchInstalledApplicationsManagerProvider;

  public ActionFetchApplicationsList_MembersInjector(
      Provider<FetchInstalledApplicationsManager> fetchInstalledApplicationsManagerProvider) {
    this.fetchInstalledApplicationsManagerProvider = fetchInstalledApplicationsManagerProvider;
  }

  public static MembersInjector<ActionFetchApplicationsList> create(
      Provider<FetchInstalledApplicationsManager> fetchInstalledApplicationsManagerProvider) {
    return new ActionFetchApplicationsList_MembersInjector(fetchInstalledApplicationsManagerProvider);
  }

  @Override
  public void injectMembers(ActionFetchApplicationsList instance) {
    // The inject method's name follows the target field fetchInstalledApplicationsImpl, although
    // the value's type is FetchInstalledApplicationsManager.
    injectFetchInstalledApplicationsImpl(instance, fetchInstalledApplicationsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionFetchApplicationsList.fetchInstalledApplicationsImpl")
  public static void injectFetchInstalledApplicationsImpl(ActionFetchApplicationsList instance,
      FetchInstalledApplicationsManager fetchInstalledApplicationsImpl) {
    // Overwrites any existing value, null included; the static form can be called without an
    // injector instance.
    instance.fetchInstalledApplicationsImpl = fetchInstalledApplicationsImpl;
  }
}
