/*
 * Fills the five injectable fields of a WiFiStateDispatcher from providers after the object
 * already exists, rather than through its constructor. The constructor or create stores one
 * Provider per field. injectMembers then calls get on each provider and hands each value to a
 * static setter, which writes the matching field directly. The static setters can also be called
 * on their own to set a single field. Because another class in the package writes these fields,
 * they cannot be private.
 */
package com.zenrivio.wifi;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.wifi.safelist.SafelistService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WiFiStateDispatcher_MembersInjector implements MembersInjector<WiFiStateDispatcher> {
  /**
   * Each provider is asked for a value once per injectMembers call. Whether that value is shared
   * or new depends on how the provider was bound, not on this class.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<SafelistService> safelistServiceProvider;

  @Override
  public void injectMembers(WiFiStateDispatcher instance) {
    // Fields are set in this order, from the app state manager first to the safelist service last.
    // If a provider throws, the fields before it stay set and the later ones stay untouched.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMBackgroundInitializer(instance, backgroundInitializerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectFlowStateManager(instance, flowStateManagerProvider.get());
    injectSafelistService(instance, safelistServiceProvider.get());
  }

  public WiFiStateDispatcher_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<SafelistService> safelistServiceProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.safelistServiceProvider = safelistServiceProvider;
  }

  /**
   * This only wraps the five providers. None of them is called until injectMembers runs.
   */
  public static MembersInjector<WiFiStateDispatcher> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<SafelistService> safelistServiceProvider) {
    return new WiFiStateDispatcher_MembersInjector(appStateManagerProvider, backgroundInitializerProvider, featureManagerProvider, flowStateManagerProvider, safelistServiceProvider);
  }

  /**
   * Writes the flowStateManager field as given, with no null check, so a null argument is stored
   * as null.
   */
  @InjectedFieldSignature("com.zenrivio.wifi.WiFiStateDispatcher.flowStateManager")
  public static void injectFlowStateManager(WiFiStateDispatcher instance,
      FlowStateManager flowStateManager) {
    instance.flowStateManager = flowStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.WiFiStateDispatcher.mAppStateManager")
  public static void injectMAppStateManager(WiFiStateDispatcher instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.WiFiStateDispatcher.mBackgroundInitializer")
  public static void injectMBackgroundInitializer(WiFiStateDispatcher instance,
      BackgroundInitializer mBackgroundInitializer) {
    instance.mBackgroundInitializer = mBackgroundInitializer;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.WiFiStateDispatcher.mFeatureManager")
  public static void injectMFeatureManager(WiFiStateDispatcher instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.WiFiStateDispatcher.safelistService")
  public static void injectSafelistService(WiFiStateDispatcher instance,
      SafelistService safelistService) {
    instance.safelistService = safelistService;
  }
}
