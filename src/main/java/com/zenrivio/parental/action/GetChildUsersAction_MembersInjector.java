/*
 * Fills the two injectable fields of a GetChildUsersAction after the object has been built, taking
 * an app state manager and a parental controls service from Dagger providers. Callers either pass
 * an instance to injectMembers, which asks each provider for a value on every call, or use the
 * static inject methods to set one field alone.
 */
package com.zenrivio.parental.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.parental.networkservice.ParentalControlsService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetChildUsersAction_MembersInjector implements MembersInjector<GetChildUsersAction> {
  /**
   * Asked again on each injectMembers call; whether every action gets the same app state manager
   * depends on how this provider is bound, not on this class.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  public GetChildUsersAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  public static MembersInjector<GetChildUsersAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new GetChildUsersAction_MembersInjector(appStateManagerProvider,
        parentalControlsServiceProvider);
  }

  @Override
  public void injectMembers(GetChildUsersAction instance) {
    // The app state manager is set before the service; nothing here caches provider results
    // between calls.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectParentalControlsService(instance, parentalControlsServiceProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.action.GetChildUsersAction.appStateManager")
  public static void injectAppStateManager(GetChildUsersAction instance,
      AppStateManager appStateManager) {
    // Assigns the field directly, so it must be visible to this package rather than private; a
    // null argument is stored unchanged.
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.parental.action.GetChildUsersAction.parentalControlsService")
  public static void injectParentalControlsService(GetChildUsersAction instance,
      ParentalControlsService parentalControlsService) {
    instance.parentalControlsService = parentalControlsService;
  }
}
