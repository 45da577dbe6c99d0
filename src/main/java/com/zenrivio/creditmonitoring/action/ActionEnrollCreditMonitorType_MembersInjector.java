/*
 * Injects the repository, app state manager and credit_monitoring coroutine scope into an
 * ActionEnrollCreditMonitorType instance. The constructor holds three providers. Each
 * injectMembers call fetches one value from each provider and passes it to a static setter that
 * writes the field directly. Its shape matches the lock-type and enhanced-alert-type injectors in
 * this package.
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
public final class ActionEnrollCreditMonitorType_MembersInjector implements MembersInjector<ActionEnrollCreditMonitorType> {
  /**
   * These are providers rather than values, so dependencies are requested only when an instance is
   * injected.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionEnrollCreditMonitorType_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public void injectMembers(final ActionEnrollCreditMonitorType instance) {
    // Fields are written in this order; a failure at one get() leaves the earlier fields set and
    // the later ones at their prior values.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static MembersInjector<ActionEnrollCreditMonitorType> create(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionEnrollCreditMonitorType_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditMonitorType.appStateManager")
  public static void injectAppStateManager(ActionEnrollCreditMonitorType instance,
      AppStateManager appStateManager) {
    // There is no check on the argument; null is stored as is.
    instance.appStateManager = appStateManager;
  }

  /**
   * Named credit_monitoring, so a scope under another name, or under no name, will not be used.
   */
  @Named("credit_monitoring")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditMonitorType.coroutineScope")
  public static void injectCoroutineScope(ActionEnrollCreditMonitorType instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditMonitorType.repository")
  public static void injectRepository(ActionEnrollCreditMonitorType instance,
      CMRepository repository) {
    instance.repository = repository;
  }
}
