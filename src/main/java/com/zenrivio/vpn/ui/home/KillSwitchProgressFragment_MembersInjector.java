/*
 * Fills the viewModelFactory and commonPhoneUtils fields of an existing
 * KillSwitchProgressFragment. Two providers are stored at construction. injectMembers takes one
 * value from each and passes it to a static setter that assigns the field directly. Run it after
 * the fragment is constructed and before its code reads either field.
 */
package com.zenrivio.vpn.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class KillSwitchProgressFragment_MembersInjector implements MembersInjector<KillSwitchProgressFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public KillSwitchProgressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<KillSwitchProgressFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new KillSwitchProgressFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(KillSwitchProgressFragment instance) {
    // The factory is set first, then the phone utilities. If the second get() throws, the fragment
    // keeps the new factory but not the utilities.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  /**
   * Static setters let code that already holds the values fill the fields without building this
   * injector.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.KillSwitchProgressFragment.viewModelFactory")
  public static void injectViewModelFactory(KillSwitchProgressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes commonPhoneUtils directly, with no null check.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.KillSwitchProgressFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(KillSwitchProgressFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
