/*
 * Fills the mAppStateManager field of an ActionPFCatalogueEventCheck through Dagger field
 * injection, using an AppStateManager taken from a provider that the injector stores when it is
 * constructed.
 */
package com.android.mcafee.activation.productfeature.action;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionPFCatalogueEventCheck_MembersInjector implements MembersInjector<ActionPFCatalogueEventCheck> {
  /**
   * Source of the AppStateManager. It is asked once per injectMembers call, so whether instances
   * share one manager depends on how this provider is scoped.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionPFCatalogueEventCheck_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionPFCatalogueEventCheck> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionPFCatalogueEventCheck_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionPFCatalogueEventCheck instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.productfeature.action.ActionPFCatalogueEventCheck.mAppStateManager")
  public static void injectMAppStateManager(ActionPFCatalogueEventCheck instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
