/*
 * Supplies CardRuleEngine by calling DashboardModule.getCardRuleEngine with an AppStateManager, a
 * PermissionUtils and an AppLocalStateManager. get pulls those three values from their providers
 * and routes them, together with the stored module, through the static getCardRuleEngine, which
 * can also be called directly.
 */
package com.android.mcafee.ui.dashboard.dagger;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.ui.dashboard.ruleengine.CardRuleEngine;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DashboardModule_GetCardRuleEngineFactory implements Factory<CardRuleEngine> {
  private final DashboardModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public DashboardModule_GetCardRuleEngineFactory(DashboardModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public CardRuleEngine get() {
    // The three providers are queried once per get, in the order the module method declares its
    // parameters. Whether repeated gets share one engine depends on the module and the surrounding
    // bindings, not on this class.
    return getCardRuleEngine(module, appStateManagerProvider.get(), permissionUtilsProvider.get(), appLocalStateManagerProvider.get());
  }

  public static DashboardModule_GetCardRuleEngineFactory create(DashboardModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new DashboardModule_GetCardRuleEngineFactory(module, appStateManagerProvider, permissionUtilsProvider, appLocalStateManagerProvider);
  }

  public static CardRuleEngine getCardRuleEngine(DashboardModule instance,
      AppStateManager appStateManager, PermissionUtils permissionUtils,
      AppLocalStateManager appLocalStateManager) {
    // A null engine from the module becomes a NullPointerException here instead of being handed to
    // the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.getCardRuleEngine(appStateManager, permissionUtils, appLocalStateManager));
  }
}
