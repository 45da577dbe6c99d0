/*
 * Sets three fields on a DWSAddPhoneNumberBottomSheet for Dagger: its ViewModelProvider.Factory, a
 * CommonPhoneUtils and a ProductSettings. Providers stay unread from construction, through the
 * constructor or create(), until injectMembers asks each for one value. It passes each value to
 * the matching public static inject method, which writes the field directly. Each such method sets
 * one field only and can be called with a value obtained elsewhere.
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
public final class DWSAddPhoneNumberBottomSheet_MembersInjector implements MembersInjector<DWSAddPhoneNumberBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  // Parameter order matches the order in which injectMembers assigns the fields, and create()
  // forwards its arguments in that same order.
  public DWSAddPhoneNumberBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> mProductSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
  }

  public static MembersInjector<DWSAddPhoneNumberBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> mProductSettingsProvider) {
    return new DWSAddPhoneNumberBottomSheet_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, mProductSettingsProvider);
  }

  @Override
  public void injectMembers(DWSAddPhoneNumberBottomSheet instance) {
    // Each injection makes one provider call per field. If commonPhoneUtilsProvider throws,
    // viewModelFactory is already assigned and mProductSettings is left untouched, keeping its
    // previous value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSAddPhoneNumberBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(DWSAddPhoneNumberBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSAddPhoneNumberBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(DWSAddPhoneNumberBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSAddPhoneNumberBottomSheet.mProductSettings")
  public static void injectMProductSettings(DWSAddPhoneNumberBottomSheet instance,
      ProductSettings mProductSettings) {
    // This is a plain assignment, so a null from the provider is stored as null.
    instance.mProductSettings = mProductSettings;
  }
}
