/*
 * Fills the app state manager, phone utility and view-model factory fields of the new credit
 * alerts fragment. Unlike most injectors in this package, these target fields carry no m prefix,
 * and the app state manager is resolved first. The constructor holds the three providers. Each
 * injectMembers call resolves them and assigns the results through static setters.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewCreditAlertsFragment_MembersInjector implements MembersInjector<NewCreditAlertsFragment> {
  /**
   * Held as a Provider so its get() runs again on each injectMembers call.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewCreditAlertsFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewCreditAlertsFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Convenience factory, identical to the constructor, with argument order app state, phone
    // utils, factory.
    return new NewCreditAlertsFragment_MembersInjector(appStateManagerProvider, commonPhoneUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewCreditAlertsFragment instance) {
    // The factory is set last here; if an earlier get() throws, the view-model factory field stays
    // unset.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.NewCreditAlertsFragment.appStateManager")
  public static void injectAppStateManager(NewCreditAlertsFragment instance,
      AppStateManager appStateManager) {
    // A direct assignment, so appStateManager must be visible within the package; null is stored
    // unchecked.
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.NewCreditAlertsFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(NewCreditAlertsFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // Same pattern for the phone utility field, with no null handling.
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.NewCreditAlertsFragment.viewModelFactory")
  public static void injectViewModelFactory(NewCreditAlertsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A null instance fails at this assignment with a NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }
}
