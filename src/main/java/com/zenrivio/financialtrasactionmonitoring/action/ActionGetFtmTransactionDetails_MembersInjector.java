/*
 * Wires an ActionGetFtmTransactionDetails to its FTMRepository, AppStateManager and
 * CoroutineScope, following Dagger's MembersInjector contract. Providers are captured once in the
 * constructor and read only inside injectMembers. There, each value is obtained and handed to a
 * static method that performs a single field assignment. The three writes happen one after another
 * in a fixed order, and the CoroutineScope one is restricted to the
 * @Named("financial_transaction_monitoring") binding.
 */
package com.zenrivio.financialtrasactionmonitoring.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.financialtrasactionmonitoring.FTMRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionGetFtmTransactionDetails_MembersInjector implements MembersInjector<ActionGetFtmTransactionDetails> {
  /**
   * Read afresh on each injection. Whether the same repository object comes back depends on how
   * its binding is scoped.
   */
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionGetFtmTransactionDetails_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Stores the providers only; no dependency is created until injectMembers runs.
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionGetFtmTransactionDetails> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionGetFtmTransactionDetails_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionGetFtmTransactionDetails instance) {
    // Order is repository, app state manager, scope. An exception from any get() stops the
    // sequence, and the fields set before it keep their new values.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  /**
   * The signature string names the exact field this method writes, so it must match the field on
   * the action class.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionGetFtmTransactionDetails.repository")
  public static void injectRepository(ActionGetFtmTransactionDetails instance,
      FTMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionGetFtmTransactionDetails.appStateManager")
  public static void injectAppStateManager(ActionGetFtmTransactionDetails instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionGetFtmTransactionDetails.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionGetFtmTransactionDetails instance,
      CoroutineScope coroutineScope) {
    // Direct write into a field reachable from this package, overwriting any previous scope.
    instance.coroutineScope = coroutineScope;
  }
}
