/*
 * Sets the ispSDKManager field on an existing ActionISPSDKInitializeWithLiveData, taking the
 * manager from a Provider at injection time instead of through a constructor. create or the
 * constructor only stores the provider. injectMembers asks the provider for a value and passes it
 * to the static setter, which assigns the field directly.
 */
package com.zenrivio.ispsdk.action;

import com.zenrivio.ispsdk.ISPSDKManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionISPSDKInitializeWithLiveData_MembersInjector implements MembersInjector<ActionISPSDKInitializeWithLiveData> {
  private final Provider<ISPSDKManager> ispSDKManagerProvider;

  public ActionISPSDKInitializeWithLiveData_MembersInjector(
      Provider<ISPSDKManager> ispSDKManagerProvider) {
    this.ispSDKManagerProvider = ispSDKManagerProvider;
  }

  public static MembersInjector<ActionISPSDKInitializeWithLiveData> create(
      Provider<ISPSDKManager> ispSDKManagerProvider) {
    return new ActionISPSDKInitializeWithLiveData_MembersInjector(ispSDKManagerProvider);
  }

  @Override
  public void injectMembers(ActionISPSDKInitializeWithLiveData instance) {
    // The provider is queried on every call, so injecting two instances performs two separate
    // lookups.
    injectIspSDKManager(instance, ispSDKManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.ispsdk.action.ActionISPSDKInitializeWithLiveData.ispSDKManager")
  public static void injectIspSDKManager(ActionISPSDKInitializeWithLiveData instance,
      ISPSDKManager ispSDKManager) {
    instance.ispSDKManager = ispSDKManager;
  }
}
