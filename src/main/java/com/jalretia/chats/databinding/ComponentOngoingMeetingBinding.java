/*
 * Binds the ongoing-meeting layout, whose root is a CardView, to typed fields. inflate creates a
 * standalone root and adds it to a parent only when asked. bind then finds three children below
 * that root and reuses the root itself as the container field. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.RoundedIconButton;

public final class ComponentOngoingMeetingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView callNameTextView;

  @NonNull
  public final RoundedIconButton closeCallButton;

  @NonNull
  public final RoundedIconButton microphoneButton;

  /**
   * Same object as rootView, since bind assigns both from one cast; the container is not a
   * separate child.
   */
  @NonNull
  public final CardView ongoingMeetingContainer;

  private ComponentOngoingMeetingBinding(@NonNull CardView rootView,
      @NonNull TextView callNameTextView, @NonNull RoundedIconButton closeCallButton,
      @NonNull RoundedIconButton microphoneButton, @NonNull CardView ongoingMeetingContainer) {
    this.rootView = rootView;
    this.callNameTextView = callNameTextView;
    this.closeCallButton = closeCallButton;
    this.microphoneButton = microphoneButton;
    this.ongoingMeetingContainer = ongoingMeetingContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOngoingMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOngoingMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the root itself is returned, while parent,
    // when given, supplies layout params; attaching is then done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.component_ongoing_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOngoingMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.call_name_textView;
      TextView callNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (callNameTextView == null) {
        break missingId;
      }

      id = R.id.close_call_button;
      RoundedIconButton closeCallButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCallButton == null) {
        break missingId;
      }

      id = R.id.microphone_button;
      RoundedIconButton microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      // The root is cast to CardView with no id lookup, so binding a root of another class fails
      // with ClassCastException.
      CardView ongoingMeetingContainer = (CardView) rootView;

      return new ComponentOngoingMeetingBinding((CardView) rootView, callNameTextView,
          closeCallButton, microphoneButton, ongoingMeetingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
