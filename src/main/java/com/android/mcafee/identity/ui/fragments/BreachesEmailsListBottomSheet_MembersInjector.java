/*
 * Sets two fields on a BreachesEmailsListBottomSheet for Dagger: viewModelFactory and
 * featureManager. The constructor or create() stores both providers unread. injectMembers asks
 * each provider for one value and passes it to the matching public static inject method, which
 * assigns the field directly, so those methods can also set either field on its own.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BreachesEmailsListBottomSheet_MembersInjector implements MembersInjector<BreachesEmailsListBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public BreachesEmailsListBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<BreachesEmailsListBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new BreachesEmailsListBottomSheet_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(BreachesEmailsListBottomSheet instance) {
    // The view-model factory is assigned before the FeatureManager. If the second provider throws,
    // viewModelFactory is already set while featureManager keeps its old value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.BreachesEmailsListBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(BreachesEmailsListBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The annotation records that this method writes the featureManager field of the bottom sheet,
  // and nothing else.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.BreachesEmailsListBottomSheet.featureManager")
  public static void injectFeatureManager(BreachesEmailsListBottomSheet instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
