/*
 * Supplies the flow state and app state managers to an ActionOnRTSScanCompleted. It pulls one
 * value from each stored provider per injectMembers call and writes it straight into the target's
 * fields through the two static setters.
 */
package com.zenrivio.vsm.ui.actions;

import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionOnRTSScanCompleted_MembersInjector implements MembersInjector<ActionOnRTSScanCompleted> {
  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionOnRTSScanCompleted_MembersInjector(
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionOnRTSScanCompleted> create(
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionOnRTSScanCompleted_MembersInjector(flowStateManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionOnRTSScanCompleted instance) {
    // Flow state is written before app state. A null instance fails with NullPointerException only
    // after the first provider has already been queried, because the argument is evaluated before
    // the assignment.
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionOnRTSScanCompleted.mFlowStateManager")
  public static void injectMFlowStateManager(ActionOnRTSScanCompleted instance,
      FlowStateManager mFlowStateManager) {
    // Stores whatever the provider returned, including null, with no check. The field must be
    // reachable from this package.
    instance.mFlowStateManager = mFlowStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionOnRTSScanCompleted.mAppStateManager")
  public static void injectMAppStateManager(ActionOnRTSScanCompleted instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
