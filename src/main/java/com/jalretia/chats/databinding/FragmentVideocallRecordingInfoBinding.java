/*
 * Maps the fragment_videocall_recording_info layout, whose root is a LinearLayout, to typed fields
 * for the avatar, user name, recording indicator with its timer, and the start and stop buttons.
 * inflate builds the view tree and hands its root to bind. bind looks up the eight child views in
 * a fixed order and calls the private constructor only after all of them are found. A missing id
 * stops the lookups and raises an exception naming that id, so no partly filled instance is
 * created.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalretia.chats.R;
import com.jalretia.chats.components.chatsavatar.AvatarView;
import com.jalretia.chats.components.timertextview.TimerTextView;

public final class FragmentVideocallRecordingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout recordingIndicator;

  @NonNull
  public final ImageView recordingIndicatorImageView;

  @NonNull
  public final ConstraintLayout recordingInfo;

  @NonNull
  public final TimerTextView recordingTimer;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final MaterialButton stopButton;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Private so every instance comes from bind, with all eight views already checked to be
   * non-null.
   */
  private FragmentVideocallRecordingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout recordingIndicator,
      @NonNull ImageView recordingIndicatorImageView, @NonNull ConstraintLayout recordingInfo,
      @NonNull TimerTextView recordingTimer, @NonNull MaterialButton startButton,
      @NonNull MaterialButton stopButton, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.recordingIndicator = recordingIndicator;
    this.recordingIndicatorImageView = recordingIndicatorImageView;
    this.recordingInfo = recordingInfo;
    this.recordingTimer = recordingTimer;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideocallRecordingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideocallRecordingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attachment happens below, so bind always
    // gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_videocall_recording_info, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideocallRecordingInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks to the throw after this block; for example, if stop_button is absent,
    // id equals R.id.stop_button and user_name_textView is never searched.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.recording_indicator;
      LinearLayout recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.recording_indicator_imageView;
      ImageView recordingIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.recording_info;
      ConstraintLayout recordingInfo = ViewBindings.findChildViewById(rootView, id);
      if (recordingInfo == null) {
        break missingId;
      }

      id = R.id.recording_timer;
      TimerTextView recordingTimer = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimer == null) {
        break missingId;
      }

      id = R.id.start_button;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.user_name_textView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // This line runs only when every lookup has succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentVideocallRecordingInfoBinding((LinearLayout) rootView, avatarView,
          recordingIndicator, recordingIndicatorImageView, recordingInfo, recordingTimer,
          startButton, stopButton, userNameTextView);
    }
    // getResourceName gives the id's package:type/name form for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
