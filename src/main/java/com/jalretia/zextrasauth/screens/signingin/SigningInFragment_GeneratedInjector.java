package com.jalretia.zextrasauth.screens.signingin;

/**
 * Declares the method a Hilt component implements to inject a SigningInFragment.
 */
public interface SigningInFragment_GeneratedInjector {
  void injectSigningInFragment(SigningInFragment signingInFragment);
}
