/*
 * View binding for the fragment_theme layout. It holds references to three radio buttons, their
 * RadioGroup and the CoordinatorLayout root. inflate always inflates detached and adds the root to
 * the parent itself when asked, then passes the view to bind. bind looks up each required child by
 * id in a fixed order and throws on the first one that is absent, so removing or renaming any of
 * these ids fails at bind time.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioDefault;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final RadioGroup themeRadioGroup;

  /**
   * Not looked up as a child: bind casts the root view itself into this field, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout userPersonalActivityContainer;

  private FragmentThemeBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioButton radioDark,
      @NonNull RadioButton radioDefault, @NonNull RadioButton radioLight,
      @NonNull RadioGroup themeRadioGroup,
      @NonNull CoordinatorLayout userPersonalActivityContainer) {
    this.rootView = rootView;
    this.radioDark = radioDark;
    this.radioDefault = radioDefault;
    this.radioLight = radioLight;
    this.themeRadioGroup = themeRadioGroup;
    this.userPersonalActivityContainer = userPersonalActivityContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the returned view is the
    // layout root rather than the parent, while a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view in the exception
    // message.
    int id;
    // Labeled block: each null lookup breaks out to the throw below, and reaching the return means
    // all four children were found.
    missingId: {
      id = R.id.radio_dark;
      // findChildViewById searches inside rootView's children, not rootView itself, which is why
      // the root is cast separately below.
      RadioButton radioDark = ViewBindings.findChildViewById(rootView, id);
      if (radioDark == null) {
        break missingId;
      }

      id = R.id.radio_default;
      RadioButton radioDefault = ViewBindings.findChildViewById(rootView, id);
      if (radioDefault == null) {
        break missingId;
      }

      id = R.id.radio_light;
      RadioButton radioLight = ViewBindings.findChildViewById(rootView, id);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.themeRadioGroup;
      RadioGroup themeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a CoordinatorLayout fails here
      // with a ClassCastException.
      CoordinatorLayout userPersonalActivityContainer = (CoordinatorLayout) rootView;

      return new FragmentThemeBinding((CoordinatorLayout) rootView, radioDark, radioDefault,
          radioLight, themeRadioGroup, userPersonalActivityContainer);
    }
    // getResourceName turns the failing id into its full resource name, in the form
    // package:id/radio_light, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
