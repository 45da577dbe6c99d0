/*
 * Gives ActionGetRegistrationUrl its RegistrationManager. injectMembers pulls a manager from the
 * stored provider, and the static helper assigns it to the field, which must be reachable from
 * this package.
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
public final class ActionGetRegistrationUrl_MembersInjector implements MembersInjector<ActionGetRegistrationUrl> {
  // Kept until injectMembers; the constructor never calls it.
  private final Provider<RegistrationManager> registrationManagerProvider;

  public ActionGetRegistrationUrl_MembersInjector(
      Provider<RegistrationManager> registrationManagerProvider) {
    this.registrationManagerProvider = registrationManagerProvider;
  }

  public static MembersInjector<ActionGetRegistrationUrl> create(
      Provider<RegistrationManager> registrationManagerProvider) {
    return new ActionGetRegistrationUrl_MembersInjector(registrationManagerProvider);
  }

  @Override
  public void injectMembers(ActionGetRegistrationUrl instance) {
    // The provider is asked on every injection, so the field holds whatever instance the provider
    // returns at that moment.
    injectRegistrationManager(instance, registrationManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.webregistration.ActionGetRegistrationUrl.registrationManager")
  public static void injectRegistrationManager(ActionGetRegistrationUrl instance,
      RegistrationManager registrationManager) {
    // Assigned directly and unchecked, replacing any previous manager.
    instance.registrationManager = registrationManager;
  }
}
