/*
 * Supplies the credit score overview fragment with its view-model factory, feature manager and app
 * state manager through Dagger's MembersInjector contract. The constructor only stores three
 * providers. Each injectMembers call asks every provider for a value and hands it to a static
 * setter that writes it into the fragment. The fragment must be injected before it reads any of
 * these fields.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditScoreOverviewFragment_MembersInjector implements MembersInjector<CreditScoreOverviewFragment> {
  /**
   * A Provider rather than a resolved value, so get() runs again on every injectMembers call
   * instead of once at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public CreditScoreOverviewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<CreditScoreOverviewFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Static factory that does nothing beyond calling the constructor with the same three
    // providers in the same order.
    return new CreditScoreOverviewFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(CreditScoreOverviewFragment instance) {
    // Fields are filled top to bottom; if a get() call throws, the fields after it keep whatever
    // the fragment already held.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditScoreOverviewFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditScoreOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so the fragment field cannot be private; a null argument is stored as
    // is, with no check.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditScoreOverviewFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditScoreOverviewFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditScoreOverviewFragment.mAppStateManager")
  public static void injectMAppStateManager(CreditScoreOverviewFragment instance,
      AppStateManager mAppStateManager) {
    // Passing a null instance fails here with a NullPointerException.
    instance.mAppStateManager = mAppStateManager;
  }
}
