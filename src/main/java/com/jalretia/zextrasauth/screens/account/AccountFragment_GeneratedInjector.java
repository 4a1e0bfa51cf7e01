/*
 * Declares the method a Hilt component implements to fill an AccountFragment's injected fields.
 */
package com.jalretia.zextrasauth.screens.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
