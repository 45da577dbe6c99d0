/*
 * Fills the three dependency fields of a SplitABTestInitAction that already exists. The
 * constructor, or create(), stores three providers. injectMembers asks each provider for a value
 * and writes it into the instance through a static setter, one setter per field. Because the
 * setters assign the fields directly from this class, those fields cannot be private. A caller
 * that holds ready values can call one setter on its own to fill a single field.
 */
package com.android.mcafee.abtest.split.action;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplitABTestInitAction_MembersInjector implements MembersInjector<SplitABTestInitAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public SplitABTestInitAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<SplitABTestInitAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new SplitABTestInitAction_MembersInjector(appStateManagerProvider, configManagerProvider, userInfoProviderProvider);
  }

  /**
   * Fields are filled in this order: app state manager, config manager, then user info provider.
   * If a provider throws, the fields before it are already set and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(SplitABTestInitAction instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  /**
   * The annotation names the field this setter writes. The assignment replaces any value already
   * in that field.
   */
  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitABTestInitAction.mAppStateManager")
  public static void injectMAppStateManager(SplitABTestInitAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitABTestInitAction.mConfigManager")
  public static void injectMConfigManager(SplitABTestInitAction instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitABTestInitAction.userInfoProvider")
  public static void injectUserInfoProvider(SplitABTestInitAction instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}
