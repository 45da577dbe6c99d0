/*
 * Sets three dependencies on a TrustedWifiAddToListFragment after it exists: an AppStateManager, a
 * ViewModelProvider.Factory and a FeatureManager. The injector holds one Provider per dependency,
 * passed in that fixed order to create or the constructor. injectMembers fetches from each
 * Provider in turn and hands the result to a static setter, which writes the matching field on the
 * fragment.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi;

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
public final class TrustedWifiAddToListFragment_MembersInjector implements MembersInjector<TrustedWifiAddToListFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Asked once per injectMembers call, not at construction time, so building the injector does not
   * create a factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public TrustedWifiAddToListFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<TrustedWifiAddToListFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new TrustedWifiAddToListFragment_MembersInjector(appStateManagerProvider, viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(TrustedWifiAddToListFragment instance) {
    // Fields are filled one after another. If a Provider's get throws, the fields set before it
    // keep their new values and the later ones are left as they were.
    injectMStateManager(instance, appStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Each setter only assigns and makes no null check, so a null handed in is stored as is.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiAddToListFragment.mStateManager")
  public static void injectMStateManager(TrustedWifiAddToListFragment instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiAddToListFragment.viewModelFactory")
  public static void injectViewModelFactory(TrustedWifiAddToListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiAddToListFragment.mFeatureManager")
  public static void injectMFeatureManager(TrustedWifiAddToListFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
