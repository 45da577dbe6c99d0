/*
 * Supplies a SendPhoneNumberBottomSheet with three dependencies after construction: a
 * ViewModelProvider.Factory, a UserInfoProvider and a CommonPhoneUtils. The three providers are
 * fixed when the injector is built. injectMembers takes one value from each and passes it to a
 * separate static setter per field. The setters assign the sheet's fields directly, so the fields
 * hold null until injectMembers runs.
 */
package com.android.mcafee.activation.phonenumberverification;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SendPhoneNumberBottomSheet_MembersInjector implements MembersInjector<SendPhoneNumberBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This is a Provider of a type already called UserInfoProvider; its get yields the
   * UserInfoProvider that is stored on the sheet.
   */
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public SendPhoneNumberBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<SendPhoneNumberBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new SendPhoneNumberBottomSheet_MembersInjector(viewModelFactoryProvider, userInfoProviderProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(SendPhoneNumberBottomSheet instance) {
    // The injection order is the view model factory, then user info, then the phone utilities. If
    // an earlier get throws, the later fields stay null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.SendPhoneNumberBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(SendPhoneNumberBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.SendPhoneNumberBottomSheet.userInfoProvider")
  public static void injectUserInfoProvider(SendPhoneNumberBottomSheet instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.SendPhoneNumberBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(SendPhoneNumberBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    // This overwrites any earlier value, so a second injectMembers call replaces all three fields
    // with new provider results.
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
