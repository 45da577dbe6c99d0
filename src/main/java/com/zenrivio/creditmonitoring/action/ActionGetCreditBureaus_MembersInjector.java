/*
 * Injects an ActionGetCreditBureaus with just two fields, a CMRepository and the CoroutineScope
 * bound under @Named("credit_monitoring"), and takes no AppStateManager. injectMembers pulls one
 * value from each stored Provider and assigns it through a static setter.
 */
package com.zenrivio.creditmonitoring.action;

import com.zenrivio.creditmonitoring.CMRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionGetCreditBureaus_MembersInjector implements MembersInjector<ActionGetCreditBureaus> {
  /**
   * Both Providers are kept for the lifetime of this injector and re-queried on every
   * injectMembers call.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionGetCreditBureaus_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionGetCreditBureaus> create(
      Provider<CMRepository> repositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionGetCreditBureaus_MembersInjector(repositoryProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionGetCreditBureaus instance) {
    // Repository is assigned before the scope, so a failure in the scope Provider leaves the
    // repository already set.
    injectRepository(instance, repositoryProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetCreditBureaus.repository")
  public static void injectRepository(ActionGetCreditBureaus instance, CMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetCreditBureaus.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionGetCreditBureaus instance,
      CoroutineScope coroutineScope) {
    // The @Named qualifier selects the credit_monitoring scope binding; a scope bound under any
    // other name does not reach this field.
    instance.coroutineScope = coroutineScope;
  }
}
