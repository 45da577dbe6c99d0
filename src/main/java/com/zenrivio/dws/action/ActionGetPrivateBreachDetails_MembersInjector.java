/*
 * Supplies the repository field of an ActionGetPrivateBreachDetails after it is constructed. The
 * constructor and the create factory only keep the Provider. The repository is obtained when
 * injectMembers runs, then written by the static injectRepository, which can also be called on its
 * own.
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
public final class ActionGetPrivateBreachDetails_MembersInjector implements MembersInjector<ActionGetPrivateBreachDetails> {
  private final Provider<EinsteinRepository> repositoryProvider;

  public ActionGetPrivateBreachDetails_MembersInjector(
      Provider<EinsteinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActionGetPrivateBreachDetails> create(
      Provider<EinsteinRepository> repositoryProvider) {
    return new ActionGetPrivateBreachDetails_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActionGetPrivateBreachDetails instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetPrivateBreachDetails.repository")
  public static void injectRepository(ActionGetPrivateBreachDetails instance,
      EinsteinRepository repository) {
    // Writes straight into the field, which therefore needs package or wider access; a later call
    // replaces any earlier value.
    instance.repository = repository;
  }
}
