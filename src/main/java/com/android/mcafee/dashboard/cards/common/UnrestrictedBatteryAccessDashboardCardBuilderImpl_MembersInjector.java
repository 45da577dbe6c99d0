/*
 * Sets the realTimeFeatureResolver field on an UnrestrictedBatteryAccessDashboardCardBuilderImpl
 * after the object has been constructed. The provider is kept when the injector is made. Each
 * injectMembers call draws a RealTimeFeatureResolver from it and hands it to the static
 * injectRealTimeFeatureResolver. That static method performs the one field write, and callers that
 * already hold a resolver can use it directly.
 */
package com.android.mcafee.dashboard.cards.common;

import com.android.mcafee.service.RealTimeFeatureResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UnrestrictedBatteryAccessDashboardCardBuilderImpl_MembersInjector implements MembersInjector<UnrestrictedBatteryAccessDashboardCardBuilderImpl> {
  private final Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider;

  public UnrestrictedBatteryAccessDashboardCardBuilderImpl_MembersInjector(
      Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider) {
    this.realTimeFeatureResolverProvider = realTimeFeatureResolverProvider;
  }

  public static MembersInjector<UnrestrictedBatteryAccessDashboardCardBuilderImpl> create(
      Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider) {
    return new UnrestrictedBatteryAccessDashboardCardBuilderImpl_MembersInjector(realTimeFeatureResolverProvider);
  }

  @Override
  public void injectMembers(UnrestrictedBatteryAccessDashboardCardBuilderImpl instance) {
    // One provider lookup per injection, so injecting the same builder twice replaces the earlier
    // resolver with whatever the provider returns the second time.
    injectRealTimeFeatureResolver(instance, realTimeFeatureResolverProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.dashboard.cards.common.UnrestrictedBatteryAccessDashboardCardBuilderImpl.realTimeFeatureResolver")
  public static void injectRealTimeFeatureResolver(
      UnrestrictedBatteryAccessDashboardCardBuilderImpl instance,
      RealTimeFeatureResolver realTimeFeatureResolver) {
    // This assigns the field directly, so the field cannot be private. The earlier value, if any,
    // is overwritten without a check.
    instance.realTimeFeatureResolver = realTimeFeatureResolver;
  }
}
