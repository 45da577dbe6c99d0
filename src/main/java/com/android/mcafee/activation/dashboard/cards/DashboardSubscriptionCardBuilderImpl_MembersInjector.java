/*
 * Fills the ConfigManager field of a DashboardSubscriptionCardBuilderImpl through Dagger's
 * MembersInjector contract. create or the constructor stores a Provider, and injectMembers takes
 * one value from it per call and passes it to the static helper, which assigns the field directly.
 */
package com.android.mcafee.activation.dashboard.cards;

import com.android.mcafee.providers.ConfigManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class DashboardSubscriptionCardBuilderImpl_MembersInjector implements MembersInjector<DashboardSubscriptionCardBuilderImpl> {
  private final Provider<ConfigManager> mConfigManagerProvider;

  public DashboardSubscriptionCardBuilderImpl_MembersInjector(
      Provider<ConfigManager> mConfigManagerProvider) {
    this.mConfigManagerProvider = mConfigManagerProvider;
  }

  public static MembersInjector<DashboardSubscriptionCardBuilderImpl> create(
      Provider<ConfigManager> mConfigManagerProvider) {
    return new DashboardSubscriptionCardBuilderImpl_MembersInjector(mConfigManagerProvider);
  }

  @Override
  public void injectMembers(DashboardSubscriptionCardBuilderImpl instance) {
    injectMConfigManager(instance, mConfigManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.dashboard.cards.DashboardSubscriptionCardBuilderImpl.mConfigManager")
  public static void injectMConfigManager(DashboardSubscriptionCardBuilderImpl instance,
      ConfigManager mConfigManager) {
    // This is a plain field assignment, so it replaces any value already there and needs
    // mConfigManager to be non-private and non-final in the target class.
    instance.mConfigManager = mConfigManager;
  }
}
