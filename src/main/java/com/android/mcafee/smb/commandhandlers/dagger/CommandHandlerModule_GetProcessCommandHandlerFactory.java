/*
 * Supplies a ProcessCommandHandlerImpl by calling CommandHandlerModule.getProcessCommandHandler
 * with seven dependencies, each drawn from its own Provider. Construction only stores the module
 * and the Providers. The work happens in get(), which resolves every Provider in argument order
 * and hands the values to the static getProcessCommandHandler helper. That helper turns a null
 * result from the module into an exception. One input is a CommandHandlerUtils, so building this
 * handler also runs that Provider. No instance is cached here, and each get() goes through the
 * module again.
 */
package com.android.mcafee.smb.commandhandlers.dagger;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils;
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl;
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager;
import com.android.mcafee.smb.storage.ModuleStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommandHandlerModule_GetProcessCommandHandlerFactory implements Factory<ProcessCommandHandlerImpl> {
  // The module instance whose getProcessCommandHandler builds the handler; it is reused for every
  // get().
  private final CommandHandlerModule module;

  private final Provider<SMBRepository> repositoryProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<DeviceSecurityManager> deviceSecurityManagerProvider;

  // Supplies the CommandHandlerUtils passed to the handler; it is queried whenever this factory's
  // get() runs, so any cost of building the utilities is paid then.
  private final Provider<CommandHandlerUtils> commandHandlerUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public CommandHandlerModule_GetProcessCommandHandlerFactory(CommandHandlerModule module,
      Provider<SMBRepository> repositoryProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider,
      Provider<CommandHandlerUtils> commandHandlerUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.deviceSecurityManagerProvider = deviceSecurityManagerProvider;
    this.commandHandlerUtilsProvider = commandHandlerUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  // Java evaluates the arguments left to right, so the repository Provider is queried first and
  // the permission utilities last. A Provider that throws stops the chain before later Providers
  // run.
  @Override
  public ProcessCommandHandlerImpl get() {
    return getProcessCommandHandler(module, repositoryProvider.get(), moduleStateManagerProvider.get(), deviceSecurityManagerProvider.get(), commandHandlerUtilsProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), permissionUtilsProvider.get());
  }

  // Static way to build the factory from a module and Providers; it does the same as the public
  // constructor and keeps the same parameter order.
  public static CommandHandlerModule_GetProcessCommandHandlerFactory create(
      CommandHandlerModule module, Provider<SMBRepository> repositoryProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider,
      Provider<CommandHandlerUtils> commandHandlerUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new CommandHandlerModule_GetProcessCommandHandlerFactory(module, repositoryProvider, moduleStateManagerProvider, deviceSecurityManagerProvider, commandHandlerUtilsProvider, appStateManagerProvider, featureManagerProvider, permissionUtilsProvider);
  }

  // Throws a NullPointerException through checkNotNullFromProvides when the module returns null,
  // so a faulty provides method fails at the point of injection rather than later inside a caller.
  public static ProcessCommandHandlerImpl getProcessCommandHandler(CommandHandlerModule instance,
      SMBRepository repository, ModuleStateManager moduleStateManager,
      DeviceSecurityManager deviceSecurityManager, CommandHandlerUtils commandHandlerUtils,
      AppStateManager appStateManager, FeatureManager featureManager,
      PermissionUtils permissionUtils) {
    return Preconditions.checkNotNullFromProvides(instance.getProcessCommandHandler(repository, moduleStateManager, deviceSecurityManager, commandHandlerUtils, appStateManager, featureManager, permissionUtils));
  }
}
