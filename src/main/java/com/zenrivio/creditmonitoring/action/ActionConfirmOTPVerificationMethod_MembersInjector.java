/*
 * Fills the repository, app state manager and coroutine scope fields of an
 * ActionConfirmOTPVerificationMethod instance from three providers. The constructor keeps the
 * providers. injectMembers asks each provider for a value in turn and hands it to a static setter
 * that writes the field directly, so those fields must be visible to this package. Each static
 * setter can also be called alone to set one field.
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
public final class ActionConfirmOTPVerificationMethod_MembersInjector implements MembersInjector<ActionConfirmOTPVerificationMethod> {
  /**
   * Providers are only stored here; no value is requested until injectMembers runs, so each
   * injection gets whatever its binding yields at that time.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionConfirmOTPVerificationMethod_MembersInjector(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public void injectMembers(final ActionConfirmOTPVerificationMethod instance) {
    // Values are fetched and written in this order; the setters do no null check, so a provider
    // that returns null leaves that field null.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static MembersInjector<ActionConfirmOTPVerificationMethod> create(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionConfirmOTPVerificationMethod_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionConfirmOTPVerificationMethod.appStateManager")
  public static void injectAppStateManager(ActionConfirmOTPVerificationMethod instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * The credit_monitoring qualifier means the scope must come from the binding under that name,
   * not from an unqualified CoroutineScope.
   */
  @Named("credit_monitoring")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionConfirmOTPVerificationMethod.coroutineScope")
  public static void injectCoroutineScope(ActionConfirmOTPVerificationMethod instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionConfirmOTPVerificationMethod.repository")
  public static void injectRepository(ActionConfirmOTPVerificationMethod instance,
      CMRepository repository) {
    instance.repository = repository;
  }
}
