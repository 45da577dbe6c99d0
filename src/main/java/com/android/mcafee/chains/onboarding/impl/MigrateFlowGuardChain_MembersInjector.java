/*
 * Sets the AppStateManager field of a MigrateFlowGuardChain. The provider is stored once by the
 * constructor or create. injectMembers draws one value from it on each call and the static setter
 * assigns it directly, with no null checks along the way.
 */
package com.android.mcafee.chains.onboarding.impl;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MigrateFlowGuardChain_MembersInjector implements MembersInjector<MigrateFlowGuardChain> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public MigrateFlowGuardChain_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<MigrateFlowGuardChain> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new MigrateFlowGuardChain_MembersInjector(appStateManagerProvider);
  }

  /**
   * If the provider's get() throws, the field keeps its previous value, which for a new chain is
   * whatever the chain itself set.
   */
  @Override
  public void injectMembers(MigrateFlowGuardChain instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.chains.onboarding.impl.MigrateFlowGuardChain.mAppStateManager")
  public static void injectMAppStateManager(MigrateFlowGuardChain instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
