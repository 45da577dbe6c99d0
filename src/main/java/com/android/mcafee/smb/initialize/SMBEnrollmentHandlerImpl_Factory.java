/*
 * Creates SMBEnrollmentHandlerImpl through its constructor, using six dependencies that are each
 * held as a Provider. The constructor and create() only store the Providers. get() resolves all
 * six, in the order application, repository, external data provider, device security manager,
 * module state manager, permission utilities, and passes them to newInstance. No module sits in
 * between, so the values reach the constructor exactly as the Providers return them, and every
 * get() produces a new object.
 */
package com.android.mcafee.smb.initialize;

import android.app.Application;

import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.storage.ModuleStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMBEnrollmentHandlerImpl_Factory implements Factory<SMBEnrollmentHandlerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SMBRepository> repositoryProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  // The device security manager handed to the enrollment handler; which implementation it is
  // depends on how this Provider is bound.
  private final Provider<DeviceSecurityManager> deviceSecurityManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public SMBEnrollmentHandlerImpl_Factory(Provider<Application> applicationProvider,
      Provider<SMBRepository> repositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.deviceSecurityManagerProvider = deviceSecurityManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public SMBEnrollmentHandlerImpl get() {
    // A Provider that throws here stops the remaining ones from being queried, because the
    // arguments are evaluated left to right.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), externalDataProviderProvider.get(), deviceSecurityManagerProvider.get(), moduleStateManagerProvider.get(), permissionUtilsProvider.get());
  }

  // Does the same as the public constructor and keeps the six Providers in constructor order.
  public static SMBEnrollmentHandlerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<SMBRepository> repositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new SMBEnrollmentHandlerImpl_Factory(applicationProvider, repositoryProvider, externalDataProviderProvider, deviceSecurityManagerProvider, moduleStateManagerProvider, permissionUtilsProvider);
  }

  // Can be used without a factory when all six objects are already at hand; a constructor cannot
  // return null, so no null check follows.
  public static SMBEnrollmentHandlerImpl newInstance(Application application,
      SMBRepository repository, ExternalDataProvider externalDataProvider,
      DeviceSecurityManager deviceSecurityManager, ModuleStateManager moduleStateManager,
      PermissionUtils permissionUtils) {
    return new SMBEnrollmentHandlerImpl(application, repository, externalDataProvider, deviceSecurityManager, moduleStateManager, permissionUtils);
  }
}
