/*
 * Builds ProcessCommandHandlerImpl from seven dependencies: SMBRepository, ModuleStateManager,
 * DeviceSecurityManager, CommandHandlerUtils, AppStateManager, FeatureManager and PermissionUtils.
 * The factory keeps one Provider per dependency. get resolves them in that order and passes the
 * values to the static newInstance, which calls the class constructor directly. A
 * CommandHandlerUtils is one of the inputs, so its provider must be resolvable before this handler
 * can be built.
 */
package com.android.mcafee.smb.commandhandlers;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager;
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
    "rawtypes"
})
public final class ProcessCommandHandlerImpl_Factory implements Factory<ProcessCommandHandlerImpl> {
  private final Provider<SMBRepository> repositoryProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<DeviceSecurityManager> deviceSecurityManagerProvider;

  // Yields the CommandHandlerUtils this handler receives. If it is backed by
  // CommandHandlerUtils_Factory, each get here also builds a new utils object.
  private final Provider<CommandHandlerUtils> commandHandlerUtilsProvider;

  private final Provider<AppStateManager> stateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  // Stores the providers without resolving them, so creating the factory triggers no dependency
  // construction.
  public ProcessCommandHandlerImpl_Factory(Provider<SMBRepository> repositoryProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider,
      Provider<CommandHandlerUtils> commandHandlerUtilsProvider,
      Provider<AppStateManager> stateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.deviceSecurityManagerProvider = deviceSecurityManagerProvider;
    this.commandHandlerUtilsProvider = commandHandlerUtilsProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public ProcessCommandHandlerImpl get() {
    // All seven providers are resolved on every call, in the order the constructor expects. A new
    // ProcessCommandHandlerImpl is returned each time, with no null check.
    return newInstance(repositoryProvider.get(), moduleStateManagerProvider.get(), deviceSecurityManagerProvider.get(), commandHandlerUtilsProvider.get(), stateManagerProvider.get(), featureManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static ProcessCommandHandlerImpl_Factory create(
      Provider<SMBRepository> repositoryProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider,
      Provider<CommandHandlerUtils> commandHandlerUtilsProvider,
      Provider<AppStateManager> stateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new ProcessCommandHandlerImpl_Factory(repositoryProvider, moduleStateManagerProvider, deviceSecurityManagerProvider, commandHandlerUtilsProvider, stateManagerProvider, featureManagerProvider, permissionUtilsProvider);
  }

  public static ProcessCommandHandlerImpl newInstance(SMBRepository repository,
      ModuleStateManager moduleStateManager, DeviceSecurityManager deviceSecurityManager,
      CommandHandlerUtils commandHandlerUtils, AppStateManager stateManager,
      FeatureManager featureManager, PermissionUtils permissionUtils) {
    // Every parameter has a distinct type, so reordering the constructor shows up as a compile
    // error here. The fix must go here, in get and in create together.
    return new ProcessCommandHandlerImpl(repository, moduleStateManager, deviceSecurityManager, commandHandlerUtils, stateManager, featureManager, permissionUtils);
  }
}
