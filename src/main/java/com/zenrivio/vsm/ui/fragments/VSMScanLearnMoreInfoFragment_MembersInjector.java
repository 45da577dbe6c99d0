/*
 * Injects three fields into a VSMScanLearnMoreInfoFragment: view-model factory, app state manager
 * and product settings. Providers are handed in once and kept final; every injectMembers call
 * queries each in that order and passes the value to a static setter that assigns one field. The
 * setters are public so a single field can be set without the providers.
 */
package com.zenrivio.vsm.ui.fragments;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMScanLearnMoreInfoFragment_MembersInjector implements MembersInjector<VSMScanLearnMoreInfoFragment> {
  // Not checked for null at construction; the failure would appear on the first get call inside
  // injectMembers.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  public VSMScanLearnMoreInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<ProductSettings> mProductSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
  }

  // Same result as the constructor, returned as the interface type.
  public static MembersInjector<VSMScanLearnMoreInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<ProductSettings> mProductSettingsProvider) {
    return new VSMScanLearnMoreInfoFragment_MembersInjector(viewModelFactoryProvider, mAppStateManagerProvider, mProductSettingsProvider);
  }

  @Override
  public void injectMembers(VSMScanLearnMoreInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMScanLearnMoreInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(VSMScanLearnMoreInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMScanLearnMoreInfoFragment.mAppStateManager")
  public static void injectMAppStateManager(VSMScanLearnMoreInfoFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  // Writes the field directly, so it must stay non-private and the annotation must keep matching
  // its name.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMScanLearnMoreInfoFragment.mProductSettings")
  public static void injectMProductSettings(VSMScanLearnMoreInfoFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }
}
