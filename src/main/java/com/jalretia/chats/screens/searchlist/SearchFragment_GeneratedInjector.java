/*
 * Declares how a component fills the injected fields of a SearchFragment.
 */
package com.jalretia.chats.screens.searchlist;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
