/*
 * Fills the mFeaturesMetaDataManager field of an ActionFeaturesMetadata that already exists, for
 * Dagger members injection. injectMembers fetches a FeaturesMetaDataManager from the stored
 * provider and hands it to the static injectMFeaturesMetaDataManager, which assigns the field
 * directly. That static method can also be called on its own with any manager.
 */
package com.android.mcafee.activation.featuresmetadata.actions;

import com.android.mcafee.activation.featuresmetadata.FeaturesMetaDataManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionFeaturesMetadata_MembersInjector implements MembersInjector<ActionFeaturesMetadata> {
  private final Provider<FeaturesMetaDataManager> featuresMetaDataManagerProvider;

  public ActionFeaturesMetadata_MembersInjector(
      Provider<FeaturesMetaDataManager> featuresMetaDataManagerProvider) {
    this.featuresMetaDataManagerProvider = featuresMetaDataManagerProvider;
  }

  public static MembersInjector<ActionFeaturesMetadata> create(
      Provider<FeaturesMetaDataManager> featuresMetaDataManagerProvider) {
    return new ActionFeaturesMetadata_MembersInjector(featuresMetaDataManagerProvider);
  }

  @Override
  public void injectMembers(ActionFeaturesMetadata instance) {
    // The provider is queried on every injection, so injecting two instances asks for the manager
    // twice.
    injectMFeaturesMetaDataManager(instance, featuresMetaDataManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.featuresmetadata.actions.ActionFeaturesMetadata.mFeaturesMetaDataManager")
  public static void injectMFeaturesMetaDataManager(ActionFeaturesMetadata instance,
      FeaturesMetaDataManager mFeaturesMetaDataManager) {
    // Direct assignment needs the field to be non-private and visible from this package.
    instance.mFeaturesMetaDataManager = mFeaturesMetaDataManager;
  }
}
