/*
 * Completes an ActionGetPrivateBreachDetailsWithoutOTP by setting its repository field after
 * construction, from a Provider saved by the constructor or create. injectMembers resolves the
 * provider once per call and passes the result to injectRepository. That static setter performs
 * the assignment and can also be called directly.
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
public final class ActionGetPrivateBreachDetailsWithoutOTP_MembersInjector implements MembersInjector<ActionGetPrivateBreachDetailsWithoutOTP> {
  private final Provider<EinsteinRepository> repositoryProvider;

  public ActionGetPrivateBreachDetailsWithoutOTP_MembersInjector(
      Provider<EinsteinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActionGetPrivateBreachDetailsWithoutOTP> create(
      Provider<EinsteinRepository> repositoryProvider) {
    return new ActionGetPrivateBreachDetailsWithoutOTP_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActionGetPrivateBreachDetailsWithoutOTP instance) {
    // A fresh get per call means two instances share a repository only if the provider hands back
    // the same object.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetPrivateBreachDetailsWithoutOTP.repository")
  public static void injectRepository(ActionGetPrivateBreachDetailsWithoutOTP instance,
      EinsteinRepository repository) {
    instance.repository = repository;
  }
}
