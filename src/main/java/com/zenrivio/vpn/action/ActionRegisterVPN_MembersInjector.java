/*
 * Gives an ActionRegisterVPN its McServiceInvokeHandler after construction. The Provider is
 * resolved on each injectMembers call, and the value is written straight into the instance's
 * field.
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
public final class ActionRegisterVPN_MembersInjector implements MembersInjector<ActionRegisterVPN> {
  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ActionRegisterVPN_MembersInjector(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ActionRegisterVPN> create(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ActionRegisterVPN_MembersInjector(mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionRegisterVPN instance) {
    // A fresh get() per call means re-injecting may swap in another handler, depending on the
    // Provider's binding.
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionRegisterVPN.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionRegisterVPN instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    // Stores the argument as is, null included, replacing any earlier handler.
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
