/*
 * Injects two fields into an existing UpsellExploreFeatureFragment. The constructor stores a
 * provider for each field. injectMembers asks each provider for a value and assigns it through a
 * static per-field setter. It takes the same two dependencies, in the same order, as the catalog
 * fragment's injector.
 */
package com.zenrivio.billingui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpsellExploreFeatureFragment_MembersInjector implements MembersInjector<UpsellExploreFeatureFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public UpsellExploreFeatureFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached. Two injectors built from the same
   * providers behave alike only as far as those providers return the same values.
   */
  public static MembersInjector<UpsellExploreFeatureFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new UpsellExploreFeatureFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  /**
   * Both get() calls happen on every injection, so a provider that builds new objects gives this
   * fragment fresh ones each time.
   */
  @Override
  public void injectMembers(UpsellExploreFeatureFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The instance must be non-null. The value is assigned as given, null included.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.UpsellExploreFeatureFragment.viewModelFactory")
  public static void injectViewModelFactory(UpsellExploreFeatureFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.UpsellExploreFeatureFragment.mAppStateManager")
  public static void injectMAppStateManager(UpsellExploreFeatureFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
