/*
 * Sets the eulaContextService field of an EulaOnRegistrationAction that was constructed elsewhere,
 * resolving the service from a held provider. The factory in the same package calls
 * injectEulaContextService directly right after construction, so that static helper is the shared
 * path for both the factory and injectMembers.
 */
package com.android.mcafee.activation.eula.action;

import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EulaOnRegistrationAction_MembersInjector implements MembersInjector<EulaOnRegistrationAction> {
  private final Provider<EulaContextService> eulaContextServiceProvider;

  public EulaOnRegistrationAction_MembersInjector(
      Provider<EulaContextService> eulaContextServiceProvider) {
    this.eulaContextServiceProvider = eulaContextServiceProvider;
  }

  public static MembersInjector<EulaOnRegistrationAction> create(
      Provider<EulaContextService> eulaContextServiceProvider) {
    return new EulaOnRegistrationAction_MembersInjector(eulaContextServiceProvider);
  }

  @Override
  public void injectMembers(EulaOnRegistrationAction instance) {
    // Each injection queries the provider anew, and calling injectMembers twice on one instance
    // replaces the earlier service reference.
    injectEulaContextService(instance, eulaContextServiceProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.EulaOnRegistrationAction.eulaContextService")
  public static void injectEulaContextService(EulaOnRegistrationAction instance,
      EulaContextService eulaContextService) {
    instance.eulaContextService = eulaContextService;
  }
}
