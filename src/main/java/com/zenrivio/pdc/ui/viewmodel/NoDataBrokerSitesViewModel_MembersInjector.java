/*
 * Sets the mPDCManager field of a NoDataBrokerSitesViewModel through Dagger's MembersInjector
 * contract. Its static setter is also called by NoDataBrokerSitesViewModel_Factory right after
 * construction.
 */
package com.zenrivio.pdc.ui.viewmodel;

import com.zenrivio.sdk.pdc.PDCManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NoDataBrokerSitesViewModel_MembersInjector implements MembersInjector<NoDataBrokerSitesViewModel> {
  /**
   * Read once per injectMembers call.
   */
  private final Provider<PDCManager> pdcManagerProvider;

  public NoDataBrokerSitesViewModel_MembersInjector(Provider<PDCManager> pdcManagerProvider) {
    this.pdcManagerProvider = pdcManagerProvider;
  }

  public static MembersInjector<NoDataBrokerSitesViewModel> create(
      Provider<PDCManager> pdcManagerProvider) {
    return new NoDataBrokerSitesViewModel_MembersInjector(pdcManagerProvider);
  }

  @Override
  public void injectMembers(NoDataBrokerSitesViewModel instance) {
    injectMPDCManager(instance, pdcManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.viewmodel.NoDataBrokerSitesViewModel.mPDCManager")
  public static void injectMPDCManager(NoDataBrokerSitesViewModel instance,
      PDCManager mPDCManager) {
    // No null check; repeat calls overwrite the earlier manager.
    instance.mPDCManager = mPDCManager;
  }
}
