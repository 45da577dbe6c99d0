/*
 * Fills three dependency fields of an IdentityProtectionAddAssetFragment under the Dagger
 * MembersInjector contract. The constructor only stores the three javax.inject providers, and
 * nothing is fetched from them until injectMembers runs. Each run calls every provider's get once
 * and hands the result to the matching static setter. The setters write straight into the
 * fragment's fields, so those fields cannot be private to the fragment class.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.util.CommonPhoneUtils;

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
public final class IdentityProtectionAddAssetFragment_MembersInjector implements MembersInjector<IdentityProtectionAddAssetFragment> {
  // Kept as a provider rather than a resolved object, so each injectMembers call makes its own
  // get. Whether that yields a new or a shared CommonPhoneUtils depends on how the binding is
  // scoped in the component.
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentityProtectionAddAssetFragment_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityProtectionAddAssetFragment> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityProtectionAddAssetFragment_MembersInjector(commonPhoneUtilsProvider, productSettingsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IdentityProtectionAddAssetFragment instance) {
    // Fields are set in this order, with each get made just before its write. If a provider
    // throws, the fields before it stay set and the later ones keep their earlier values. A null
    // instance fails with NullPointerException in the first setter.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityProtectionAddAssetFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(IdentityProtectionAddAssetFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityProtectionAddAssetFragment.mProductSettings")
  public static void injectMProductSettings(IdentityProtectionAddAssetFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityProtectionAddAssetFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentityProtectionAddAssetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
