/*
 * Sets the mAppStateManager field on an existing InitializeRuleEnginePropertiesAction, using an
 * AppStateManager from a Provider. injectMembers fetches the value and hands it to the static
 * injectMAppStateManager. That method performs the plain field assignment and can also be called
 * directly with a ready value.
 */
package com.android.mcafee.ui.dashboard.ruleengine;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InitializeRuleEnginePropertiesAction_MembersInjector implements MembersInjector<InitializeRuleEnginePropertiesAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public InitializeRuleEnginePropertiesAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<InitializeRuleEnginePropertiesAction> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new InitializeRuleEnginePropertiesAction_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(InitializeRuleEnginePropertiesAction instance) {
    // Calling injectMembers again on the same action overwrites the field with whatever the
    // provider returns at that time.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.ruleengine.InitializeRuleEnginePropertiesAction.mAppStateManager")
  public static void injectMAppStateManager(InitializeRuleEnginePropertiesAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
