/*
 * Sets three fields on an existing IdentityBreachGroupDetailFragment: CommonPhoneUtils,
 * ProductSettings and the view-model factory. Each dependency has a provider kept by the
 * constructor. injectMembers reads the providers in that order and hands each value to a static
 * setter that assigns one field. Here the factory comes last, so the phone utilities and product
 * settings are already set when the factory is written.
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
public final class IdentityBreachGroupDetailFragment_MembersInjector implements MembersInjector<IdentityBreachGroupDetailFragment> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The argument order is phone utilities, product settings, then factory, matching create. The
  // constructor does not validate any of them.
  public IdentityBreachGroupDetailFragment_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityBreachGroupDetailFragment> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityBreachGroupDetailFragment_MembersInjector(commonPhoneUtilsProvider, productSettingsProvider, viewModelFactoryProvider);
  }

  // Each get runs just before its own write, so a throwing provider leaves earlier fields
  // assigned. For example, if the product settings provider fails, commonPhoneUtils is set while
  // mProductSettings and viewModelFactory keep their prior values.
  @Override
  public void injectMembers(IdentityBreachGroupDetailFragment instance) {
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityBreachGroupDetailFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(IdentityBreachGroupDetailFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityBreachGroupDetailFragment.mProductSettings")
  public static void injectMProductSettings(IdentityBreachGroupDetailFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  // Assigns the factory as given, null included, overwriting any earlier value.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityBreachGroupDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentityBreachGroupDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
