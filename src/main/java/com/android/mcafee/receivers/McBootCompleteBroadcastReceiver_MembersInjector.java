/*
 * Fills the mAppStateManager and mRealTimeFeatureRequestHandler fields of a
 * McBootCompleteBroadcastReceiver. The two providers are kept from construction and are read only
 * when injectMembers runs. It fetches one value from each and passes it to the matching static
 * injector. Each injector is a plain field assignment with no null check, so the receiver gets
 * whatever its provider returns.
 */
package com.android.mcafee.receivers;

import com.android.mcafee.service.RealTimeFeatureRequestHandler;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class McBootCompleteBroadcastReceiver_MembersInjector implements MembersInjector<McBootCompleteBroadcastReceiver> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider;

  /**
   * The providers are stored without being called, so building the injector constructs no
   * dependency.
   */
  public McBootCompleteBroadcastReceiver_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.realTimeFeatureRequestHandlerProvider = realTimeFeatureRequestHandlerProvider;
  }

  public static MembersInjector<McBootCompleteBroadcastReceiver> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider) {
    return new McBootCompleteBroadcastReceiver_MembersInjector(appStateManagerProvider, realTimeFeatureRequestHandlerProvider);
  }

  @Override
  public void injectMembers(McBootCompleteBroadcastReceiver instance) {
    // The app state manager is assigned before the request handler. The two assignments are
    // independent of each other.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMRealTimeFeatureRequestHandler(instance, realTimeFeatureRequestHandlerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.receivers.McBootCompleteBroadcastReceiver.mAppStateManager")
  public static void injectMAppStateManager(McBootCompleteBroadcastReceiver instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.receivers.McBootCompleteBroadcastReceiver.mRealTimeFeatureRequestHandler")
  public static void injectMRealTimeFeatureRequestHandler(McBootCompleteBroadcastReceiver instance,
      RealTimeFeatureRequestHandler mRealTimeFeatureRequestHandler) {
    // The field cannot be private, since this class assigns it directly from outside the receiver.
    instance.mRealTimeFeatureRequestHandler = mRealTimeFeatureRequestHandler;
  }
}
