/*
 * Declares the injection entry point that fills a BaseActivity's injected fields.
 */
package com.jalretia.chats.screens.common.activities;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
