/*
 * Supplies the bottom sheet's commonPhoneUtils field from a Provider: the constructor or create
 * stores the provider, and each injectMembers call pulls one value from it and hands it to the
 * static setter, which writes the field directly.
 */
package com.zenrivio.parental.fragment;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddAppleIdBottomSheet_MembersInjector implements MembersInjector<AddAppleIdBottomSheet> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public AddAppleIdBottomSheet_MembersInjector(Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<AddAppleIdBottomSheet> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new AddAppleIdBottomSheet_MembersInjector(commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(AddAppleIdBottomSheet instance) {
    // get is called on every injection, so the instance receives whatever the provider yields at
    // that moment; a null provider fails here, not at construction.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.AddAppleIdBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(AddAppleIdBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
