/*
 * Sets the mMcServiceInvokeHandler field of a ForegroundService from a provider. The static
 * injectMMcServiceInvokeHandler is also called by PPSForegroundService_MembersInjector, so it
 * serves subclasses of ForegroundService as well as this injector.
 */
package com.android.mcafee.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ForegroundService_MembersInjector implements MembersInjector<ForegroundService> {
  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ForegroundService_MembersInjector(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ForegroundService> create(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ForegroundService_MembersInjector(mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ForegroundService instance) {
    // The provider is looked up once per injectMembers call, so each ForegroundService instance
    // gets its own fetch.
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.service.ForegroundService.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ForegroundService instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    // This is a direct assignment, so the field must stay reachable from this package or subclass
    // injectors break too.
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
