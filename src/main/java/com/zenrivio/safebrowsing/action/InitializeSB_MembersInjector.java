/*
 * Sets four dependencies on an existing InitializeSB: an SBManager, a LedgerManager, a
 * FeatureManager and an AppStateManager. injectMembers reads one value from each stored provider
 * and passes it to a matching static setter, which assigns the field directly. The setters are
 * public and static, so a caller can also set one field without touching the others.
 */
package com.zenrivio.safebrowsing.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safebrowsing.SBManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InitializeSB_MembersInjector implements MembersInjector<InitializeSB> {
  private final Provider<SBManager> sbManagerProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public InitializeSB_MembersInjector(Provider<SBManager> sbManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.sbManagerProvider = sbManagerProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<InitializeSB>, so the caller depends on
   * that interface rather than on this class.
   */
  public static MembersInjector<InitializeSB> create(Provider<SBManager> sbManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new InitializeSB_MembersInjector(sbManagerProvider, mLedgerManagerProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(InitializeSB instance) {
    // Fields are filled one at a time in this fixed order. If a later provider throws, the earlier
    // fields are already set and the instance is left partly injected.
    injectSbManager(instance, sbManagerProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.InitializeSB.sbManager")
  public static void injectSbManager(InitializeSB instance, SBManager sbManager) {
    instance.sbManager = sbManager;
  }

  /**
   * The field keeps its m prefix, so the setter is named injectMLedgerManager. Renaming the field
   * in InitializeSB means renaming this setter and updating the annotation string.
   */
  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.InitializeSB.mLedgerManager")
  public static void injectMLedgerManager(InitializeSB instance, LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.InitializeSB.featureManager")
  public static void injectFeatureManager(InitializeSB instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.InitializeSB.appStateManager")
  public static void injectAppStateManager(InitializeSB instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
