/*
 * Sets the repository, app state manager and credit_monitoring coroutine scope on an
 * ActionEnrollCreditEnhancedAlertType instance. The three providers come in through the
 * constructor or create. injectMembers resolves each once per call and passes the value to a
 * static setter that assigns the field directly. The setters are public, so a single field can
 * also be set alone.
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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class ActionEnrollCreditEnhancedAlertType_MembersInjector implements MembersInjector<ActionEnrollCreditEnhancedAlertType> {
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The provider order is repository, app state manager, scope, and create uses the same order.
   */
  public ActionEnrollCreditEnhancedAlertType_MembersInjector(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public void injectMembers(final ActionEnrollCreditEnhancedAlertType instance) {
    // Nothing is cached between calls; each injection goes back to the providers.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static MembersInjector<ActionEnrollCreditEnhancedAlertType> create(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionEnrollCreditEnhancedAlertType_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditEnhancedAlertType.appStateManager")
  public static void injectAppStateManager(ActionEnrollCreditEnhancedAlertType instance,
      AppStateManager appStateManager) {
    // Direct field write with no null check.
    instance.appStateManager = appStateManager;
  }

  /**
   * The qualifier ties this setter to the CoroutineScope bound under credit_monitoring.
   */
  @Named("credit_monitoring")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditEnhancedAlertType.coroutineScope")
  public static void injectCoroutineScope(ActionEnrollCreditEnhancedAlertType instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditEnhancedAlertType.repository")
  public static void injectRepository(ActionEnrollCreditEnhancedAlertType instance,
      CMRepository repository) {
    // Replaces whatever repository the instance held before.
    instance.repository = repository;
  }
}
