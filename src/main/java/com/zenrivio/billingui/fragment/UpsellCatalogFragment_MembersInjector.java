/*
 * Fills the viewModelFactory and mAppStateManager fields of an existing UpsellCatalogFragment. It
 * keeps one provider per field. Each injectMembers call asks each provider for one value and
 * writes it through a static setter that assigns the field directly.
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
public final class UpsellCatalogFragment_MembersInjector implements MembersInjector<UpsellCatalogFragment> {
  /**
   * Fixed at construction. A null provider is not caught here; it fails with NullPointerException
   * only when injectMembers calls get().
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public UpsellCatalogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<UpsellCatalogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new UpsellCatalogFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  /**
   * The view model factory is set before the app state manager. Each call fetches fresh values
   * from both providers and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(UpsellCatalogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.UpsellCatalogFragment.viewModelFactory")
  public static void injectViewModelFactory(UpsellCatalogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes this one field without running the whole injector. The annotation names the target
   * field.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.UpsellCatalogFragment.mAppStateManager")
  public static void injectMAppStateManager(UpsellCatalogFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
