/*
 * Typed access to the component_line_separator layout, whose root is its only view, exposed both
 * as the root and as lineSeparator. inflate hands the new root to bind, which makes no lookups.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalretia.chats.R;

public final class ComponentLineSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineSeparator;

  private ComponentLineSeparatorBinding(@NonNull View rootView, @NonNull View lineSeparator) {
    this.rootView = rootView;
    this.lineSeparator = lineSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLineSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLineSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_line_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLineSeparatorBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The separator is the root itself, so any view type is accepted and no cast is needed.
    View lineSeparator = rootView;

    return new ComponentLineSeparatorBinding(rootView, lineSeparator);
  }
}
