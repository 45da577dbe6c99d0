/*
 * Fills the two injectable fields of an AnalyticsInitializationAction, the app state manager and
 * the external data provider, from providers stored at construction. A caller builds the injector
 * through create or the constructor, then calls injectMembers once the action exists. Each call
 * asks both providers again and writes the results straight into the action. The two static inject
 * methods each set one field and can be used alone when the value is already at hand.
 */
package com.zenrivio.android.analytics.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.analytics.providers.ExternalDataProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AnalyticsInitializationAction_MembersInjector implements MembersInjector<AnalyticsInitializationAction> {
  /**
   * Only read inside injectMembers, so construction obtains no AppStateManager; each injection
   * makes a fresh get call.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public AnalyticsInitializationAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  public static MembersInjector<AnalyticsInitializationAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new AnalyticsInitializationAction_MembersInjector(appStateManagerProvider, externalDataProviderProvider);
  }

  @Override
  public void injectMembers(AnalyticsInitializationAction instance) {
    // The app state manager is fetched and assigned before the external data provider is fetched;
    // with a null instance the first provider is still queried, and the assignment then throws
    // NullPointerException.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectExternalDataProvider(instance, externalDataProviderProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.AnalyticsInitializationAction.mAppStateManager")
  public static void injectMAppStateManager(AnalyticsInitializationAction instance,
      AppStateManager mAppStateManager) {
    // Plain field write with no null check, so a null argument is stored as is and the target
    // field must be visible to this package.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.AnalyticsInitializationAction.externalDataProvider")
  public static void injectExternalDataProvider(AnalyticsInitializationAction instance,
      ExternalDataProvider externalDataProvider) {
    instance.externalDataProvider = externalDataProvider;
  }
}
