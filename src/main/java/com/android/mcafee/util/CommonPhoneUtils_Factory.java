/*
 * Supplies CommonPhoneUtils, which needs no dependencies. get() builds a new object on each call,
 * while create() always returns one shared factory.
 */
package com.android.mcafee.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonPhoneUtils_Factory implements Factory<CommonPhoneUtils> {
  @Override
  public CommonPhoneUtils get() {
    return newInstance();
  }

  public static CommonPhoneUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonPhoneUtils newInstance() {
    return new CommonPhoneUtils();
  }

  /**
   * The JVM initializes INSTANCE lazily and thread-safely on first access to this holder, so
   * create() never allocates a second factory.
   */
  private static final class InstanceHolder {
    private static final CommonPhoneUtils_Factory INSTANCE = new CommonPhoneUtils_Factory();
  }
}
