/*
 * Writes the single AppStateManager field of a LaunchVSMCelebrationAction that already exists.
 * injectMembers calls the stored provider and passes the value to a public static setter, which is
 * also usable directly when the caller already holds an AppStateManager.
 */
package com.android.mcafee.action;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LaunchVSMCelebrationAction_MembersInjector implements MembersInjector<LaunchVSMCelebrationAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public LaunchVSMCelebrationAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<LaunchVSMCelebrationAction> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new LaunchVSMCelebrationAction_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(LaunchVSMCelebrationAction instance) {
    // A fresh get() runs on every call, and any value already in mAppStateManager is replaced by
    // the new one.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.action.LaunchVSMCelebrationAction.mAppStateManager")
  public static void injectMAppStateManager(LaunchVSMCelebrationAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
