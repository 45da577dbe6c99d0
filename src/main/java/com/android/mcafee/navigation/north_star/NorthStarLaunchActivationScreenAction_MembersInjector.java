/*
 * Fills the two injectable fields of an already constructed NorthStarLaunchActivationScreenAction
 * instead of passing them through its constructor. create wraps two providers. injectMembers pulls
 * one value from each provider at the moment of injection and hands it to the matching static
 * setter, which writes the field directly. The static setters can also be called on their own to
 * assign chosen values.
 */
package com.android.mcafee.navigation.north_star;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NorthStarLaunchActivationScreenAction_MembersInjector implements MembersInjector<NorthStarLaunchActivationScreenAction> {
  /**
   * This provider is queried on every injectMembers call, so whether two injected actions share
   * one ProductSettings depends on how this provider is scoped.
   */
  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NorthStarLaunchActivationScreenAction_MembersInjector(
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<NorthStarLaunchActivationScreenAction> create(
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NorthStarLaunchActivationScreenAction_MembersInjector(productSettingsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarLaunchActivationScreenAction instance) {
    // ProductSettings is fetched and assigned before AppStateManager, so if the second provider
    // throws, the first field is already set and the second stays unassigned.
    injectProductSettings(instance, productSettingsProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.navigation.north_star.NorthStarLaunchActivationScreenAction.productSettings")
  public static void injectProductSettings(NorthStarLaunchActivationScreenAction instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.navigation.north_star.NorthStarLaunchActivationScreenAction.appStateManager")
  public static void injectAppStateManager(NorthStarLaunchActivationScreenAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
