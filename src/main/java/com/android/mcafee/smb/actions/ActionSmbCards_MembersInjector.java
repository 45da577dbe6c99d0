/*
 * Supplies an ActionSmbCards with a ProcessCommandHandlerImpl and an ExternalDataProvider. The
 * injector keeps one provider per dependency, and injectMembers resolves both and routes each
 * value through a static setter that assigns the field directly. The handler dependency is typed
 * to the concrete class rather than an interface, so the field receives that class or a subclass
 * of it.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl;
import com.android.mcafee.smb.providers.ExternalDataProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSmbCards_MembersInjector implements MembersInjector<ActionSmbCards> {
  /**
   * Each get may return a new or a shared handler, depending on how this provider is bound.
   */
  private final Provider<ProcessCommandHandlerImpl> processCommandHandlerImplProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public ActionSmbCards_MembersInjector(
      Provider<ProcessCommandHandlerImpl> processCommandHandlerImplProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.processCommandHandlerImplProvider = processCommandHandlerImplProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  public static MembersInjector<ActionSmbCards> create(
      Provider<ProcessCommandHandlerImpl> processCommandHandlerImplProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new ActionSmbCards_MembersInjector(processCommandHandlerImplProvider, externalDataProviderProvider);
  }

  @Override
  public void injectMembers(ActionSmbCards instance) {
    // The handler is set first, then the data provider; if the handler's provider throws, neither
    // field is written.
    injectProcessCommandHandlerImpl(instance, processCommandHandlerImplProvider.get());
    injectMExternalDataProvider(instance, externalDataProviderProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSmbCards.processCommandHandlerImpl")
  public static void injectProcessCommandHandlerImpl(ActionSmbCards instance,
      ProcessCommandHandlerImpl processCommandHandlerImpl) {
    instance.processCommandHandlerImpl = processCommandHandlerImpl;
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSmbCards.mExternalDataProvider")
  public static void injectMExternalDataProvider(ActionSmbCards instance,
      ExternalDataProvider mExternalDataProvider) {
    // Assigns the field without checks, overwriting any value set earlier.
    instance.mExternalDataProvider = mExternalDataProvider;
  }
}
