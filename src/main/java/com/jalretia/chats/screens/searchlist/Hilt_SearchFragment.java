/*
 * Overrides BaseFragment's inject hook. The injected flag limits it to one run per instance, and
 * the unchecked casts assume this object holds a component implementing
 * SearchFragment_GeneratedInjector and is itself a SearchFragment.
 */
package com.jalretia.chats.screens.searchlist;

import com.jalretia.chats.screens.common.fragments.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects SearchFragment; BaseFragment holds the fragment component.
 */
public abstract class Hilt_SearchFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_SearchFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
    }
  }
}
