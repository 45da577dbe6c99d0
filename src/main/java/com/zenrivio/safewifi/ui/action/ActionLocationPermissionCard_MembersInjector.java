/*
 * Sets the mAppLocalStateManager field of an existing ActionLocationPermissionCard to an
 * AppLocalStateManager. create() and the constructor only keep the provider. injectMembers() asks
 * it once per call and passes the result to the static injectMAppLocalStateManager(), which
 * callers may also use directly.
 */
package com.zenrivio.safewifi.ui.action;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionLocationPermissionCard_MembersInjector implements MembersInjector<ActionLocationPermissionCard> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public ActionLocationPermissionCard_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<ActionLocationPermissionCard> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new ActionLocationPermissionCard_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionLocationPermissionCard instance) {
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  // Neither argument is checked for null, so a null instance throws NullPointerException at the
  // assignment.
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionLocationPermissionCard.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(ActionLocationPermissionCard instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
