/*
 * Sets three fields of an existing ActionISPSubmitAction: the SDK manager, an access token factory
 * and an external dependency provider. Each value is resolved from its own Provider only when
 * injectMembers runs. The constructor and create merely keep the providers. Injection then calls
 * each provider once and writes the result through a static setter, so injecting again repeats
 * every lookup.
 */
package com.zenrivio.ispsdk.action;

import com.zenrivio.ispsdk.ISPSDKManager;
import com.zenrivio.ispsdk.provider.ExternalDependencyProvider;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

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
public final class ActionISPSubmitAction_MembersInjector implements MembersInjector<ActionISPSubmitAction> {
  private final Provider<ISPSDKManager> ispSDKManagerProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  // A Provider of ExternalDependencyProvider: the outer Provider defers resolution, and the inner
  // type is the dependency the action receives.
  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public ActionISPSubmitAction_MembersInjector(Provider<ISPSDKManager> ispSDKManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.ispSDKManagerProvider = ispSDKManagerProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  public static MembersInjector<ActionISPSubmitAction> create(
      Provider<ISPSDKManager> ispSDKManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new ActionISPSubmitAction_MembersInjector(ispSDKManagerProvider, accessTokenFactoryProvider, externalDependencyProviderProvider);
  }

  @Override
  public void injectMembers(ActionISPSubmitAction instance) {
    injectIspSDKManager(instance, ispSDKManagerProvider.get());
    // The value comes from the AccessTokenFactory provider but is stored in the field named
    // tokenProvider. The setter is named after the field, not the type.
    injectTokenProvider(instance, accessTokenFactoryProvider.get());
    // This is the last of the three, so a failure here leaves the manager and token fields already
    // set.
    injectExternalDependencyProvider(instance, externalDependencyProviderProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.ispsdk.action.ActionISPSubmitAction.ispSDKManager")
  public static void injectIspSDKManager(ActionISPSubmitAction instance,
      ISPSDKManager ispSDKManager) {
    instance.ispSDKManager = ispSDKManager;
  }

  @InjectedFieldSignature("com.zenrivio.ispsdk.action.ActionISPSubmitAction.tokenProvider")
  public static void injectTokenProvider(ActionISPSubmitAction instance,
      AccessTokenFactory tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }

  // The signature string names the target field, so renaming that field means this assignment and
  // the string change together.
  @InjectedFieldSignature("com.zenrivio.ispsdk.action.ActionISPSubmitAction.externalDependencyProvider")
  public static void injectExternalDependencyProvider(ActionISPSubmitAction instance,
      ExternalDependencyProvider externalDependencyProvider) {
    instance.externalDependencyProvider = externalDependencyProvider;
  }
}
