/*
 * Sets three fields on an AddEmailBottomSheet for Dagger: its ViewModelProvider.Factory, a
 * CommonPhoneUtils and a ProductSettings. The constructor, or the equivalent static create(),
 * stores one provider per field. injectMembers then asks each provider for a value and passes it
 * to the matching public static inject method, which writes the field directly. Those static
 * methods can also be called one by one with values already at hand.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddEmailBottomSheet_MembersInjector implements MembersInjector<AddEmailBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  // Parameters arrive in the same order injectMembers later uses, and each is stored without being
  // read, so no dependency is obtained until injection runs.
  public AddEmailBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> mProductSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
  }

  public static MembersInjector<AddEmailBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> mProductSettingsProvider) {
    return new AddEmailBottomSheet_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, mProductSettingsProvider);
  }

  @Override
  public void injectMembers(AddEmailBottomSheet instance) {
    // Fields are set in this fixed order, with one provider call each. If a provider throws, the
    // fields assigned before it keep their new values and the rest are left as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.AddEmailBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(AddEmailBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.AddEmailBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(AddEmailBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.AddEmailBottomSheet.mProductSettings")
  public static void injectMProductSettings(AddEmailBottomSheet instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }
}
