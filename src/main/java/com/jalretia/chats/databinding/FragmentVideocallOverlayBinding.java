/*
 * Holds typed references to the video-call overlay's root and the twenty-two child views that bind
 * looks up: the top and bottom bars, the call control buttons, the recording and waiting-queue
 * indicators, and a toggle area. Both inflate overloads build the view tree from
 * fragment_videocall_overlay and pass its root to bind. bind finds each child by id in a fixed
 * order and calls the private constructor only once all of them are found. Every field is final
 * and set once in that constructor. A missing id makes bind throw instead of returning a partial
 * binding, so callers can use any public field without a null check.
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

import com.jalretia.chats.R;
import com.jalretia.chats.components.RoundedIconButton;
import com.jalretia.chats.components.timertextview.TimerTextView;

public final class FragmentVideocallOverlayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedIconButton backButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RoundedIconButton closeCallButton;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final RoundedIconButton microphoneButton;

  /**
   * Declared as a plain View, so only the base View API is available here without a cast.
   */
  @NonNull
  public final View overlayToggleArea;

  @NonNull
  public final RoundedIconButton recordingButton;

  @NonNull
  public final ConstraintLayout recordingButtonContainer;

  @NonNull
  public final View recordingButtonRedDot;

  @NonNull
  public final LinearLayout recordingIndicator;

  @NonNull
  public final ImageView recordingIndicatorImageView;

  @NonNull
  public final TimerTextView recordingTimer;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final RoundedIconButton switchCameraButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final RoundedIconButton videoButton;

  @NonNull
  public final RoundedIconButton waitingQueueButton;

  @NonNull
  public final ConstraintLayout waitingQueueButtonContainer;

  @NonNull
  public final View waitingQueueButtonRedDot;

  @NonNull
  public final LinearLayout waitingQueueIndicator;

  @NonNull
  public final TextView waitingQueueIndicatorTextView;

  /**
   * The constructor is private, so instances come only from bind, which passes in views it has
   * already checked for null.
   */
  private FragmentVideocallOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedIconButton backButton, @NonNull LinearLayout bottomBar,
      @NonNull RoundedIconButton closeCallButton, @NonNull LinearLayout infoContainer,
      @NonNull RoundedIconButton microphoneButton, @NonNull View overlayToggleArea,
      @NonNull RoundedIconButton recordingButton,
      @NonNull ConstraintLayout recordingButtonContainer, @NonNull View recordingButtonRedDot,
      @NonNull LinearLayout recordingIndicator, @NonNull ImageView recordingIndicatorImageView,
      @NonNull TimerTextView recordingTimer, @NonNull TextView subtitleTextView,
      @NonNull RoundedIconButton switchCameraButton, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout topBar, @NonNull RoundedIconButton videoButton,
      @NonNull RoundedIconButton waitingQueueButton,
      @NonNull ConstraintLayout waitingQueueButtonContainer,
      @NonNull View waitingQueueButtonRedDot, @NonNull LinearLayout waitingQueueIndicator,
      @NonNull TextView waitingQueueIndicatorTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.closeCallButton = closeCallButton;
    this.infoContainer = infoContainer;
    this.microphoneButton = microphoneButton;
    this.overlayToggleArea = overlayToggleArea;
    this.recordingButton = recordingButton;
    this.recordingButtonContainer = recordingButtonContainer;
    this.recordingButtonRedDot = recordingButtonRedDot;
    this.recordingIndicator = recordingIndicator;
    this.recordingIndicatorImageView = recordingIndicatorImageView;
    this.recordingTimer = recordingTimer;
    this.subtitleTextView = subtitleTextView;
    this.switchCameraButton = switchCameraButton;
    this.titleTextView = titleTextView;
    this.topBar = topBar;
    this.videoButton = videoButton;
    this.waitingQueueButton = waitingQueueButton;
    this.waitingQueueButtonContainer = waitingQueueButtonContainer;
    this.waitingQueueButtonRedDot = waitingQueueButtonRedDot;
    this.waitingQueueIndicator = waitingQueueIndicator;
    this.waitingQueueIndicatorTextView = waitingQueueIndicatorTextView;
  }

  /**
   * Returns the exact root that bind received, which is the view a caller places in its container
   * or returns from a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a container;
   * the caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentVideocallOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideocallOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below, so bind always receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_videocall_overlay, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideocallOverlayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below and skips
    // the remaining lookups; for example, if bottom_bar is absent, id still holds R.id.bottom_bar,
    // the error names it, and close_call_button and the later ids are never searched.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the views beneath rootView; a null result means no view with
      // this id exists under the root, or it has an incompatible type only if the assignment fails
      // at run time.
      RoundedIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close_call_button;
      RoundedIconButton closeCallButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCallButton == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.microphone_button;
      RoundedIconButton microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.overlay_toggle_area;
      View overlayToggleArea = ViewBindings.findChildViewById(rootView, id);
      if (overlayToggleArea == null) {
        break missingId;
      }

      id = R.id.recording_button;
      RoundedIconButton recordingButton = ViewBindings.findChildViewById(rootView, id);
      if (recordingButton == null) {
        break missingId;
      }

      id = R.id.recording_button_container;
      ConstraintLayout recordingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordingButtonContainer == null) {
        break missingId;
      }

      id = R.id.recording_button_red_dot;
      View recordingButtonRedDot = ViewBindings.findChildViewById(rootView, id);
      if (recordingButtonRedDot == null) {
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

      id = R.id.recording_timer;
      TimerTextView recordingTimer = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimer == null) {
        break missingId;
      }

      id = R.id.subtitle_textView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      RoundedIconButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.video_button;
      RoundedIconButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.waiting_queue_button;
      RoundedIconButton waitingQueueButton = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueButton == null) {
        break missingId;
      }

      id = R.id.waiting_queue_button_container;
      ConstraintLayout waitingQueueButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueButtonContainer == null) {
        break missingId;
      }

      id = R.id.waiting_queue_button_red_dot;
      View waitingQueueButtonRedDot = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueButtonRedDot == null) {
        break missingId;
      }

      id = R.id.waiting_queue_indicator;
      LinearLayout waitingQueueIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueIndicator == null) {
        break missingId;
      }

      id = R.id.waiting_queue_indicator_textView;
      TextView waitingQueueIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueIndicatorTextView == null) {
        break missingId;
      }

      // This line runs only after all twenty-two lookups have succeeded; the cast throws
      // ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentVideocallOverlayBinding((ConstraintLayout) rootView, backButton, bottomBar,
          closeCallButton, infoContainer, microphoneButton, overlayToggleArea, recordingButton,
          recordingButtonContainer, recordingButtonRedDot, recordingIndicator,
          recordingIndicatorImageView, recordingTimer, subtitleTextView, switchCameraButton,
          titleTextView, topBar, videoButton, waitingQueueButton, waitingQueueButtonContainer,
          waitingQueueButtonRedDot, waitingQueueIndicator, waitingQueueIndicatorTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and a layout missing a
    // required view fails at the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
