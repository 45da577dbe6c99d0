/*
 * Creates CommandHandlerUtils by calling its constructor directly with a ModuleStateManager, an
 * SMBRepository, an ExternalDataProvider and an Application, instead of going through a module
 * method. The get method resolves each provider and forwards the values to the static newInstance,
 * which other code can also call with values already in hand. No module is involved, so the result
 * gets no null check, and only the constructor's own rules apply.
 */
package com.android.mcafee.smb.commandhandlers;

import android.app.Application;

import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.storage.ModuleStateManager;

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
public final class CommandHandlerUtils_Factory implements Factory<CommandHandlerUtils> {
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<SMBRepository> repositoryProvider;

  private final Provider<ExternalDataProvider> dataProvider;

  private final Provider<Application> applicationProvider;

  public CommandHandlerUtils_Factory(Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> repositoryProvider, Provider<ExternalDataProvider> dataProvider,
      Provider<Application> applicationProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommandHandlerUtils get() {
    // Each call resolves all four providers and builds a new CommandHandlerUtils, and the factory
    // keeps no instance between calls.
    return newInstance(moduleStateManagerProvider.get(), repositoryProvider.get(), dataProvider.get(), applicationProvider.get());
  }

  public static CommandHandlerUtils_Factory create(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<SMBRepository> repositoryProvider, Provider<ExternalDataProvider> dataProvider,
      Provider<Application> applicationProvider) {
    return new CommandHandlerUtils_Factory(moduleStateManagerProvider, repositoryProvider, dataProvider, applicationProvider);
  }

  public static CommandHandlerUtils newInstance(ModuleStateManager moduleStateManager,
      SMBRepository repository, ExternalDataProvider dataProvider, Application application) {
    // The arguments are positional, so reordering the CommandHandlerUtils constructor parameters
    // means changing this call and the provider order in get.
    return new CommandHandlerUtils(moduleStateManager, repository, dataProvider, application);
  }
}
