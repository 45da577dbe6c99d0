/*
 * Sets the repository field on an ActionRemediation after construction. A Provider is stored at
 * creation, and injectMembers calls its get once for each instance passed in. The static
 * injectRepository does the write, so either route leaves the field holding the given repository.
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
public final class ActionRemediation_MembersInjector implements MembersInjector<ActionRemediation> {
  private final Provider<EinsteinRepository> repositoryProvider;

  public ActionRemediation_MembersInjector(Provider<EinsteinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActionRemediation> create(
      Provider<EinsteinRepository> repositoryProvider) {
    return new ActionRemediation_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActionRemediation instance) {
    // Nothing is cached here; injecting the same instance twice fetches and assigns again.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionRemediation.repository")
  public static void injectRepository(ActionRemediation instance, EinsteinRepository repository) {
    instance.repository = repository;
  }
}
