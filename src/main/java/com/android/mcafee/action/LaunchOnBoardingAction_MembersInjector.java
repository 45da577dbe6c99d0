/*
 * Supplies a LaunchOnBoardingAction with an AppStateManager and a FeatureManager after the object
 * exists. The two providers are stored from construction and resolved each time injectMembers
 * runs. Each value is written into its field through a static setter that can also be called
 * directly to set just that field.
 */
package com.android.mcafee.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LaunchOnBoardingAction_MembersInjector implements MembersInjector<LaunchOnBoardingAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public LaunchOnBoardingAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<LaunchOnBoardingAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new LaunchOnBoardingAction_MembersInjector(appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(LaunchOnBoardingAction instance) {
    // The app state manager is written before the feature manager. A failure in the feature
    // manager provider leaves mAppStateManager updated and mFeatureManager unchanged.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.action.LaunchOnBoardingAction.mAppStateManager")
  public static void injectMAppStateManager(LaunchOnBoardingAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Assigns the field directly, replacing any earlier value; a null value is stored as it is.
   */
  @InjectedFieldSignature("com.android.mcafee.action.LaunchOnBoardingAction.mFeatureManager")
  public static void injectMFeatureManager(LaunchOnBoardingAction instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
