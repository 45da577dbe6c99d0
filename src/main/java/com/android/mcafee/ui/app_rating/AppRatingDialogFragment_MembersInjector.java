/*
 * Performs field injection on an AppRatingDialogFragment that already exists: injectMembers takes
 * a ProductSettings from the provider and writes it into the fragment's mProductSettings field.
 * The fragment must be injected before it reads that field, or it sees the Java default of null.
 */
package com.android.mcafee.ui.app_rating;

import com.android.mcafee.productsettings.ProductSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingDialogFragment_MembersInjector implements MembersInjector<AppRatingDialogFragment> {
  private final Provider<ProductSettings> productSettingsProvider;

  public AppRatingDialogFragment_MembersInjector(Provider<ProductSettings> productSettingsProvider) {
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<AppRatingDialogFragment> create(
      Provider<ProductSettings> productSettingsProvider) {
    return new AppRatingDialogFragment_MembersInjector(productSettingsProvider);
  }

  @Override
  public void injectMembers(AppRatingDialogFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice overwrites
    // the field with whatever the provider returns at that moment.
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.app_rating.AppRatingDialogFragment.mProductSettings")
  public static void injectMProductSettings(AppRatingDialogFragment instance,
      ProductSettings mProductSettings) {
    // A direct field write, so mProductSettings must stay non-private and visible from this
    // package; making it private would stop this line from compiling.
    instance.mProductSettings = mProductSettings;
  }
}
