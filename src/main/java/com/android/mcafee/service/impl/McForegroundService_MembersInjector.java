/*
 * Fills the dependency fields of a foreground service object from five providers. A component
 * creates the injector through create, then calls injectMembers on each service instance. That
 * method pulls one value from each provider and hands it to a static setter that writes the field
 * directly. The static setters can also be called on their own with a ready value. Nothing is
 * cached here, so every injectMembers call asks each provider again.
 */
package com.android.mcafee.service.impl;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.service.ForegroundService_MembersInjector;
import com.android.mcafee.service.McServiceInvokeHandler;
import com.android.mcafee.service.RealTimeFeatureRequestHandler;
import com.android.mcafee.service.RealTimeFeatureResolver;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class McForegroundService_MembersInjector implements MembersInjector<McForegroundService> {
  // The five providers are fixed at construction and only read, never replaced, so one injector
  // can serve any number of service instances.
  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  private final Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider;

  public McForegroundService_MembersInjector(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider,
      Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider) {
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
    this.realTimeFeatureResolverProvider = realTimeFeatureResolverProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.realTimeFeatureRequestHandlerProvider = realTimeFeatureRequestHandlerProvider;
  }

  // Takes the providers in the same order as the constructor and adds no checks, so a null
  // provider is only noticed when injectMembers calls get() on it.
  public static MembersInjector<McForegroundService> create(
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider,
      Provider<RealTimeFeatureResolver> realTimeFeatureResolverProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider) {
    return new McForegroundService_MembersInjector(mcServiceInvokeHandlerProvider, realTimeFeatureResolverProvider, appStateManagerProvider, ledgerManagerProvider, realTimeFeatureRequestHandlerProvider);
  }

  @Override
  public void injectMembers(McForegroundService instance) {
    // The invoke handler is written through the static setter of ForegroundService_MembersInjector
    // rather than one in this class, so any change to how that field is injected belongs there.
    // Providers are called top to bottom: if one get() throws, the fields set above it stay set
    // and those below keep their prior values.
    ForegroundService_MembersInjector.injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
    injectRealTimeFeatureResolver(instance, realTimeFeatureResolverProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMRealTimeFeatureRequestHandler(instance, realTimeFeatureRequestHandlerProvider.get());
  }

  // Writes the field with no null check, so a null value is stored as is. The annotation records
  // the fully qualified name of the field this setter targets. The direct field access needs that
  // field to be visible from this package.
  @InjectedFieldSignature("com.android.mcafee.service.impl.McForegroundService.mAppStateManager")
  public static void injectMAppStateManager(McForegroundService instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.service.impl.McForegroundService.mLedgerManager")
  public static void injectMLedgerManager(McForegroundService instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.service.impl.McForegroundService.mRealTimeFeatureRequestHandler")
  public static void injectMRealTimeFeatureRequestHandler(McForegroundService instance,
      RealTimeFeatureRequestHandler mRealTimeFeatureRequestHandler) {
    instance.mRealTimeFeatureRequestHandler = mRealTimeFeatureRequestHandler;
  }

  // Called second in injectMembers, after the invoke handler and before the state manager, even
  // though it is declared last; the declaration order of the setters has no effect.
  @InjectedFieldSignature("com.android.mcafee.service.impl.McForegroundService.realTimeFeatureResolver")
  public static void injectRealTimeFeatureResolver(McForegroundService instance,
      RealTimeFeatureResolver realTimeFeatureResolver) {
    instance.realTimeFeatureResolver = realTimeFeatureResolver;
  }
}
