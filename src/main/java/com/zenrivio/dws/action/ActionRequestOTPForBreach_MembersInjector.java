/*
 * Injects the repository field of an ActionRequestOTPForBreach after construction, with the value
 * taken from a Provider kept by the constructor or create. injectMembers asks for one repository
 * per call and delegates to the static injectRepository. That setter performs a plain field
 * assignment and can be used alone.
 */
package com.zenrivio.dws.action;

import com.zenrivio.dws.einstein.EinsteinRepository;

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
public final class ActionRequestOTPForBreach_MembersInjector implements MembersInjector<ActionRequestOTPForBreach> {
  private final Provider<EinsteinRepository> repositoryProvider;

  public ActionRequestOTPForBreach_MembersInjector(
      Provider<EinsteinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActionRequestOTPForBreach> create(
      Provider<EinsteinRepository> repositoryProvider) {
    return new ActionRequestOTPForBreach_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActionRequestOTPForBreach instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionRequestOTPForBreach.repository")
  public static void injectRepository(ActionRequestOTPForBreach instance,
      EinsteinRepository repository) {
    // Overwrites any repository already set on the instance; the field must be reachable from this
    // package.
    instance.repository = repository;
  }
}
