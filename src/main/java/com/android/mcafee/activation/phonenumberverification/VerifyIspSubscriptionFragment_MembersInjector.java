/*
 * Sets the viewModelFactory and commonPhoneUtils fields on a VerifyIspSubscriptionFragment once it
 * has been constructed. Both providers are passed in through the constructor or create and kept
 * for the injector's lifetime. injectMembers takes a value from each, view model factory first,
 * and routes it through a static setter. The static setters let a single field be set without the
 * other.
 */
package com.android.mcafee.activation.phonenumberverification;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VerifyIspSubscriptionFragment_MembersInjector implements MembersInjector<VerifyIspSubscriptionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This provider is asked for a value on every injectMembers call; whether repeated calls yield
   * the same CommonPhoneUtils depends on how the provider itself is bound.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public VerifyIspSubscriptionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<VerifyIspSubscriptionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new VerifyIspSubscriptionFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(VerifyIspSubscriptionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This runs only after the view model factory has been set. A throw from the first get means
    // this line is never reached.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.VerifyIspSubscriptionFragment.viewModelFactory")
  public static void injectViewModelFactory(VerifyIspSubscriptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.VerifyIspSubscriptionFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(VerifyIspSubscriptionFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // This is a plain field write; the value is stored as given, null included.
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
