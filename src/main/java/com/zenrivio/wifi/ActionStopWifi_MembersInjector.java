/*
 * Fills three fields of an ActionStopWifi after construction: a FeatureManager, an AppStateManager
 * and a service invoke handler. It follows the ActionInitWifi injector's pattern but has no ledger
 * manager. injectMembers queries each stored provider once and hands the value to a static setter,
 * and those setters can also be called individually.
 */
package com.zenrivio.wifi;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.service.McServiceInvokeHandler;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionStopWifi_MembersInjector implements MembersInjector<ActionStopWifi> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ActionStopWifi_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ActionStopWifi> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ActionStopWifi_MembersInjector(featureManagerProvider, appStateManagerProvider, mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionStopWifi instance) {
    // Order of injection: feature manager, then app state manager, then the service invoke
    // handler. Each provider is asked for a new value on every call.
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.wifi.ActionStopWifi.featureManager")
  public static void injectFeatureManager(ActionStopWifi instance,
      FeatureManager featureManager) {
    // Assigns the featureManager field, whose name lacks the m prefix. The signature annotation
    // above must name the field exactly as declared.
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.ActionStopWifi.mAppStateManager")
  public static void injectMAppStateManager(ActionStopWifi instance,
      AppStateManager mAppStateManager) {
    // Overwrites the previous AppStateManager reference without checking the incoming value.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.ActionStopWifi.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionStopWifi instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    // The invoke handler field is set last in injectMembers, so any code that runs between
    // injections would see it still unset.
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
