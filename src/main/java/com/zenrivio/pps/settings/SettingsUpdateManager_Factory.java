/*
 * Builds SettingsUpdateManager objects for the Dagger graph, each from an AppStateManager. create
 * wraps a Provider of AppStateManager, and get pulls one from it and hands it to newInstance,
 * which calls the constructor. The SettingsScope named in the annotation is recorded only as
 * metadata; this class itself holds no built instance.
 */
package com.zenrivio.pps.settings;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.pps.settings.dagger.SettingsScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsUpdateManager_Factory implements Factory<SettingsUpdateManager> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public SettingsUpdateManager_Factory(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public SettingsUpdateManager get() {
    // Each call reads the provider anew, so any sharing of AppStateManager depends on how that
    // provider is bound.
    return newInstance(appStateManagerProvider.get());
  }

  public static SettingsUpdateManager_Factory create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new SettingsUpdateManager_Factory(appStateManagerProvider);
  }

  public static SettingsUpdateManager newInstance(AppStateManager appStateManager) {
    return new SettingsUpdateManager(appStateManager);
  }
}
