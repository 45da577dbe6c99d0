/*
 * Fills the single AppStateManager field of an ActionRetryAnomousToken. injectMembers reads the
 * stored provider and assigns the result through a static setter. The setter can also be called
 * directly with an AppStateManager the caller already holds.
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
public final class ActionRetryAnomousToken_MembersInjector implements MembersInjector<ActionRetryAnomousToken> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionRetryAnomousToken_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionRetryAnomousToken> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionRetryAnomousToken_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionRetryAnomousToken instance) {
    // The provider is read once per call, so injecting the same instance twice replaces the field
    // with whatever the provider returns the second time.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Direct assignment, which needs mAppStateManager to be visible from this package.
   */
  @InjectedFieldSignature("com.android.mcafee.action.ActionRetryAnomousToken.mAppStateManager")
  public static void injectMAppStateManager(ActionRetryAnomousToken instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
