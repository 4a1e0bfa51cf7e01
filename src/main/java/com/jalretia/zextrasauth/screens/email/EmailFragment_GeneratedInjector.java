package com.jalretia.zextrasauth.screens.email;

/**
 * Declares the method a Hilt component implements to inject an EmailFragment.
 */
public interface EmailFragment_GeneratedInjector {
  void injectEmailFragment(EmailFragment emailFragment);
}
