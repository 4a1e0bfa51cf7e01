/*
 * Gives typed access to the workspaces-list layout: its CoordinatorLayout root, the main app bar,
 * and one text view. Both inflate overloads inflate the layout detached and pass the root to bind.
 * bind looks up the two children in order and either returns a binding with both set or throws,
 * naming the first id it could not find.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.mainappbar.MainAppBar;

public final class FragmentWorkspacesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MainAppBar mainAppBar;

  @NonNull
  public final TextView testTextView;

  private FragmentWorkspacesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MainAppBar mainAppBar, @NonNull TextView testTextView) {
    this.rootView = rootView;
    this.mainAppBar = mainAppBar;
    this.testTextView = testTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkspacesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkspacesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root and not the parent. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_workspaces_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkspacesListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view for the
    // exception message below.
    missingId: {
      id = R.id.main_app_bar;
      MainAppBar mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.test_textView;
      TextView testTextView = ViewBindings.findChildViewById(rootView, id);
      if (testTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentWorkspacesListBinding((CoordinatorLayout) rootView, mainAppBar,
          testTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
