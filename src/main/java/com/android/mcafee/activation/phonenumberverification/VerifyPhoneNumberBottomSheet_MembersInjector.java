/*
 * Completes a VerifyPhoneNumberBottomSheet by setting three fields: viewModelFactory,
 * commonPhoneUtils and userInfoProvider. The constructor or create keeps one Provider for each.
 * injectMembers resolves them in that order and hands each value to its own static setter. Each
 * setter assigns its field directly with no checks, so the sheet relies on injectMembers having
 * run before it reads any of them.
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
public final class VerifyPhoneNumberBottomSheet_MembersInjector implements MembersInjector<VerifyPhoneNumberBottomSheet> {
  /**
   * The providers are final and set once, so changing which instances get injected means building
   * a new injector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public VerifyPhoneNumberBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<VerifyPhoneNumberBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new VerifyPhoneNumberBottomSheet_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, userInfoProviderProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneNumberBottomSheet instance) {
    // This order differs from SendPhoneNumberBottomSheet, which sets userInfoProvider before
    // commonPhoneUtils. Nothing here depends on the order, since each setter touches only its own
    // field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.VerifyPhoneNumberBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(VerifyPhoneNumberBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.VerifyPhoneNumberBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(VerifyPhoneNumberBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.VerifyPhoneNumberBottomSheet.userInfoProvider")
  public static void injectUserInfoProvider(VerifyPhoneNumberBottomSheet instance,
      UserInfoProvider userInfoProvider) {
    // This is the last field set. If any earlier get threw, this field is still null.
    instance.userInfoProvider = userInfoProvider;
  }
}
