/*
 * Sets the three injectable fields of a WifiServiceHandler after the object is created: its
 * WiFiStateDispatcher, BackgroundInitializer and FeatureManager. It keeps one provider per field.
 * injectMembers pulls a value from each and passes it to a static setter that assigns the field
 * directly, so those fields cannot be private.
 */
package com.zenrivio.wifi;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.init.BackgroundInitializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WifiServiceHandler_MembersInjector implements MembersInjector<WifiServiceHandler> {
  /**
   * The dispatcher provider is held here unresolved. Its value is requested only inside
   * injectMembers, once per call.
   */
  private final Provider<WiFiStateDispatcher> wiFiStateDispatcherProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  @Override
  public void injectMembers(WifiServiceHandler instance) {
    // The dispatcher is set first, then the background initializer and then the feature manager. A
    // failing provider stops the sequence and leaves the later fields unset.
    injectMWiFiStateDispatcher(instance, wiFiStateDispatcherProvider.get());
    injectMBackgroundInitializer(instance, backgroundInitializerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  public WifiServiceHandler_MembersInjector(
      Provider<WiFiStateDispatcher> wiFiStateDispatcherProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.wiFiStateDispatcherProvider = wiFiStateDispatcherProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<WifiServiceHandler> create(
      Provider<WiFiStateDispatcher> wiFiStateDispatcherProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new WifiServiceHandler_MembersInjector(wiFiStateDispatcherProvider, backgroundInitializerProvider, featureManagerProvider);
  }

  @InjectedFieldSignature("com.zenrivio.wifi.WifiServiceHandler.mBackgroundInitializer")
  public static void injectMBackgroundInitializer(WifiServiceHandler instance,
      BackgroundInitializer mBackgroundInitializer) {
    instance.mBackgroundInitializer = mBackgroundInitializer;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.WifiServiceHandler.mFeatureManager")
  public static void injectMFeatureManager(WifiServiceHandler instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * Assigns the argument to the field as given, with no null check. Like the other static setters,
   * it can be used alone to set this one field.
   */
  @InjectedFieldSignature("com.zenrivio.wifi.WifiServiceHandler.mWiFiStateDispatcher")
  public static void injectMWiFiStateDispatcher(WifiServiceHandler instance,
      WiFiStateDispatcher mWiFiStateDispatcher) {
    instance.mWiFiStateDispatcher = mWiFiStateDispatcher;
  }
}
