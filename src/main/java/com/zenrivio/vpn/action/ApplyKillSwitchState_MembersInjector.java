/*
 * Sets the single injected field of an ApplyKillSwitchState, its McServiceInvokeHandler, from a
 * Dagger provider held since construction. injectMembers reads the provider and passes the result
 * to the static setter. The setter writes the field directly, so the field must stay visible to
 * this package.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.service.McServiceInvokeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ApplyKillSwitchState_MembersInjector implements MembersInjector<ApplyKillSwitchState> {
  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ApplyKillSwitchState_MembersInjector(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ApplyKillSwitchState> create(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ApplyKillSwitchState_MembersInjector(mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ApplyKillSwitchState instance) {
    // The provider is read again on every injection, and a null result is stored as is, with no
    // check.
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ApplyKillSwitchState.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ApplyKillSwitchState instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
