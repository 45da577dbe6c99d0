/*
 * Sets the single ProductSettings field of NorthStarPlanComparisonViewModel from one provider.
 * injectMembers reads the provider and delegates to the static injectMProductSettings. The view
 * model factory also calls that setter directly right after it constructs the view model.
 */
package com.android.mcafee.ui.north_star.plan_comparison;

import com.android.mcafee.productsettings.ProductSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStarPlanComparisonViewModel_MembersInjector implements MembersInjector<NorthStarPlanComparisonViewModel> {
  private final Provider<ProductSettings> productSettingsProvider;

  public NorthStarPlanComparisonViewModel_MembersInjector(
      Provider<ProductSettings> productSettingsProvider) {
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<NorthStarPlanComparisonViewModel> create(
      Provider<ProductSettings> productSettingsProvider) {
    return new NorthStarPlanComparisonViewModel_MembersInjector(productSettingsProvider);
  }

  /**
   * Calls the provider's get once per invocation. Injecting the same instance twice replaces the
   * field with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(NorthStarPlanComparisonViewModel instance) {
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.plan_comparison.NorthStarPlanComparisonViewModel.mProductSettings")
  public static void injectMProductSettings(NorthStarPlanComparisonViewModel instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }
}
