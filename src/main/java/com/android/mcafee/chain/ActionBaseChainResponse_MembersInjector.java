/*
 * Sets the single AppStateManager dependency of the ActionBaseChainResponse in the
 * com.android.mcafee.chain package. The constructor or create stores one provider. injectMembers
 * asks it for a value on each call and passes that value to the static setter, which assigns the
 * field directly.
 */
package com.android.mcafee.chain;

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

  /**
   * The provider is asked again on every call, so injecting the same instance twice overwrites the
   * field with the second result. A null provider or instance throws NullPointerException here.
   */
  @Override
  public void injectMembers(ActionBaseChainResponse instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.chain.ActionBaseChainResponse.mAppStateManager")
  public static void injectMAppStateManager(ActionBaseChainResponse instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
