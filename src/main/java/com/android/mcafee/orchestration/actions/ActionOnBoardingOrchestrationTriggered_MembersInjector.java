/*
 * Sets the mOrchestrationFactory field on an ActionOnBoardingOrchestrationTriggered object that
 * was built elsewhere. injectMembers takes one value from the provider stored at construction and
 * hands it to the static injectMOrchestrationFactory, which does only the field assignment. Code
 * that already holds a factory can call that setter without going through a provider.
 */
package com.android.mcafee.orchestration.actions;

import com.android.mcafee.orchestration.OrchestrationFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionOnBoardingOrchestrationTriggered_MembersInjector implements MembersInjector<ActionOnBoardingOrchestrationTriggered> {
  private final Provider<OrchestrationFactory> orchestrationFactoryProvider;

  public ActionOnBoardingOrchestrationTriggered_MembersInjector(
      Provider<OrchestrationFactory> orchestrationFactoryProvider) {
    this.orchestrationFactoryProvider = orchestrationFactoryProvider;
  }

  public static MembersInjector<ActionOnBoardingOrchestrationTriggered> create(
      Provider<OrchestrationFactory> orchestrationFactoryProvider) {
    return new ActionOnBoardingOrchestrationTriggered_MembersInjector(orchestrationFactoryProvider);
  }

  @Override
  public void injectMembers(ActionOnBoardingOrchestrationTriggered instance) {
    // Injecting the same object twice calls get() again and overwrites the field with the
    // provider's newer result.
    injectMOrchestrationFactory(instance, orchestrationFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.orchestration.actions.ActionOnBoardingOrchestrationTriggered.mOrchestrationFactory")
  public static void injectMOrchestrationFactory(
      ActionOnBoardingOrchestrationTriggered instance,
      OrchestrationFactory mOrchestrationFactory) {
    instance.mOrchestrationFactory = mOrchestrationFactory;
  }
}
