/*
 * Populates the fragment's commonPhoneUtils field from a Provider of CommonPhoneUtils;
 * injectMembers fetches one value per call and passes it to the static setter, which assigns it
 * with no checks.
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
public final class CreateAppleIdFragment_MembersInjector implements MembersInjector<CreateAppleIdFragment> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public CreateAppleIdFragment_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<CreateAppleIdFragment> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CreateAppleIdFragment_MembersInjector(commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(CreateAppleIdFragment instance) {
    // Calling injectMembers again overwrites the field with a new get result, whatever the
    // provider returns on that call.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.CreateAppleIdFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(CreateAppleIdFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // The field must not be private, since it is written directly from this class.
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
