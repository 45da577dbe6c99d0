/*
 * Gives a BackgroundUpgradeFlowChain its OrchestrationFactory. One provider is stored at
 * construction and consulted only when injectMembers runs. injectMembers then writes the factory
 * it gets straight into the chain's field through the static setter.
 */
package com.android.mcafee.chains.onboarding.impl;

import com.android.mcafee.orchestration.OrchestrationFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BackgroundUpgradeFlowChain_MembersInjector implements MembersInjector<BackgroundUpgradeFlowChain> {
  private final Provider<OrchestrationFactory> orchestrationFactoryProvider;

  public BackgroundUpgradeFlowChain_MembersInjector(
      Provider<OrchestrationFactory> orchestrationFactoryProvider) {
    this.orchestrationFactoryProvider = orchestrationFactoryProvider;
  }

  public static MembersInjector<BackgroundUpgradeFlowChain> create(
      Provider<OrchestrationFactory> orchestrationFactoryProvider) {
    return new BackgroundUpgradeFlowChain_MembersInjector(orchestrationFactoryProvider);
  }

  /**
   * Injection acts on an object that already exists, so the chain's constructor runs before this
   * field is set. Only code that runs after injectMembers can rely on the field being filled.
   */
  @Override
  public void injectMembers(BackgroundUpgradeFlowChain instance) {
    injectMOrchestrationFactory(instance, orchestrationFactoryProvider.get());
  }

  /**
   * A plain assignment with no null check, so whatever the provider yields, null included, is
   * stored.
   */
  @InjectedFieldSignature("com.android.mcafee.chains.onboarding.impl.BackgroundUpgradeFlowChain.mOrchestrationFactory")
  public static void injectMOrchestrationFactory(BackgroundUpgradeFlowChain instance,
      OrchestrationFactory mOrchestrationFactory) {
    instance.mOrchestrationFactory = mOrchestrationFactory;
  }
}
