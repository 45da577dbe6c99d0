/*
 * Supplies the singleton-scoped, unqualified FileChangeMonitorCapabilityStrategy through the
 * module's provideFileChangeMonitorCapabilityStrategy, which needs no other bindings. Only the
 * module is stored, so each get() calls that module method again.
 */
package com.zenrivio.vsm.dagger;

import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapabilityStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMManagerModule_ProvideFileChangeMonitorCapabilityStrategyFactory implements Factory<FileChangeMonitorCapabilityStrategy> {
  private final VSMManagerModule module;

  public VSMManagerModule_ProvideFileChangeMonitorCapabilityStrategyFactory(
      VSMManagerModule module) {
    this.module = module;
  }

  @Override
  public FileChangeMonitorCapabilityStrategy get() {
    return provideFileChangeMonitorCapabilityStrategy(module);
  }

  public static VSMManagerModule_ProvideFileChangeMonitorCapabilityStrategyFactory create(
      VSMManagerModule module) {
    return new VSMManagerModule_ProvideFileChangeMonitorCapabilityStrategyFactory(module);
  }

  public static FileChangeMonitorCapabilityStrategy provideFileChangeMonitorCapabilityStrategy(
      VSMManagerModule instance) {
    // A null strategy from the module throws a NullPointerException rather than reaching the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideFileChangeMonitorCapabilityStrategy());
  }
}
