/*
 * Sets the local state manager field of a BreachPrimaryEmailVerifiedAction from one provider.
 * create builds the injector, and injectMembers fetches a manager and passes it to the static
 * setter, which assigns the field directly.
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
public final class BreachPrimaryEmailVerifiedAction_MembersInjector implements MembersInjector<BreachPrimaryEmailVerifiedAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public BreachPrimaryEmailVerifiedAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<BreachPrimaryEmailVerifiedAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new BreachPrimaryEmailVerifiedAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(BreachPrimaryEmailVerifiedAction instance) {
    // The provider is consulted afresh on each call, so re-injecting the same action replaces its
    // manager with whatever the provider now returns.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.BreachPrimaryEmailVerifiedAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(BreachPrimaryEmailVerifiedAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    // Because the field is written directly, it must be accessible from this package; null is
    // stored unchecked.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
