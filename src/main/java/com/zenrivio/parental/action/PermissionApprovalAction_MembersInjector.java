/*
 * Completes a PermissionApprovalAction by writing its app state manager and parental controls
 * service fields from two Dagger providers. The create method and constructor only store the
 * providers; values are fetched later, when injectMembers runs, and passed through the static
 * setters, which callers may also use to set a single field.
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
public final class PermissionApprovalAction_MembersInjector implements MembersInjector<PermissionApprovalAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Queried once per injectMembers call; this class keeps no copy of the service it returns.
   */
  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  public PermissionApprovalAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  public static MembersInjector<PermissionApprovalAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new PermissionApprovalAction_MembersInjector(appStateManagerProvider,
        parentalControlsServiceProvider);
  }

  @Override
  public void injectMembers(PermissionApprovalAction instance) {
    // Order matters only if a provider has side effects: the app state manager is fetched and
    // stored first, then the service.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectParentalControlsService(instance, parentalControlsServiceProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.action.PermissionApprovalAction.appStateManager")
  public static void injectAppStateManager(PermissionApprovalAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.parental.action.PermissionApprovalAction.parentalControlsService")
  public static void injectParentalControlsService(PermissionApprovalAction instance,
      ParentalControlsService parentalControlsService) {
    // Direct assignment into a non-private field of the action; no null check is made here.
    instance.parentalControlsService = parentalControlsService;
  }
}
