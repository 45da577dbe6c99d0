/*
 * Fills the two injected fields of a GetAuthStrategyAction from Dagger providers. injectMembers
 * takes one value from each provider and passes it to the matching static setter, which writes the
 * field directly, so those fields must be visible from this package. Either static setter can also
 * be called alone to set one field by hand, without a provider.
 */
package com.android.mcafee.activation.authstrategy;

import com.android.mcafee.activation.authstrategy.cloudservice.AuthStrategyManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetAuthStrategyAction_MembersInjector implements MembersInjector<GetAuthStrategyAction> {
  private final Provider<AuthStrategyManager> authStrategyManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public GetAuthStrategyAction_MembersInjector(
      Provider<AuthStrategyManager> authStrategyManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.authStrategyManagerProvider = authStrategyManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<GetAuthStrategyAction> create(
      Provider<AuthStrategyManager> authStrategyManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new GetAuthStrategyAction_MembersInjector(authStrategyManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(GetAuthStrategyAction instance) {
    // A value is taken from each provider on every call, so whether instances are shared depends
    // on how those providers are bound. The auth strategy manager is set before the app state
    // manager.
    injectAuthStrategyManager(instance, authStrategyManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.authstrategy.GetAuthStrategyAction.authStrategyManager")
  public static void injectAuthStrategyManager(GetAuthStrategyAction instance,
      AuthStrategyManager authStrategyManager) {
    instance.authStrategyManager = authStrategyManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.authstrategy.GetAuthStrategyAction.mAppStateManager")
  public static void injectMAppStateManager(GetAuthStrategyAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
