/*
 * Maps the activity_settings layout onto typed fields: inflate() builds the layout without
 * attaching it, optionally adds it to a parent, then calls bind(), which looks up the settings nav
 * host container and the toolbar by ID. Both views are required. A missing one makes bind() throw
 * a NullPointerException carrying that view's resource name, and the root is kept as a
 * CoordinatorLayout that getRoot() returns.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.jalretia.chats.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navSettingsHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navSettingsHostFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.navSettingsHostFragment = navSettingsHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root rather than the parent;
    // attaching, if requested, is done separately just below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument overload passes
      // null with false and so never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, nav host first, then toolbar, so when both are missing the
    // error names nav_settings_host_fragment, the first one checked.
    missingId: {
      id = R.id.nav_settings_host_fragment;
      FragmentContainerView navSettingsHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navSettingsHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout fails with ClassCastException if the layout's root tag is a
      // different view type.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, navSettingsHostFragment,
          toolbar);
    }
    // Reached only through a break, when id holds the ID of the view that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
