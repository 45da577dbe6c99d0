/*
 * Assigns an AppLocalStateManager from a Provider to the mAppLocalStateManager field of an
 * existing AddUnsafeWifiCardAction. injectMembers is the provider-driven path and
 * injectMAppLocalStateManager is the direct one. The first calls the second, so the field write
 * happens in just one place.
 */
package com.android.mcafee.ui.dashboard.ruleengine.actions;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddUnsafeWifiCardAction_MembersInjector implements MembersInjector<AddUnsafeWifiCardAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public AddUnsafeWifiCardAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<AddUnsafeWifiCardAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new AddUnsafeWifiCardAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(AddUnsafeWifiCardAction instance) {
    // Each injectMembers call makes one provider lookup. The action is not checked for null, so
    // passing null fails at the field write with a NullPointerException.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.ruleengine.actions.AddUnsafeWifiCardAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(AddUnsafeWifiCardAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
