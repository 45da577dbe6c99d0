/*
 * Fills three injected fields of NorthStarOnBoardingCreateAccountAuth0: the ViewModel factory,
 * CommonPhoneUtils and AppStateManager. injectMembers asks each stored provider for a value and
 * hands it to a matching static setter, which writes the field directly. For that to work, those
 * fields must be reachable from this package. Each static setter can also be called alone to set
 * just one field.
 */
package com.android.mcafee.activation.registration.north_star.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NorthStarOnBoardingCreateAccountAuth0_MembersInjector implements MembersInjector<NorthStarOnBoardingCreateAccountAuth0> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> mCommonPhoneUtilsProvider;

  private final Provider<AppStateManager> mStateManagerProvider;

  // Only stores the providers; no value is requested until injectMembers runs, so building the
  // injector creates none of the dependencies.
  public NorthStarOnBoardingCreateAccountAuth0_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> mCommonPhoneUtilsProvider,
      Provider<AppStateManager> mStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mCommonPhoneUtilsProvider = mCommonPhoneUtilsProvider;
    this.mStateManagerProvider = mStateManagerProvider;
  }

  public static MembersInjector<NorthStarOnBoardingCreateAccountAuth0> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> mCommonPhoneUtilsProvider,
      Provider<AppStateManager> mStateManagerProvider) {
    return new NorthStarOnBoardingCreateAccountAuth0_MembersInjector(viewModelFactoryProvider, mCommonPhoneUtilsProvider, mStateManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarOnBoardingCreateAccountAuth0 instance) {
    // Fields are set in the order viewModelFactory, mCommonPhoneUtils, mStateManager; if a
    // provider throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMCommonPhoneUtils(instance, mCommonPhoneUtilsProvider.get());
    injectMStateManager(instance, mStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccountAuth0.viewModelFactory")
  public static void injectViewModelFactory(NorthStarOnBoardingCreateAccountAuth0 instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the value as given, with no null check, and replaces any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccountAuth0.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(NorthStarOnBoardingCreateAccountAuth0 instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccountAuth0.mStateManager")
  public static void injectMStateManager(NorthStarOnBoardingCreateAccountAuth0 instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }
}
