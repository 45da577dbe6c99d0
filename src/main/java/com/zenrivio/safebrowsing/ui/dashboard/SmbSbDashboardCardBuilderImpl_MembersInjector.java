/*
 * Writes a CommonPhoneUtils into the commonPhoneUtils field of an already constructed
 * SmbSbDashboardCardBuilderImpl. create wraps the Provider, injectMembers asks it for a value on
 * every call, and the static setter assigns the field with no null check. The setter is static, so
 * code that already holds the value can call it without an injector.
 */
package com.zenrivio.safebrowsing.ui.dashboard;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmbSbDashboardCardBuilderImpl_MembersInjector implements MembersInjector<SmbSbDashboardCardBuilderImpl> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public SmbSbDashboardCardBuilderImpl_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<SmbSbDashboardCardBuilderImpl> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new SmbSbDashboardCardBuilderImpl_MembersInjector(commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(SmbSbDashboardCardBuilderImpl instance) {
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  /**
   * Assigns the argument as it is, so passing null clears the field.
   */
  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.dashboard.SmbSbDashboardCardBuilderImpl.commonPhoneUtils")
  public static void injectCommonPhoneUtils(SmbSbDashboardCardBuilderImpl instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
