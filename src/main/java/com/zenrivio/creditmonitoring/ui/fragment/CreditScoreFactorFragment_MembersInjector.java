/*
 * Injects a CreditScoreFactorFragment with a FeatureManager and an AppStateManager; unlike the
 * other injectors in this package, it involves no view-model factory. injectMembers takes one
 * value from each provider, feature manager first, and writes it through the static setter for
 * that field.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditScoreFactorFragment_MembersInjector implements MembersInjector<CreditScoreFactorFragment> {
  /**
   * First of the two providers and the first one read in injectMembers.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public CreditScoreFactorFragment_MembersInjector(
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<CreditScoreFactorFragment> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CreditScoreFactorFragment_MembersInjector(featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(CreditScoreFactorFragment instance) {
    // Two get() calls per injection. A throw from the first leaves both fields as they were; a
    // throw from the second leaves only mFeatureManager set.
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditScoreFactorFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditScoreFactorFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditScoreFactorFragment.mAppStateManager")
  public static void injectMAppStateManager(CreditScoreFactorFragment instance,
      AppStateManager mAppStateManager) {
    // Stores the reference as passed, null included.
    instance.mAppStateManager = mAppStateManager;
  }
}
