/*
 * Injects a ViewModel factory, an app state manager and a flow state manager into
 * WifiThreatConfirmBottomSheet. Three final providers are captured at construction, and
 * injectMembers reads them in that order, handing each value to the static setter for its field.
 * Nothing here sets these fields before injectMembers or a setter runs, so injection must come
 * before the sheet relies on them.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WifiThreatConfirmBottomSheet_MembersInjector implements MembersInjector<WifiThreatConfirmBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  /**
   * The constructor and create take the providers in the same order that injectMembers uses them.
   * All three types differ, so a mix-up in argument order fails to compile.
   */
  public WifiThreatConfirmBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
  }

  public static MembersInjector<WifiThreatConfirmBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    return new WifiThreatConfirmBottomSheet_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, flowStateManagerProvider);
  }

  @Override
  public void injectMembers(WifiThreatConfirmBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    // The flow state manager is written last, so a failure in an earlier get() leaves it
    // unassigned for this call.
    injectFlowStateManager(instance, flowStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiThreatConfirmBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(WifiThreatConfirmBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiThreatConfirmBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(WifiThreatConfirmBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiThreatConfirmBottomSheet.flowStateManager")
  public static void injectFlowStateManager(WifiThreatConfirmBottomSheet instance,
      FlowStateManager flowStateManager) {
    // Writes the non-private field directly and stores whatever reference it is given, null
    // included.
    instance.flowStateManager = flowStateManager;
  }
}
