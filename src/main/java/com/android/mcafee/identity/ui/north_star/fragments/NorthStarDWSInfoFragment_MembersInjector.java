/*
 * Wires a NorthStarDWSInfoFragment with a ViewModelProvider.Factory, an AppStateManager, a
 * LedgerManager and a Subscription. The constructor stores one Provider for each. Each
 * injectMembers call asks every provider for a value and routes it through a static setter that
 * writes the matching fragment field. The values are not kept in the injector, so a later
 * injection can receive different objects if the providers return new ones.
 */
package com.android.mcafee.identity.ui.north_star.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStarDWSInfoFragment_MembersInjector implements MembersInjector<NorthStarDWSInfoFragment> {
  /**
   * These four providers are kept in the same order as the constructor parameters and the writes
   * in injectMembers; keeping that order makes a missing or misplaced dependency easy to spot.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  public NorthStarDWSInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  /**
   * Returns a fresh injector; the caller decides how long it lives, and this class holds no static
   * state.
   */
  public static MembersInjector<NorthStarDWSInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    return new NorthStarDWSInfoFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, ledgerManagerProvider, subscriptionProvider);
  }

  @Override
  public void injectMembers(NorthStarDWSInfoFragment instance) {
    // The factory is set first and the subscription last. Nothing here reads one field to set
    // another, so the order only matters if a provider throws partway through.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarDWSInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSInfoFragment.mAppStateManager")
  public static void injectMAppStateManager(NorthStarDWSInfoFragment instance,
      AppStateManager mAppStateManager) {
    // Assigns the field as given; a null from the provider would be stored without complaint.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSInfoFragment.mLedgerManager")
  public static void injectMLedgerManager(NorthStarDWSInfoFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSInfoFragment.mSubscription")
  public static void injectMSubscription(NorthStarDWSInfoFragment instance,
      Subscription mSubscription) {
    // The field is named mSubscription here, while NorthStarDWMUnlockIntroFragment uses
    // subscription. Each setter follows its own fragment's field name, and the annotation string
    // must match exactly.
    instance.mSubscription = mSubscription;
  }
}
