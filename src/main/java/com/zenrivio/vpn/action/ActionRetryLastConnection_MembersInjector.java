/*
 * Sets the McServiceInvokeHandler field on an ActionRetryLastConnection after it is built.
 * injectMembers resolves the stored Provider and writes the value directly into the instance.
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
public final class ActionRetryLastConnection_MembersInjector implements MembersInjector<ActionRetryLastConnection> {
  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ActionRetryLastConnection_MembersInjector(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ActionRetryLastConnection> create(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ActionRetryLastConnection_MembersInjector(mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionRetryLastConnection instance) {
    // The Provider is asked again on every call, so injecting twice may assign a different
    // handler, depending on its binding.
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionRetryLastConnection.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionRetryLastConnection instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    // The annotation's string names this exact target field, and the argument, null included,
    // replaces any earlier value.
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
