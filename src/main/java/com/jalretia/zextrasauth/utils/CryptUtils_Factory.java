/*
 * Supplies CryptUtils through Dagger with no dependencies. create returns one shared factory, and
 * every get builds a new CryptUtils with its no-argument constructor.
 */
package com.jalretia.zextrasauth.utils;

import dagger.internal.Factory;

public final class CryptUtils_Factory implements Factory<CryptUtils> {
  @Override
  public CryptUtils get() {
    return newInstance();
  }

  public static CryptUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CryptUtils newInstance() {
    return new CryptUtils();
  }

  private static final class InstanceHolder {
    private static final CryptUtils_Factory INSTANCE = new CryptUtils_Factory();
  }
}
