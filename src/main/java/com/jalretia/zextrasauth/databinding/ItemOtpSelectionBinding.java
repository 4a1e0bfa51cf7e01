/*
 * Wraps a view inflated from the item_otp_selection layout, whose root is a single TextView with
 * no child references, so getRoot is the only accessor. Both inflate paths end in bind, which
 * rejects a null view and casts it.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretia.zextrasauth.R;

public final class ItemOtpSelectionBinding implements ViewBinding {
  private final TextView rootView;

  private ItemOtpSelectionBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemOtpSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOtpSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so that the view is
    // added exactly once by addView below. A true attachToParent with a null parent fails at that
    // addView call.
    View root = inflater.inflate(R.layout.item_otp_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOtpSelectionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemOtpSelectionBinding((TextView) rootView);
  }
}
