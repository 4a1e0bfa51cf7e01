package com.jalretia.zextrasauth.screens;

/**
 * Entry point that injects dependencies into {@link ZxAuthActivity}.
 */
public interface ZxAuthActivity_GeneratedInjector {
  /**
   * Called once per activity instance to populate its injected fields.
   */
  void injectZxAuthActivity(ZxAuthActivity zxAuthActivity);
}
