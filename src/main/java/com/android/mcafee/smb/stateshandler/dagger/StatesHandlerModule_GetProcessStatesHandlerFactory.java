/*
 * Supplies the ProcessStatesHandler binding by delegating to
 * StatesHandlerModule.getProcessStatesHandler. The module and six Providers are captured at
 * construction. get() resolves CommandHandlerUtils, ExternalDataProvider, ModuleStateManager,
 * SMBRepository, AppStateManager and PermissionUtils, then hands them with the module to the
 * static getProcessStatesHandler, which calls the module and null-checks the result. The argument
 * order here puts CommandHandlerUtils before ExternalDataProvider, unlike
 * ProcessStatesHandlerImpl_Factory, so any change must follow the module method's own parameter
 * list.
 */
package com.android.mcafee.smb.stateshandler.dagger;

import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.stateshandler.ProcessStatesHandler;
import com.android.mcafee.smb.storage.ModuleStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatesHandlerModule_GetProcessStatesHandlerFactory implements Factory<ProcessStatesHandler> {
  // The module instance whose getProcessStatesHandler does the actual construction; the same
  // instance is reused for every get() call.
  private final StatesHandlerModule module;

  private final Provider<CommandHandlerUtils> commandHandlerUtilsProvider;

  // Holds a Provider; get() resolves it on each call to obtain the ExternalDataProvider passed to
  // the module.
  private final Provider<ExternalDataProvider> externalDataProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<SMBRepository> smbRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public StatesHandlerModule_GetProcessStatesHandlerFactory(StatesHandlerModule module,
      Provider<CommandHandlerUtils> commandHandlerUtilsProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> smbRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.module = module;
    this.commandHandlerUtilsProvider = commandHandlerUtilsProvider;
    this.externalDataProvider = externalDataProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.smbRepositoryProvider = smbRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public ProcessStatesHandler get() {
    // The providers are resolved left to right in the module method's parameter order. If any
    // lookup throws, the later providers are not called and the module is never invoked.
    return getProcessStatesHandler(module, commandHandlerUtilsProvider.get(), externalDataProvider.get(), moduleStateManagerProvider.get(), smbRepositoryProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static StatesHandlerModule_GetProcessStatesHandlerFactory create(StatesHandlerModule module,
      Provider<CommandHandlerUtils> commandHandlerUtilsProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> smbRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new StatesHandlerModule_GetProcessStatesHandlerFactory(module, commandHandlerUtilsProvider, externalDataProvider, moduleStateManagerProvider, smbRepositoryProvider, appStateManagerProvider, permissionUtilsProvider);
  }

  public static ProcessStatesHandler getProcessStatesHandler(StatesHandlerModule instance,
      CommandHandlerUtils commandHandlerUtils, ExternalDataProvider externalDataProvider,
      ModuleStateManager moduleStateManager, SMBRepository smbRepository,
      AppStateManager appStateManager, PermissionUtils permissionUtils) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing ProcessStatesHandler fails at this point instead of later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.getProcessStatesHandler(commandHandlerUtils, externalDataProvider, moduleStateManager, smbRepository, appStateManager, permissionUtils));
  }
}
