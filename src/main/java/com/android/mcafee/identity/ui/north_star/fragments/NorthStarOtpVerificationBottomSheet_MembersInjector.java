/*
 * Fills three fields of a NorthStarOtpVerificationBottomSheet: a FlowStateManager, an
 * AppStateManager and a view-model factory. Each comes from a Provider stored at construction;
 * injectMembers pulls one value per provider and writes it through a static setter.
 */
package com.android.mcafee.identity.ui.north_star.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStarOtpVerificationBottomSheet_MembersInjector implements MembersInjector<NorthStarOtpVerificationBottomSheet> {
  /**
   * Unlike the sibling injectors, the flow-state provider comes first and the view-model factory
   * last, and the constructor parameters follow this same order.
   */
  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NorthStarOtpVerificationBottomSheet_MembersInjector(
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NorthStarOtpVerificationBottomSheet> create(
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NorthStarOtpVerificationBottomSheet_MembersInjector(flowStateManagerProvider, appStateManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NorthStarOtpVerificationBottomSheet instance) {
    // The writes follow the field order, so flowStateManager is set before the factory; an
    // exception from a later get() leaves the earlier fields already set.
    injectFlowStateManager(instance, flowStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOtpVerificationBottomSheet.flowStateManager")
  public static void injectFlowStateManager(NorthStarOtpVerificationBottomSheet instance,
      FlowStateManager flowStateManager) {
    // A direct field write that requires package-level or wider access on flowStateManager.
    instance.flowStateManager = flowStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOtpVerificationBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(NorthStarOtpVerificationBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOtpVerificationBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(NorthStarOtpVerificationBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The last write; the sheet now holds all three values fetched during this call.
    instance.viewModelFactory = viewModelFactory;
  }
}
