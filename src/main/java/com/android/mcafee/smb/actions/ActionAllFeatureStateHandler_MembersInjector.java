/*
 * Fills the processStatesHandler and externalDataProvider fields of an
 * ActionAllFeatureStateHandler object. A component makes the injector with create, passing two
 * providers, and calls injectMembers on each object. That method takes one value from each
 * provider and stores it with a static setter. The setters assign with no null check, so a null
 * value is stored as is.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.stateshandler.ProcessStatesHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionAllFeatureStateHandler_MembersInjector implements MembersInjector<ActionAllFeatureStateHandler> {
  private final Provider<ProcessStatesHandler> processStatesHandlerProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public ActionAllFeatureStateHandler_MembersInjector(
      Provider<ProcessStatesHandler> processStatesHandlerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.processStatesHandlerProvider = processStatesHandlerProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  public static MembersInjector<ActionAllFeatureStateHandler> create(
      Provider<ProcessStatesHandler> processStatesHandlerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new ActionAllFeatureStateHandler_MembersInjector(processStatesHandlerProvider, externalDataProviderProvider);
  }

  @Override
  public void injectMembers(ActionAllFeatureStateHandler instance) {
    // Order matters only for failures: if the states handler provider throws, the external data
    // provider is never asked and its field keeps its prior value.
    injectProcessStatesHandler(instance, processStatesHandlerProvider.get());
    injectExternalDataProvider(instance, externalDataProviderProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionAllFeatureStateHandler.processStatesHandler")
  public static void injectProcessStatesHandler(ActionAllFeatureStateHandler instance,
      ProcessStatesHandler processStatesHandler) {
    instance.processStatesHandler = processStatesHandler;
  }

  // The direct assignment means the field must be reachable from this package; making it private
  // would break this line.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionAllFeatureStateHandler.externalDataProvider")
  public static void injectExternalDataProvider(ActionAllFeatureStateHandler instance,
      ExternalDataProvider externalDataProvider) {
    instance.externalDataProvider = externalDataProvider;
  }
}
