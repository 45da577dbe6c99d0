/*
 * Sets the repository field of an ActionResendOTP after it is constructed. injectMembers takes one
 * value from the Provider stored at creation and hands it to injectRepository. That static setter
 * writes the field, and callers can also use it with a repository of their own.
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
public final class ActionResendOTP_MembersInjector implements MembersInjector<ActionResendOTP> {
  private final Provider<EinsteinRepository> repositoryProvider;

  public ActionResendOTP_MembersInjector(Provider<EinsteinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActionResendOTP> create(
      Provider<EinsteinRepository> repositoryProvider) {
    return new ActionResendOTP_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActionResendOTP instance) {
    // Each call asks the provider anew rather than reusing an earlier result.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionResendOTP.repository")
  public static void injectRepository(ActionResendOTP instance, EinsteinRepository repository) {
    instance.repository = repository;
  }
}
