/*
 * Supplies a NorthStarDWMUnlockIntroFragment with four collaborators: a Subscription,
 * ProductSettings, a LedgerManager and a ConfigManager. Each one arrives through its own Provider,
 * held in a final field from construction onward. injectMembers pulls one value from each provider
 * and hands it to a matching static setter, which assigns the fragment field directly. The static
 * setters need no injector instance, so a caller can set a single field on its own.
 */
package com.android.mcafee.identity.ui.north_star.fragments;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStarDWMUnlockIntroFragment_MembersInjector implements MembersInjector<NorthStarDWMUnlockIntroFragment> {
  /**
   * There is one provider per target field, and all four are fixed at construction, so a single
   * injector can serve any number of fragment instances.
   */
  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public NorthStarDWMUnlockIntroFragment_MembersInjector(Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<ConfigManager> configManagerProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type; its arguments
   * must come in the constructor's order.
   */
  public static MembersInjector<NorthStarDWMUnlockIntroFragment> create(
      Provider<Subscription> subscriptionProvider, Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<ConfigManager> configManagerProvider) {
    return new NorthStarDWMUnlockIntroFragment_MembersInjector(subscriptionProvider, productSettingsProvider, ledgerManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarDWMUnlockIntroFragment instance) {
    // Fields are set in this fixed order. If a provider's get() throws, the fields already set
    // keep their new values and the later ones stay as they were.
    injectSubscription(instance, subscriptionProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWMUnlockIntroFragment.subscription")
  public static void injectSubscription(NorthStarDWMUnlockIntroFragment instance,
      Subscription subscription) {
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWMUnlockIntroFragment.productSettings")
  public static void injectProductSettings(NorthStarDWMUnlockIntroFragment instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  /**
   * The target field carries an m prefix, so the setter is named injectMLedgerManager to match;
   * renaming the field means changing this string, the setter and the call in injectMembers.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWMUnlockIntroFragment.mLedgerManager")
  public static void injectMLedgerManager(NorthStarDWMUnlockIntroFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWMUnlockIntroFragment.mConfigManager")
  public static void injectMConfigManager(NorthStarDWMUnlockIntroFragment instance,
      ConfigManager mConfigManager) {
    // This is the last write of the sequence; once it returns, all four fields hold values taken
    // from the providers during this call.
    instance.mConfigManager = mConfigManager;
  }
}
