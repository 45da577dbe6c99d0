/*
 * Builds ProcessStatesHandlerImpl objects for Dagger from six dependencies: ExternalDataProvider,
 * CommandHandlerUtils, ModuleStateManager, SMBRepository, AppStateManager and PermissionUtils,
 * each held as a Provider. get() resolves every provider and forwards the values to newInstance,
 * which passes them unchanged, in the same order, to the ProcessStatesHandlerImpl constructor. The
 * static create builds the factory from providers, and newInstance lets callers with ready objects
 * skip the providers. No instance is retained, so each get() creates a new handler.
 */
package com.android.mcafee.smb.stateshandler;

import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.storage.ModuleStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProcessStatesHandlerImpl_Factory implements Factory<ProcessStatesHandlerImpl> {
  // Held as a Provider rather than a resolved value, so the dependency is looked up only when
  // get() runs, and again on every call.
  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<CommandHandlerUtils> commandHandlerUtilsProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<SMBRepository> smbRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public ProcessStatesHandlerImpl_Factory(Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<CommandHandlerUtils> commandHandlerUtilsProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> smbRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.commandHandlerUtilsProvider = commandHandlerUtilsProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.smbRepositoryProvider = smbRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public ProcessStatesHandlerImpl get() {
    // Arguments are evaluated left to right, so the six providers are queried in constructor
    // order. An exception from any of them stops the remaining lookups, and no handler is built.
    return newInstance(externalDataProviderProvider.get(), commandHandlerUtilsProvider.get(), moduleStateManagerProvider.get(), smbRepositoryProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static ProcessStatesHandlerImpl_Factory create(
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<CommandHandlerUtils> commandHandlerUtilsProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> smbRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new ProcessStatesHandlerImpl_Factory(externalDataProviderProvider, commandHandlerUtilsProvider, moduleStateManagerProvider, smbRepositoryProvider, appStateManagerProvider, permissionUtilsProvider);
  }

  // newInstance performs no checks of its own, so any null argument is passed straight through to
  // the ProcessStatesHandlerImpl constructor.
  public static ProcessStatesHandlerImpl newInstance(ExternalDataProvider externalDataProvider,
      CommandHandlerUtils commandHandlerUtils, ModuleStateManager moduleStateManager,
      SMBRepository smbRepository, AppStateManager appStateManager,
      PermissionUtils permissionUtils) {
    return new ProcessStatesHandlerImpl(externalDataProvider, commandHandlerUtils, moduleStateManager, smbRepository, appStateManager, permissionUtils);
  }
}
