/*
 * Prepares a NorthStarDWSIntroductionFragment by filling three fields: its view-model factory, a
 * ProductSettings and an AppStateManager. The providers are fixed at construction; injectMembers
 * draws one value from each in turn and passes it to the static setter for that field.
 */
package com.android.mcafee.identity.ui.north_star.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStarDWSIntroductionFragment_MembersInjector implements MembersInjector<NorthStarDWSIntroductionFragment> {
  /**
   * Each provider is read only inside injectMembers, never at construction, so building this
   * injector does not create any of the three dependencies.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NorthStarDWSIntroductionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * A static factory that mirrors the three-argument constructor.
   */
  public static MembersInjector<NorthStarDWSIntroductionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NorthStarDWSIntroductionFragment_MembersInjector(viewModelFactoryProvider, productSettingsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarDWSIntroductionFragment instance) {
    // get() is called anew for each fragment, so a provider that builds new objects gives every
    // fragment its own instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSIntroductionFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarDWSIntroductionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSIntroductionFragment.mProductSettings")
  public static void injectMProductSettings(NorthStarDWSIntroductionFragment instance,
      ProductSettings mProductSettings) {
    // The field is mProductSettings, prefixed, unlike productSettings in the sibling fragments;
    // the setter name injectMProductSettings follows it.
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSIntroductionFragment.mAppStateManager")
  public static void injectMAppStateManager(NorthStarDWSIntroductionFragment instance,
      AppStateManager mAppStateManager) {
    // This is a plain assignment with no copying or checking, so the fragment holds the same
    // reference the provider returned.
    instance.mAppStateManager = mAppStateManager;
  }
}
