/*
 * Sets the single einsteinRepository field of an ActionGetBreachCount after construction, using a
 * Provider stored by the constructor or the create factory. injectMembers asks the provider for a
 * value and hands it to the static injectEinsteinRepository setter. Callers may also use that
 * setter directly to set the field with a chosen repository.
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
public final class ActionGetBreachCount_MembersInjector implements MembersInjector<ActionGetBreachCount> {
  private final Provider<EinsteinRepository> einsteinRepositoryProvider;

  public ActionGetBreachCount_MembersInjector(
      Provider<EinsteinRepository> einsteinRepositoryProvider) {
    this.einsteinRepositoryProvider = einsteinRepositoryProvider;
  }

  public static MembersInjector<ActionGetBreachCount> create(
      Provider<EinsteinRepository> einsteinRepositoryProvider) {
    return new ActionGetBreachCount_MembersInjector(einsteinRepositoryProvider);
  }

  @Override
  public void injectMembers(ActionGetBreachCount instance) {
    // get is called on each injection, so every instance receives whatever the provider returns at
    // that moment.
    injectEinsteinRepository(instance, einsteinRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetBreachCount.einsteinRepository")
  public static void injectEinsteinRepository(ActionGetBreachCount instance,
      EinsteinRepository einsteinRepository) {
    instance.einsteinRepository = einsteinRepository;
  }
}
