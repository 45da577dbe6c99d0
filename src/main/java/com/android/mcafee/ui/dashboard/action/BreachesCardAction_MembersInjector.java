/*
 * Assigns the local state manager field of a BreachesCardAction. create wraps the constructor,
 * injectMembers reads the single provider, and the static setter writes the value into the field.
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
public final class BreachesCardAction_MembersInjector implements MembersInjector<BreachesCardAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public BreachesCardAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<BreachesCardAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new BreachesCardAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(BreachesCardAction instance) {
    // Each call performs one get(), so a second injection of the same card action overwrites the
    // manager from the first.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.BreachesCardAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(BreachesCardAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    // No null check is made: whatever the caller passes, including null, becomes the field's
    // value.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
