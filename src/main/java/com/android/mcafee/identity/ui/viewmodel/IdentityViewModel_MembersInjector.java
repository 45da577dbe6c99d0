/*
 * Sets mFeatureManager and mProductSettings on an IdentityViewModel that has already been built.
 * injectMembers reads the two held providers and calls the static setters. The view model's
 * factory uses the same setters after construction.
 */
package com.android.mcafee.identity.ui.viewmodel;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentityViewModel_MembersInjector implements MembersInjector<IdentityViewModel> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public IdentityViewModel_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<IdentityViewModel> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new IdentityViewModel_MembersInjector(featureManagerProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(IdentityViewModel instance) {
    // The feature manager goes first, then product settings. Each call reads fresh values and
    // overwrites both fields.
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  /**
   * Direct field write, so mFeatureManager must stay non-private and visible to this package. The
   * annotation names the target field.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.IdentityViewModel.mFeatureManager")
  public static void injectMFeatureManager(IdentityViewModel instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * Same rule for mProductSettings: it is written directly on the instance.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.IdentityViewModel.mProductSettings")
  public static void injectMProductSettings(IdentityViewModel instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }
}
