/*
 * Supplies the CommonPhoneUtils held in an InternetConnectivityCheckChain's mCommonPhoneUtils
 * field. The provider passed to the constructor or create is stored unchanged. injectMembers takes
 * one value from it per call and hands it to the static setter, which assigns the field.
 */
package com.android.mcafee.chains.onboarding.impl;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InternetConnectivityCheckChain_MembersInjector implements MembersInjector<InternetConnectivityCheckChain> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public InternetConnectivityCheckChain_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<InternetConnectivityCheckChain> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new InternetConnectivityCheckChain_MembersInjector(commonPhoneUtilsProvider);
  }

  /**
   * The provider is not called until this method runs, so building the injector has no side
   * effects. A null provider surfaces here as a NullPointerException rather than at construction.
   */
  @Override
  public void injectMembers(InternetConnectivityCheckChain instance) {
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  /**
   * No null check and no copy: the exact reference the caller passes becomes the chain's field
   * value.
   */
  @InjectedFieldSignature("com.android.mcafee.chains.onboarding.impl.InternetConnectivityCheckChain.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(InternetConnectivityCheckChain instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }
}
