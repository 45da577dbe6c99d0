/*
 * Injects ProductSettings and AppStateManager into an existing ActionDownloadDynamicBranding. Two
 * providers are held from construction and are resolved each time injectMembers runs. Each result
 * is then assigned to its field through a public static setter, which can also be called on its
 * own to set one field from a value the caller already holds.
 */
package com.android.mcafee.action;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionDownloadDynamicBranding_MembersInjector implements MembersInjector<ActionDownloadDynamicBranding> {
  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Only records the providers; no dependency is created here.
   */
  public ActionDownloadDynamicBranding_MembersInjector(
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionDownloadDynamicBranding> create(
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionDownloadDynamicBranding_MembersInjector(productSettingsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionDownloadDynamicBranding instance) {
    // ProductSettings is fetched and written before AppStateManager, which is the opposite of the
    // order the setters are declared in below. So if the product settings provider fails, neither
    // field is changed.
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Plain field assignment. A null value is stored as it is, with no check.
   */
  @InjectedFieldSignature("com.android.mcafee.action.ActionDownloadDynamicBranding.mAppStateManager")
  public static void injectMAppStateManager(ActionDownloadDynamicBranding instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.action.ActionDownloadDynamicBranding.mProductSettings")
  public static void injectMProductSettings(ActionDownloadDynamicBranding instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }
}
