/*
 * Binds the activity_videocall layout, which has one required child: the video-call nav host
 * container. inflate() inflates the layout detached, adds it to the parent only when asked, and
 * hands the root to bind(). bind() finds the container by ID and keeps it with the
 * CoordinatorLayout root. If the container is absent, bind() throws a NullPointerException naming
 * that ID.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ActivityVideocallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navVideocallHostFragment;

  private ActivityVideocallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navVideocallHostFragment) {
    this.rootView = rootView;
    this.navVideocallHostFragment = navVideocallHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideocallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout root, not the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_videocall, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideocallBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early means the lookup failed; id still holds
    // R.id.nav_videocall_host_fragment for the message built below.
    missingId: {
      id = R.id.nav_videocall_host_fragment;
      FragmentContainerView navVideocallHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navVideocallHostFragment == null) {
        break missingId;
      }

      // Assumes the layout's root element is a CoordinatorLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityVideocallBinding((CoordinatorLayout) rootView, navVideocallHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
