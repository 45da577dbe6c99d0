/*
 * Sets the repository, app state manager and coroutine scope fields of an
 * ActionEnrollNonCreditPayDayLoanAlertType once the object already exists, following Dagger's
 * MembersInjector contract. The constructor, or the create factory that wraps it, keeps one
 * Provider per field. injectMembers asks each Provider for a value and passes it to a static
 * setter that writes the field. The scope setter carries @Named("credit_monitoring"), so Dagger
 * feeds it the CoroutineScope bound under that name rather than any other scope binding.
 */
package com.zenrivio.creditmonitoring.action;

import com.android.mcafee.storage.AppStateManager;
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
public final class ActionEnrollNonCreditPayDayLoanAlertType_MembersInjector implements MembersInjector<ActionEnrollNonCreditPayDayLoanAlertType> {
  /**
   * Providers are stored instead of values, so every injectMembers call runs get() again; whether
   * that returns a new or a shared object depends on how the binding is scoped.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionEnrollNonCreditPayDayLoanAlertType_MembersInjector(
      Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionEnrollNonCreditPayDayLoanAlertType> create(
      Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionEnrollNonCreditPayDayLoanAlertType_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(
      ActionEnrollNonCreditPayDayLoanAlertType instance) {
    // Fields are written in this order; if one get() throws, fields already set keep their values
    // and later ones stay unset.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollNonCreditPayDayLoanAlertType.repository")
  public static void injectRepository(
      ActionEnrollNonCreditPayDayLoanAlertType instance, CMRepository repository) {
    // Plain field write, so the field must be reachable from this package, and a null instance
    // throws NullPointerException here.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollNonCreditPayDayLoanAlertType.appStateManager")
  public static void injectAppStateManager(
      ActionEnrollNonCreditPayDayLoanAlertType instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollNonCreditPayDayLoanAlertType.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionEnrollNonCreditPayDayLoanAlertType instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
