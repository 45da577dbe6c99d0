/*
 * Fills the three injectable fields of an EULAFragment: its ViewModelProvider.Factory, a
 * CommonPhoneUtils and a LedgerManager. The providers are stored at construction. injectMembers
 * resolves them in that order and writes each result through a public static setter that assigns
 * the field directly. Nothing is fetched before injectMembers runs, and each call fetches every
 * value again.
 */
package com.android.mcafee.ui.framework;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EULAFragment_MembersInjector implements MembersInjector<EULAFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public EULAFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<EULAFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new EULAFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, ledgerManagerProvider);}

  @Override
  public void injectMembers(EULAFragment instance) {
    // If any get throws, the fields assigned before it remain set and the later ones keep their
    // previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.EULAFragment.viewModelFactory")
  public static void injectViewModelFactory(EULAFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.EULAFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(EULAFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  /**
   * This setter is named after the target field mLedgerManager, not after the provider that feeds
   * it.
   */
  @InjectedFieldSignature("com.android.mcafee.ui.framework.EULAFragment.mLedgerManager")
  public static void injectMLedgerManager(EULAFragment instance, LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
