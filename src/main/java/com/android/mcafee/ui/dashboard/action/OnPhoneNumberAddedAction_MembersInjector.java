/*
 * Assigns the local state manager field of an OnPhoneNumberAddedAction from a single provider.
 * create builds the injector, and injectMembers passes the provider's value to the static setter,
 * which writes the field.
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
public final class OnPhoneNumberAddedAction_MembersInjector implements MembersInjector<OnPhoneNumberAddedAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public OnPhoneNumberAddedAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<OnPhoneNumberAddedAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new OnPhoneNumberAddedAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(OnPhoneNumberAddedAction instance) {
    // The provider is asked once per call, and a later injection of the same action overwrites the
    // earlier manager.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.OnPhoneNumberAddedAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(OnPhoneNumberAddedAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    // Direct assignment means the field must be reachable from this package, and a null manager is
    // stored without a check.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
