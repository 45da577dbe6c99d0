/*
 * Supplies a CommandHandlerUtils by delegating to CommandHandlerModule.getCommandHandlerUtils. The
 * constructor and create() only store the module and four Providers. Each get() asks every
 * Provider for a value, in the order state manager, repository, external data provider,
 * application, and passes them to the static getCommandHandlerUtils helper. That helper calls the
 * module method and rejects a null result. The factory keeps no result, so repeated get() calls
 * run the module method again.
 */
package com.android.mcafee.smb.commandhandlers.dagger;

import android.app.Application;

import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.storage.ModuleStateManager;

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
public final class CommandHandlerModule_GetCommandHandlerUtilsFactory implements Factory<CommandHandlerUtils> {
  // The module whose provides method builds the object; it is held for the factory's lifetime and
  // called on every get().
  private final CommandHandlerModule module;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<SMBRepository> repositoryProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<Application> applicationProvider;

  public CommandHandlerModule_GetCommandHandlerUtilsFactory(CommandHandlerModule module,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> repositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommandHandlerUtils get() {
    // Provider values are fetched here, on each get(), not when the factory is built, so a
    // dependency that cannot be supplied fails only when CommandHandlerUtils is requested.
    return getCommandHandlerUtils(module, moduleStateManagerProvider.get(), repositoryProvider.get(), externalDataProviderProvider.get(), applicationProvider.get());
  }

  public static CommandHandlerModule_GetCommandHandlerUtilsFactory create(CommandHandlerModule module,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> repositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<Application> applicationProvider) {
    return new CommandHandlerModule_GetCommandHandlerUtilsFactory(module, moduleStateManagerProvider, repositoryProvider, externalDataProviderProvider, applicationProvider);
  }

  // Static, so the module method can be called with ready objects and no factory;
  // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
  // passing the null on.
  public static CommandHandlerUtils getCommandHandlerUtils(CommandHandlerModule instance,
      ModuleStateManager moduleStateManager, SMBRepository repository,
      ExternalDataProvider externalDataProvider, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.getCommandHandlerUtils(moduleStateManager, repository, externalDataProvider, application));
  }
}
