/*
 * Sets the two injectable fields of a ConfirmRemovePhoneNumberBottomSheet, its ViewModel factory
 * and phone utilities, from providers stored at construction. injectMembers fetches each value
 * once per call, factory first, and passes it to a static setter that assigns the field directly.
 * The setters are public, so each field can also be set alone.
 */
package com.android.mcafee.usermanagement.myaccount;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata records that neither injected field carries a qualifier annotation.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConfirmRemovePhoneNumberBottomSheet_MembersInjector implements MembersInjector<ConfirmRemovePhoneNumberBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public ConfirmRemovePhoneNumberBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<ConfirmRemovePhoneNumberBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // This is equivalent to calling the constructor. Neither one checks its arguments, so a null
    // provider only fails later, at get inside injectMembers.
    return new ConfirmRemovePhoneNumberBottomSheet_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(ConfirmRemovePhoneNumberBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This runs after the factory has been assigned. An exception here leaves viewModelFactory
    // already set and commonPhoneUtils untouched.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.ConfirmRemovePhoneNumberBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(ConfirmRemovePhoneNumberBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.ConfirmRemovePhoneNumberBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(ConfirmRemovePhoneNumberBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
