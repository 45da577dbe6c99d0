/*
 * Sets the app state manager and parental controls service fields of a GetPendingInvitationsAction
 * once it exists, using two Dagger providers held from construction. injectMembers pulls one value
 * from each provider per call and hands it to the matching static setter, and those setters can
 * also be called directly.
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
public final class GetPendingInvitationsAction_MembersInjector implements MembersInjector<GetPendingInvitationsAction> {
  /**
   * Holds only the provider, not a value, so every injection obtains its own result from get().
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  public GetPendingInvitationsAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  public static MembersInjector<GetPendingInvitationsAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new GetPendingInvitationsAction_MembersInjector(appStateManagerProvider,
        parentalControlsServiceProvider);
  }

  @Override
  public void injectMembers(GetPendingInvitationsAction instance) {
    // Both fields are written one after the other with nothing checked in between; a provider that
    // throws leaves the second field unset.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectParentalControlsService(instance, parentalControlsServiceProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.action.GetPendingInvitationsAction.appStateManager")
  public static void injectAppStateManager(GetPendingInvitationsAction instance,
      AppStateManager appStateManager) {
    // Plain field assignment; the field must not be private for this to compile, and a null
    // argument is stored as is.
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.parental.action.GetPendingInvitationsAction.parentalControlsService")
  public static void injectParentalControlsService(GetPendingInvitationsAction instance,
      ParentalControlsService parentalControlsService) {
    instance.parentalControlsService = parentalControlsService;
  }
}
