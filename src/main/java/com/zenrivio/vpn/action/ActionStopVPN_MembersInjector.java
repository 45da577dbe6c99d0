/*
 * Supplies the McServiceInvokeHandler field of an already-built ActionStopVPN. The stored Provider
 * is resolved on every injectMembers call, and its value is written directly into the field.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.service.McServiceInvokeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionStopVPN_MembersInjector implements MembersInjector<ActionStopVPN> {
  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ActionStopVPN_MembersInjector(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ActionStopVPN> create(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ActionStopVPN_MembersInjector(mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionStopVPN instance) {
    // Resolving lazily keeps construction of this injector free of handler lookups; each call asks
    // the Provider again.
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionStopVPN.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionStopVPN instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    // Replaces any existing handler with the argument, null included.
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
