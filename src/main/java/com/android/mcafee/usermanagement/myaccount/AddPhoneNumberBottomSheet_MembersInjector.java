/*
 * Fills the three injectable fields of an AddPhoneNumberBottomSheet from providers kept since
 * construction. The constructor and the static create only store the providers, and nothing is
 * fetched until injectMembers runs. That method calls each provider's get once per call, in field
 * order, and hands the value to the matching static setter. Each setter writes straight into the
 * sheet's field, so those fields must be reachable from this package. A setter can also be called
 * on its own, for example to put a test double in one field.
 */
package com.android.mcafee.usermanagement.myaccount;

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
public final class AddPhoneNumberBottomSheet_MembersInjector implements MembersInjector<AddPhoneNumberBottomSheet> {
  /**
   * This provider is asked again on every injectMembers call, so whether two sheets share one
   * factory depends on how the provider is bound, not on this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public AddPhoneNumberBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userInfoProvider = userInfoProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<AddPhoneNumberBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new AddPhoneNumberBottomSheet_MembersInjector(viewModelFactoryProvider, userInfoProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(AddPhoneNumberBottomSheet instance) {
    // If any get call throws, the fields after it keep whatever they held before. A null instance
    // fails at the first field write, after the first provider has already been called.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserInfoProvider(instance, userInfoProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.AddPhoneNumberBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(AddPhoneNumberBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.AddPhoneNumberBottomSheet.userInfoProvider")
  public static void injectUserInfoProvider(AddPhoneNumberBottomSheet instance,
      UserInfoProvider userInfoProvider) {
    // This replaces any value already in the field, so a second injectMembers call overwrites all
    // three.
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.AddPhoneNumberBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(AddPhoneNumberBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
