/*
 * Fills the two injectable fields of an ActionVSMGetThreatsCount object from two Providers held
 * since construction. A caller builds the injector with create or the constructor, then calls
 * injectMembers on an already constructed instance. Each call asks each Provider for a value and
 * writes it straight into the instance's field. The static inject methods let a caller set one
 * field alone without holding an injector.
 */
package com.zenrivio.vsm.actions;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.vsm.VSMManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionVSMGetThreatsCount_MembersInjector implements MembersInjector<ActionVSMGetThreatsCount> {
  private final Provider<VSMManager> vsmManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionVSMGetThreatsCount_MembersInjector(Provider<VSMManager> vsmManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionVSMGetThreatsCount> create(
      Provider<VSMManager> vsmManagerProvider, Provider<AppStateManager> appStateManagerProvider) {
    return new ActionVSMGetThreatsCount_MembersInjector(vsmManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMGetThreatsCount instance) {
    // The Providers are queried only here, not in the constructor, so each injection pulls values
    // at call time. The VSMManager field is written before the AppStateManager one, so an
    // exception from the second get leaves the first field already set.
    injectMVsmManager(instance, vsmManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMGetThreatsCount.mVsmManager")
  public static void injectMVsmManager(ActionVSMGetThreatsCount instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMGetThreatsCount.mAppStateManager")
  public static void injectMAppStateManager(ActionVSMGetThreatsCount instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
