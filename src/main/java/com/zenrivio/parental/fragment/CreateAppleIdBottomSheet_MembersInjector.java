/*
 * Assigns the bottom sheet's commonPhoneUtils from a stored Provider: create or the constructor
 * keeps the provider, injectMembers calls get once, and the static setter writes the field
 * directly.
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
public final class CreateAppleIdBottomSheet_MembersInjector implements MembersInjector<CreateAppleIdBottomSheet> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public CreateAppleIdBottomSheet_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<CreateAppleIdBottomSheet> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CreateAppleIdBottomSheet_MembersInjector(commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(CreateAppleIdBottomSheet instance) {
    // The provider is resolved here rather than at construction, so a null or failing provider
    // only surfaces when an instance is injected.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.CreateAppleIdBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(CreateAppleIdBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    // Also usable alone to set the field without a provider.
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
