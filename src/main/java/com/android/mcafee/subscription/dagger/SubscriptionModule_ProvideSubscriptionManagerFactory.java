/*
 * Supplies the Subscription binding by delegating to SubscriptionModule.provideSubscriptionManager
 * with an AppStateManager and a LedgerManager taken from providers. get() resolves both providers
 * on each call and goes through the static provideSubscriptionManager, which callers that already
 * hold the arguments can also use directly. The module's return value is null-checked, so a module
 * method returning null fails here with an exception instead of passing null on to the code that
 * receives the Subscription.
 */
package com.android.mcafee.subscription.dagger;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionModule_ProvideSubscriptionManagerFactory implements Factory<Subscription> {
  // Module instance whose provides method does the actual construction; this factory calls it
  // again on every get().
  private final SubscriptionModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public SubscriptionModule_ProvideSubscriptionManagerFactory(SubscriptionModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override
  public Subscription get() {
    // The app state manager is fetched before the ledger manager, and a throw from either provider
    // stops the call before the module is reached.
    return provideSubscriptionManager(module, appStateManagerProvider.get(), ledgerManagerProvider.get());
  }

  public static SubscriptionModule_ProvideSubscriptionManagerFactory create(
      SubscriptionModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new SubscriptionModule_ProvideSubscriptionManagerFactory(module, appStateManagerProvider, ledgerManagerProvider);
  }

  public static Subscription provideSubscriptionManager(SubscriptionModule instance,
      AppStateManager appStateManager, LedgerManager ledgerManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null and
    // otherwise returns the same object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManager(appStateManager, ledgerManager));
  }
}
