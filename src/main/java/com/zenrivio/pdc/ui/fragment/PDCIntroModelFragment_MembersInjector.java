/*
 * Fills the PDCManager and view-model factory fields of a PDCIntroModelFragment. The two providers
 * are held from construction. Each injectMembers call fetches one value from each provider and
 * passes it to the matching static setter, which assigns the field directly. Either setter can
 * also be called alone to set just that field.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.zenrivio.sdk.pdc.PDCManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDCIntroModelFragment_MembersInjector implements MembersInjector<PDCIntroModelFragment> {
  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Takes the PDCManager provider first and then the factory; create forwards them in the same
   * order.
   */
  public PDCIntroModelFragment_MembersInjector(Provider<PDCManager> pdcManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.pdcManagerProvider = pdcManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCIntroModelFragment> create(
      Provider<PDCManager> pdcManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCIntroModelFragment_MembersInjector(pdcManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCIntroModelFragment instance) {
    // PDCManager is fetched and set first. If its get() throws, neither field is assigned; if the
    // factory's get() throws, only mPDCManager is set.
    injectMPDCManager(instance, pdcManagerProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCIntroModelFragment.mPDCManager")
  public static void injectMPDCManager(PDCIntroModelFragment instance, PDCManager mPDCManager) {
    instance.mPDCManager = mPDCManager;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCIntroModelFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCIntroModelFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
