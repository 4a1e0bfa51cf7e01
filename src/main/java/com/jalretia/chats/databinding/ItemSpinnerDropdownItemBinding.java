/*
 * Binds the spinner dropdown row layout, a LinearLayout root holding one text view. inflate
 * creates the tree and bind checks that the text view is present before building the binding. A
 * missing child ends in an exception naming its id rather than a binding with a null field.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ItemSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerDropdownText;

  private ItemSpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView spinnerDropdownText) {
    this.rootView = rootView;
    this.spinnerDropdownText = spinnerDropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from the XML, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the optional addView below is the only
    // attaching step. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the only required child, so an absent spinner_dropdown_text is the only way to
      // reach the exception below.
      id = R.id.spinner_dropdown_text;
      TextView spinnerDropdownText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropdownText == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout throws a ClassCastException
      // after the lookup succeeds.
      return new ItemSpinnerDropdownItemBinding((LinearLayout) rootView, spinnerDropdownText);
    }
    // getResourceName turns the stored numeric id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
