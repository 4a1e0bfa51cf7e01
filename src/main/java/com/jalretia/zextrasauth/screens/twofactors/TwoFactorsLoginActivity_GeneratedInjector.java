/*
 * Declares the hook that injects dependencies into a TwoFactorsLoginActivity.
 */
package com.jalretia.zextrasauth.screens.twofactors;

public interface TwoFactorsLoginActivity_GeneratedInjector {
  void injectTwoFactorsLoginActivity(TwoFactorsLoginActivity twoFactorsLoginActivity);
}
