/*
 * Provides SMBEnrollmentHandlerImpl through SMBInitializationModule.getEnrollmentHandler rather
 * than the class constructor. It takes the module instance plus the same six dependencies that the
 * constructor-based factory for that class uses. Each get() draws one value from every Provider,
 * in parameter order, and forwards them with the module to the static getEnrollmentHandler helper.
 * The helper checks the module's return value and throws on null. Nothing is cached in this class,
 * so each get() calls the module method again.
 */
package com.android.mcafee.smb.initialize.dagger;

import android.app.Application;

import com.android.mcafee.smb.SMBRepository;
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager;
import com.android.mcafee.smb.initialize.SMBEnrollmentHandlerImpl;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.storage.ModuleStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMBInitializationModule_GetEnrollmentHandlerFactory implements Factory<SMBEnrollmentHandlerImpl> {
  // The module instance whose getEnrollmentHandler builds the handler; it is kept for the
  // factory's lifetime and used on every get().
  private final SMBInitializationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SMBRepository> repositoryProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<DeviceSecurityManager> deviceSecurityManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  // Only stores its arguments; no Provider is queried until get() runs.
  public SMBInitializationModule_GetEnrollmentHandlerFactory(SMBInitializationModule module,
      Provider<Application> applicationProvider, Provider<SMBRepository> repositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.deviceSecurityManagerProvider = deviceSecurityManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public SMBEnrollmentHandlerImpl get() {
    // The module receives the application first and the permission utilities last, the same order
    // the constructor-based factory uses for this class.
    return getEnrollmentHandler(module, applicationProvider.get(), repositoryProvider.get(), externalDataProviderProvider.get(), deviceSecurityManagerProvider.get(), moduleStateManagerProvider.get(), permissionUtilsProvider.get());
  }

  // Static equivalent of the public constructor; it needs the module plus all six Providers.
  public static SMBInitializationModule_GetEnrollmentHandlerFactory create(
      SMBInitializationModule module, Provider<Application> applicationProvider,
      Provider<SMBRepository> repositoryProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new SMBInitializationModule_GetEnrollmentHandlerFactory(module, applicationProvider, repositoryProvider, externalDataProviderProvider, deviceSecurityManagerProvider, moduleStateManagerProvider, permissionUtilsProvider);
  }

  // Static, so the module method can be invoked with ready objects; checkNotNullFromProvides turns
  // a null return into a NullPointerException rather than passing it on.
  public static SMBEnrollmentHandlerImpl getEnrollmentHandler(SMBInitializationModule instance,
      Application application, SMBRepository repository,
      ExternalDataProvider externalDataProvider, DeviceSecurityManager deviceSecurityManager,
      ModuleStateManager moduleStateManager, PermissionUtils permissionUtils) {
    return Preconditions.checkNotNullFromProvides(instance.getEnrollmentHandler(application, repository, externalDataProvider, deviceSecurityManager, moduleStateManager, permissionUtils));
  }
}
