/*
 * Gives an ActionStartVPN its McServiceInvokeHandler once it exists. Each injectMembers call
 * resolves the stored Provider and assigns the result directly to the instance's field.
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
public final class ActionStartVPN_MembersInjector implements MembersInjector<ActionStartVPN> {
  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ActionStartVPN_MembersInjector(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ActionStartVPN> create(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ActionStartVPN_MembersInjector(mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionStartVPN instance) {
    // Repeated injection of one instance calls get() again and may replace the handler, depending
    // on the binding.
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionStartVPN.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionStartVPN instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    // Stores the argument unchanged, null included; static so it can run without an injector.
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
