/*
 * Supplies an ActionSetupCreditMonitoring with its repository, app state manager and
 * credit_monitoring coroutine scope after the instance is created. Construction and create only
 * capture three Providers. The lookups happen in injectMembers, which obtains each value and
 * passes it to a public static setter that writes one field. Since the setters are static, a
 * single field can be set on any instance without an injector object.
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
public final class ActionSetupCreditMonitoring_MembersInjector implements MembersInjector<ActionSetupCreditMonitoring> {
  /**
   * Kept unresolved until injection; a null Provider here fails only once injectMembers calls
   * get().
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionSetupCreditMonitoring_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionSetupCreditMonitoring> create(
      Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionSetupCreditMonitoring_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionSetupCreditMonitoring instance) {
    // Runs the three setters in a fixed order with one get() each; repeated calls resolve and
    // overwrite the fields again.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionSetupCreditMonitoring.repository")
  public static void injectRepository(ActionSetupCreditMonitoring instance,
      CMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionSetupCreditMonitoring.appStateManager")
  public static void injectAppStateManager(ActionSetupCreditMonitoring instance,
      AppStateManager appStateManager) {
    // Null is accepted and stored as is, while a null instance causes a NullPointerException.
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionSetupCreditMonitoring.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionSetupCreditMonitoring instance,
      CoroutineScope coroutineScope) {
    // The @Named("credit_monitoring") qualifier decides which CoroutineScope binding lands in this
    // field.
    instance.coroutineScope = coroutineScope;
  }
}
