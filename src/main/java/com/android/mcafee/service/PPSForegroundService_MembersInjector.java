/*
 * Injects all six fields a PPSForegroundService needs, including those declared on its ancestor
 * types. injectMembers fetches one value from each provider. It delegates the inherited fields to
 * the static injectors of ForegroundService_MembersInjector and
 * McForegroundService_MembersInjector, then sets the class's own realTimeFeatureBuilderFactory.
 * Reusing those static methods keeps each field's write logic with its declaring class. A field
 * added to an ancestor still needs its own provider and call here.
 */
package com.android.mcafee.service;

import com.android.mcafee.common.RealTimeFeatureBuilderFactory;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.service.impl.McForegroundService_MembersInjector;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PPSForegroundService_MembersInjector implements MembersInjector<PPSForegroundService> {
  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  private final Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider;

  private final Provider<RealTimeFeatureBuilderFactory> realTimeFeatureBuilderFactoryProvider;

  /**
   * The six providers are stored unread, and create() passes them in this same positional order.
   */
  public PPSForegroundService_MembersInjector(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider,
      Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider,
      Provider<RealTimeFeatureBuilderFactory> realTimeFeatureBuilderFactoryProvider) {
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
    this.realTimeFeatureResolverProvider = realTimeFeatureResolverProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.realTimeFeatureRequestHandlerProvider = realTimeFeatureRequestHandlerProvider;
    this.realTimeFeatureBuilderFactoryProvider = realTimeFeatureBuilderFactoryProvider;
  }

  /**
   * This static entry point is equivalent to the constructor and makes no provider calls.
   */
  public static MembersInjector<PPSForegroundService> create(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider,
      Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider,
      Provider<RealTimeFeatureBuilderFactory> realTimeFeatureBuilderFactoryProvider) {
    return new PPSForegroundService_MembersInjector(mcServiceInvokeHandlerProvider, realTimeFeatureResolverProvider, appStateManagerProvider, ledgerManagerProvider, realTimeFeatureRequestHandlerProvider, realTimeFeatureBuilderFactoryProvider);
  }

  @Override
  public void injectMembers(PPSForegroundService instance) {
    // The ForegroundService injector accepts this instance, so PPSForegroundService must be a
    // ForegroundService. Its field is written first.
    ForegroundService_MembersInjector.injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
    // The next four fields are written by McForegroundService_MembersInjector, in the order
    // resolver, app state manager, ledger manager, request handler.
    McForegroundService_MembersInjector.injectRealTimeFeatureResolver(instance, realTimeFeatureResolverProvider.get());
    McForegroundService_MembersInjector.injectMAppStateManager(instance, appStateManagerProvider.get());
    McForegroundService_MembersInjector.injectMLedgerManager(instance, ledgerManagerProvider.get());
    McForegroundService_MembersInjector.injectMRealTimeFeatureRequestHandler(instance, realTimeFeatureRequestHandlerProvider.get());
    // This is the only field declared by this class itself, and it is set last, after every
    // inherited field.
    injectRealTimeFeatureBuilderFactory(instance, realTimeFeatureBuilderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.service.PPSForegroundService.realTimeFeatureBuilderFactory")
  public static void injectRealTimeFeatureBuilderFactory(PPSForegroundService instance,
      RealTimeFeatureBuilderFactory realTimeFeatureBuilderFactory) {
    // This is a plain assignment with no null check, so whatever the factory provider returns is
    // stored.
    instance.realTimeFeatureBuilderFactory = realTimeFeatureBuilderFactory;
  }
}
