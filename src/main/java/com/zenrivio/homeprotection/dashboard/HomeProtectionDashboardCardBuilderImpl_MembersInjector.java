/*
 * Sets the commonPhoneUtils field of a HomeProtectionDashboardCardBuilderImpl that already exists,
 * using a Dagger Provider. injectMembers pulls one value from the provider and hands it to the
 * static setter, which assigns the field directly.
 */
package com.zenrivio.homeprotection.dashboard;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeProtectionDashboardCardBuilderImpl_MembersInjector implements MembersInjector<HomeProtectionDashboardCardBuilderImpl> {
  /**
   * Queried on every injectMembers call, so whether all builders receive the same CommonPhoneUtils
   * depends on how that binding is scoped.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public HomeProtectionDashboardCardBuilderImpl_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<HomeProtectionDashboardCardBuilderImpl> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new HomeProtectionDashboardCardBuilderImpl_MembersInjector(commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(HomeProtectionDashboardCardBuilderImpl instance) {
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.dashboard.HomeProtectionDashboardCardBuilderImpl.commonPhoneUtils")
  public static void injectCommonPhoneUtils(HomeProtectionDashboardCardBuilderImpl instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
