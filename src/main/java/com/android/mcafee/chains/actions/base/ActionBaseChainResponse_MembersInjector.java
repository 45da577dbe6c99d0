/*
 * Injects AppStateManager into the ActionBaseChainResponse of
 * com.android.mcafee.chains.actions.base. That is a different class from the same-named one in
 * com.android.mcafee.chain, because the package differs. One stored provider supplies the value
 * each time injectMembers runs, and a public static setter does the assignment.
 */
package com.android.mcafee.chains.actions.base;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionBaseChainResponse_MembersInjector implements MembersInjector<ActionBaseChainResponse> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionBaseChainResponse_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionBaseChainResponse> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionBaseChainResponse_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionBaseChainResponse instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The signature string spells out this package in full. The parameter type resolves to this
   * package's ActionBaseChainResponse under Java's same-package name lookup.
   */
  @InjectedFieldSignature("com.android.mcafee.chains.actions.base.ActionBaseChainResponse.mAppStateManager")
  public static void injectMAppStateManager(ActionBaseChainResponse instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
