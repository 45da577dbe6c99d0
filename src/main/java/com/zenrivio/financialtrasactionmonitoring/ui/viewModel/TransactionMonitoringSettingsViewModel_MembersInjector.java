/*
 * Sets the entitledFeatures field of an existing TransactionMonitoringSettingsViewModel. The
 * injector instance reads its provider on each injectMembers call, while the static
 * injectEntitledFeatures does the actual assignment and is also called by the view model factory
 * after construction.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel;

import com.android.mcafee.entitlement.EntitledFeatures;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransactionMonitoringSettingsViewModel_MembersInjector implements MembersInjector<TransactionMonitoringSettingsViewModel> {
  private final Provider<EntitledFeatures> entitledFeaturesProvider;

  public TransactionMonitoringSettingsViewModel_MembersInjector(
      Provider<EntitledFeatures> entitledFeaturesProvider) {
    this.entitledFeaturesProvider = entitledFeaturesProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<TransactionMonitoringSettingsViewModel> create(
      Provider<EntitledFeatures> entitledFeaturesProvider) {
    return new TransactionMonitoringSettingsViewModel_MembersInjector(entitledFeaturesProvider);
  }

  @Override
  public void injectMembers(TransactionMonitoringSettingsViewModel instance) {
    // The provider is read again on every injection, so each call assigns whatever value the
    // provider returns at that moment.
    injectEntitledFeatures(instance, entitledFeaturesProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel.entitledFeatures")
  public static void injectEntitledFeatures(TransactionMonitoringSettingsViewModel instance,
      EntitledFeatures entitledFeatures) {
    // A direct field write, so the field must be visible within its package, and a null argument
    // is stored as is.
    instance.entitledFeatures = entitledFeatures;
  }
}
