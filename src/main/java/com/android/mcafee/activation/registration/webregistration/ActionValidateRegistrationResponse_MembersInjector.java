/*
 * Supplies ActionValidateRegistrationResponse with a RegistrationManager. The constructor or
 * create() stores a provider; injectMembers takes one manager from it and passes it to the static
 * helper, which writes the field directly.
 */
package com.android.mcafee.activation.registration.webregistration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionValidateRegistrationResponse_MembersInjector implements MembersInjector<ActionValidateRegistrationResponse> {
  private final Provider<RegistrationManager> registrationManagerProvider;

  // Stores the provider without calling it, so creating the injector does not build a manager.
  public ActionValidateRegistrationResponse_MembersInjector(
      Provider<RegistrationManager> registrationManagerProvider) {
    this.registrationManagerProvider = registrationManagerProvider;
  }

  public static MembersInjector<ActionValidateRegistrationResponse> create(
      Provider<RegistrationManager> registrationManagerProvider) {
    return new ActionValidateRegistrationResponse_MembersInjector(registrationManagerProvider);
  }

  @Override
  public void injectMembers(ActionValidateRegistrationResponse instance) {
    // One provider lookup per injection. The target should not read registrationManager before
    // this runs, because the field would still be unset.
    injectRegistrationManager(instance, registrationManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.webregistration.ActionValidateRegistrationResponse.registrationManager")
  public static void injectRegistrationManager(ActionValidateRegistrationResponse instance,
      RegistrationManager registrationManager) {
    // Plain assignment with no null check.
    instance.registrationManager = registrationManager;
  }
}
