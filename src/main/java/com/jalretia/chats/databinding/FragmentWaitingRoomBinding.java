/*
 * Gives typed access to the waiting-room layout. The layout's root and seventeen of its child
 * views are held in final fields. Callers get an instance by inflating through an inflate
 * overload, which always ends in bind, or by passing an already inflated root straight to bind.
 * bind looks up each required child under the root in a fixed order and builds the instance
 * through the private constructor, so every field is set once and is non-null afterward. If any
 * child is missing, binding stops and throws an exception that names that view's resource entry.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.RoundedIconButton;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public final class FragmentWaitingRoomBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout avatarContainer;

  @NonNull
  public final RoundedIconButton backButton;

  @NonNull
  public final PreviewView cameraPreviewview;

  @NonNull
  public final SwitchCompat cameraSwitch;

  @NonNull
  public final LinearLayout enteringContainer;

  @NonNull
  public final TextView guestLabel;

  @NonNull
  public final Button hangUpButton;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final SwitchCompat microphoneSwitch;

  @NonNull
  public final LinearLayout setupContainer;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final RoundedIconButton switchCameraButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AvatarView userAvatarView;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final CardView waitingroomSetupCardView;

  /**
   * Private, so bind is the only way to create an instance. It only stores the references it
   * receives and does no lookup or checking of its own.
   */
  private FragmentWaitingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout avatarContainer, @NonNull RoundedIconButton backButton,
      @NonNull PreviewView cameraPreviewview, @NonNull SwitchCompat cameraSwitch,
      @NonNull LinearLayout enteringContainer, @NonNull TextView guestLabel,
      @NonNull Button hangUpButton, @NonNull Button joinButton,
      @NonNull SwitchCompat microphoneSwitch, @NonNull LinearLayout setupContainer,
      @NonNull TextView subtitleTextView, @NonNull RoundedIconButton switchCameraButton,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout topBar,
      @NonNull AvatarView userAvatarView, @NonNull TextView userTextView,
      @NonNull CardView waitingroomSetupCardView) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.backButton = backButton;
    this.cameraPreviewview = cameraPreviewview;
    this.cameraSwitch = cameraSwitch;
    this.enteringContainer = enteringContainer;
    this.guestLabel = guestLabel;
    this.hangUpButton = hangUpButton;
    this.joinButton = joinButton;
    this.microphoneSwitch = microphoneSwitch;
    this.setupContainer = setupContainer;
    this.subtitleTextView = subtitleTextView;
    this.switchCameraButton = switchCameraButton;
    this.titleTextView = titleTextView;
    this.topBar = topBar;
    this.userAvatarView = userAvatarView;
    this.userTextView = userTextView;
    this.waitingroomSetupCardView = waitingroomSetupCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent is used only so the root's layout params fit that
    // container. Attaching is done by hand below so that bind receives the layout's own root:
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_waiting_room, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingRoomBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Each break leaves this labeled block and falls through to the throw below. The return inside
    // is reached only when every lookup succeeded.
    missingId: {
      id = R.id.avatar_container;
      // findChildViewById searches the root's descendants. The result is cast to the declared type
      // on assignment, so a view of another type under this id throws ClassCastException.
      LinearLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      RoundedIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_previewview;
      PreviewView cameraPreviewview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewview == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      SwitchCompat cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.entering_container;
      LinearLayout enteringContainer = ViewBindings.findChildViewById(rootView, id);
      if (enteringContainer == null) {
        break missingId;
      }

      id = R.id.guest_label;
      TextView guestLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestLabel == null) {
        break missingId;
      }

      id = R.id.hang_up_button;
      Button hangUpButton = ViewBindings.findChildViewById(rootView, id);
      if (hangUpButton == null) {
        break missingId;
      }

      id = R.id.join_button;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.microphone_switch;
      SwitchCompat microphoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (microphoneSwitch == null) {
        break missingId;
      }

      id = R.id.setup_container;
      LinearLayout setupContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupContainer == null) {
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

      id = R.id.user_avatarView;
      AvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.user_textView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.waitingroom_setup_cardView;
      CardView waitingroomSetupCardView = ViewBindings.findChildViewById(rootView, id);
      if (waitingroomSetupCardView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after all children were found.
      return new FragmentWaitingRoomBinding((ConstraintLayout) rootView, avatarContainer, backButton,
          cameraPreviewview, cameraSwitch, enteringContainer, guestLabel, hangUpButton, joinButton,
          microphoneSwitch, setupContainer, subtitleTextView, switchCameraButton, titleTextView,
          topBar, userAvatarView, userTextView, waitingroomSetupCardView);
    }
    // Turns the numeric id into its package-qualified resource name. For example, a missing join
    // button gives a message ending in com.jalretia.chats:id/join_button instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout without one of these views fails right away rather than
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
