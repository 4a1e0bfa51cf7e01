package com.jalretia.chats.screens.room;

import com.jalretia.chats.screens.common.fragments.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects RoomFragment; BaseFragment holds the fragment component.
 */
public abstract class Hilt_RoomFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_RoomFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RoomFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectRoomFragment(UnsafeCasts.<RoomFragment>unsafeCast(this));
    }
  }
}
