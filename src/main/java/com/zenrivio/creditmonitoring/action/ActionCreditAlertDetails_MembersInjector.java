/*
 * Fills the repository and two coroutine scope fields of an ActionCreditAlertDetails instance. The
 * constructor stores three providers. injectMembers pulls one value from each and passes it to a
 * static setter that assigns the field directly. The two scopes share a type and are told apart
 * only by their named qualifiers.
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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class ActionCreditAlertDetails_MembersInjector implements MembersInjector<ActionCreditAlertDetails> {
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineScope> coroutineScopeDefaultProvider;

  /**
   * Both scope parameters are Provider<CoroutineScope>, so passing them in the wrong order
   * compiles but swaps the named scope with the default one.
   */
  public ActionCreditAlertDetails_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineScope> coroutineScopeDefaultProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineScopeDefaultProvider = coroutineScopeDefaultProvider;
  }

  @Override
  public void injectMembers(final ActionCreditAlertDetails instance) {
    // Each get() runs once per call, so injecting the same instance twice asks the providers
    // again.
    injectRepository(instance, repositoryProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectCoroutineScopeDefault(instance, coroutineScopeDefaultProvider.get());
  }

  /**
   * Same as the constructor; the two scope providers keep the same positional order.
   */
  public static MembersInjector<ActionCreditAlertDetails> create(
      Provider<CMRepository> repositoryProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineScope> coroutineScopeDefaultProvider) {
    return new ActionCreditAlertDetails_MembersInjector(repositoryProvider, coroutineScopeProvider, coroutineScopeDefaultProvider);
  }

  @Named("credit_monitoring")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditAlertDetails.coroutineScope")
  public static void injectCoroutineScope(ActionCreditAlertDetails instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  /**
   * Qualified as credit_monitoring_Default, which keeps it distinct from the credit_monitoring
   * scope set by injectCoroutineScope.
   */
  @Named("credit_monitoring_Default")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditAlertDetails.coroutineScopeDefault")
  public static void injectCoroutineScopeDefault(ActionCreditAlertDetails instance,
      CoroutineScope coroutineScopeDefault) {
    instance.coroutineScopeDefault = coroutineScopeDefault;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditAlertDetails.repository")
  public static void injectRepository(ActionCreditAlertDetails instance, CMRepository repository) {
    instance.repository = repository;
  }
}
