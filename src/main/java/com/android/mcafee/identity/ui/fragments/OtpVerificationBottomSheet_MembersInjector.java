/*
 * Gives an OtpVerificationBottomSheet a FlowStateManager and a ViewModelProvider.Factory. Both
 * providers are stored by the constructor, and nothing is resolved until injectMembers. That
 * method fetches the flow state manager first, then the factory, assigning each through a static
 * setter that writes the sheet's field directly.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.flow.FlowStateManager;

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
public final class OtpVerificationBottomSheet_MembersInjector implements MembersInjector<OtpVerificationBottomSheet> {
  // Listed first because injectMembers resolves and assigns the flow state manager before the
  // factory. A provider failure here leaves both fields untouched.
  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OtpVerificationBottomSheet_MembersInjector(
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OtpVerificationBottomSheet> create(
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OtpVerificationBottomSheet_MembersInjector(flowStateManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OtpVerificationBottomSheet instance) {
    // Each get happens just before its own write. If the factory provider throws, flowStateManager
    // is already set and viewModelFactory keeps its earlier value. A null sheet fails with
    // NullPointerException in the first setter.
    injectFlowStateManager(instance, flowStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OtpVerificationBottomSheet.flowStateManager")
  public static void injectFlowStateManager(OtpVerificationBottomSheet instance,
      FlowStateManager flowStateManager) {
    instance.flowStateManager = flowStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OtpVerificationBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(OtpVerificationBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
