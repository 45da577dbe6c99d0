/*
 * Sets the local state manager field of a LocationPermissionCardAction. create wraps the
 * constructor, injectMembers fetches one manager from the provider, and the static setter assigns
 * it to the field.
 */
package com.android.mcafee.ui.dashboard.action;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationPermissionCardAction_MembersInjector implements MembersInjector<LocationPermissionCardAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public LocationPermissionCardAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<LocationPermissionCardAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new LocationPermissionCardAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(LocationPermissionCardAction instance) {
    // A new get() runs on each call, so repeated injection of the same action replaces the manager
    // set before.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.LocationPermissionCardAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(LocationPermissionCardAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    // The setter is public and static, so other code can set this field directly without a
    // provider; null is stored unchecked.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
