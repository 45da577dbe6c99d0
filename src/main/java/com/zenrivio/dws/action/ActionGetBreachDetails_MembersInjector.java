/*
 * Injects the repository field of an ActionGetBreachDetails once the object exists, taking the
 * value from a Provider kept since construction. injectMembers fetches one repository per call and
 * delegates the write to the static injectRepository, so both paths end in the same assignment.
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
public final class ActionGetBreachDetails_MembersInjector implements MembersInjector<ActionGetBreachDetails> {
  private final Provider<EinsteinRepository> repositoryProvider;

  public ActionGetBreachDetails_MembersInjector(
      Provider<EinsteinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActionGetBreachDetails> create(
      Provider<EinsteinRepository> repositoryProvider) {
    return new ActionGetBreachDetails_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActionGetBreachDetails instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetBreachDetails.repository")
  public static void injectRepository(ActionGetBreachDetails instance,
      EinsteinRepository repository) {
    // Plain field write, so whatever repository the caller passes, null included, is stored as is.
    instance.repository = repository;
  }
}
