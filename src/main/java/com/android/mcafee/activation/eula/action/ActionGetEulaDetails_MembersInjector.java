/*
 * Sets the eulaRepository field of an ActionGetEulaDetails that already exists, taking the value
 * from a held provider at injection time; only the field is filled, so the object must be
 * constructed before injectMembers is called.
 */
package com.android.mcafee.activation.eula.action;

import com.android.mcafee.activation.eula.EulaRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionGetEulaDetails_MembersInjector implements MembersInjector<ActionGetEulaDetails> {
  private final Provider<EulaRepository> eulaRepository;

  public ActionGetEulaDetails_MembersInjector(Provider<EulaRepository> eulaRepository) {
    this.eulaRepository = eulaRepository;
  }

  public static MembersInjector<ActionGetEulaDetails> create(
      Provider<EulaRepository> eulaRepository) {
    return new ActionGetEulaDetails_MembersInjector(eulaRepository);
  }

  @Override
  public void injectMembers(ActionGetEulaDetails instance) {
    // A fresh get() per injection means two injected actions share a repository only if the
    // provider behind it is scoped.
    injectEulaRepository(instance, eulaRepository.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.ActionGetEulaDetails.eulaRepository")
  public static void injectEulaRepository(ActionGetEulaDetails instance,
      EulaRepository eulaRepository) {
    instance.eulaRepository = eulaRepository;
  }
}
