/*
 * Gives Dagger a stateless factory for FlowStateManager: create() always returns one shared
 * factory instance, and every get() call builds a new FlowStateManager through newInstance.
 */
package com.android.mcafee.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowStateManager_Factory implements Factory<FlowStateManager> {
  @Override
  public FlowStateManager get() {
    return newInstance();
  }

  public static FlowStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlowStateManager newInstance() {
    return new FlowStateManager();
  }

  // Lazy holder idiom: INSTANCE is created on the first call to create(), and class initialization
  // makes that one-time setup thread-safe.
  private static final class InstanceHolder {
    static final FlowStateManager_Factory INSTANCE = new FlowStateManager_Factory();
  }
}
