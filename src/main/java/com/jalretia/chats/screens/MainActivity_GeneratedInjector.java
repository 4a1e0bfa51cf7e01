/*
 * Declares the injection entry point that fills a MainActivity's injected fields.
 */
package com.jalretia.chats.screens;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
