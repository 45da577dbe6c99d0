/*
 * Sets the mModuleStateManager field of a PDCScheduleHandlerImpl from a provider. The provider is
 * stored at construction and read only inside injectMembers, one get() per call. The value goes to
 * the static setter, which writes the field directly.
 */
package com.zenrivio.pdc.impl.scan.scheduler;

import com.zenrivio.pdc.impl.storage.ModuleStateManager;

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
public final class PDCScheduleHandlerImpl_MembersInjector implements MembersInjector<PDCScheduleHandlerImpl> {
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public PDCScheduleHandlerImpl_MembersInjector(
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<PDCScheduleHandlerImpl> create(
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new PDCScheduleHandlerImpl_MembersInjector(moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(PDCScheduleHandlerImpl instance) {
    // Calling injectMembers twice on one instance calls get() twice, and the second value replaces
    // the first.
    injectMModuleStateManager(instance, moduleStateManagerProvider.get());
  }

  // Direct assignment needs the target field to be visible from this package.
  @InjectedFieldSignature("com.zenrivio.pdc.impl.scan.scheduler.PDCScheduleHandlerImpl.mModuleStateManager")
  public static void injectMModuleStateManager(PDCScheduleHandlerImpl instance,
      ModuleStateManager mModuleStateManager) {
    instance.mModuleStateManager = mModuleStateManager;
  }
}
