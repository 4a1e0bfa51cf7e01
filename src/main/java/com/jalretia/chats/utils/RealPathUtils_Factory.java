/*
 * Provides RealPathUtils, which takes no dependencies, so the factory holds no providers and is
 * shared as one lazily created instance.
 */
package com.jalretia.chats.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealPathUtils_Factory implements Factory<RealPathUtils> {
  @Override
  public RealPathUtils get() {
    return newInstance();
  }

  public static RealPathUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealPathUtils newInstance() {
    return new RealPathUtils();
  }

  // Holder idiom: INSTANCE is created on the first create() call, under the JVM's thread-safe
  // class initialization.
  private static final class InstanceHolder {
    private static final RealPathUtils_Factory INSTANCE = new RealPathUtils_Factory();
  }
}
