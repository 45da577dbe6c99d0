/*
 * Sets the ViewModel factory and phone utilities fields of a VerifyPhoneNumberOtpBottomSheet. The
 * constructor or create stores the providers without calling them. injectMembers then calls each
 * get once, in field order, and hands the result to a public static setter that assigns the field
 * directly, replacing any earlier value.
 */
package com.android.mcafee.usermanagement.myaccount;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VerifyPhoneNumberOtpBottomSheet_MembersInjector implements MembersInjector<VerifyPhoneNumberOtpBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Because this is held as a provider, the utilities are resolved at injection time, not when the
   * injector is built.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public VerifyPhoneNumberOtpBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<VerifyPhoneNumberOtpBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new VerifyPhoneNumberOtpBottomSheet_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneNumberOtpBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The two steps are independent setters, so a caller may fill commonPhoneUtils alone by
    // calling injectCommonPhoneUtils with its own value.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.VerifyPhoneNumberOtpBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(VerifyPhoneNumberOtpBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.VerifyPhoneNumberOtpBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(VerifyPhoneNumberOtpBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    // There is no null check, so a null from the provider is stored as is.
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
