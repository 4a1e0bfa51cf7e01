/*
 * Declares one method that fills the injected fields of an existing MainAppBar.
 */
package com.jalretia.chats.components.mainappbar;

public interface MainAppBar_GeneratedInjector {
  void injectMainAppBar(MainAppBar mainAppBar);
}
