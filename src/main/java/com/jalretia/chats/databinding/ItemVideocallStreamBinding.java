/*
 * Wraps the video call stream item layout: a ConstraintLayout root holding a WebRTC
 * SurfaceViewRenderer, an AvatarView, a UserDisplayName, the microphoneOffIcon and videoOffIcon
 * images, isTalkingView and two containers, each exposed as a final field. inflate builds the view
 * tree from the layout and hands it to bind. bind looks up every child by id and builds the
 * binding only if all eight are found. A missing child ends the lookup with a NullPointerException
 * naming its resource, so the layout and these ids must stay in step.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.UserDisplayName;
import com.jalretia.chats.components.chatsavatar.AvatarView;

import org.webrtc.SurfaceViewRenderer;

public final class ItemVideocallStreamBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserDisplayName displayNameTextView;

  @NonNull
  public final View isTalkingView;

  @NonNull
  public final ImageView microphoneOffIcon;

  @NonNull
  public final ConstraintLayout streamContainer;

  @NonNull
  public final LinearLayout streamInfoContainer;

  @NonNull
  public final SurfaceViewRenderer streamSurfaceViewRenderer;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final ImageView videoOffIcon;

  private ItemVideocallStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserDisplayName displayNameTextView, @NonNull View isTalkingView,
      @NonNull ImageView microphoneOffIcon, @NonNull ConstraintLayout streamContainer,
      @NonNull LinearLayout streamInfoContainer,
      @NonNull SurfaceViewRenderer streamSurfaceViewRenderer, @NonNull AvatarView userAvatar,
      @NonNull ImageView videoOffIcon) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.isTalkingView = isTalkingView;
    this.microphoneOffIcon = microphoneOffIcon;
    this.streamContainer = streamContainer;
    this.streamInfoContainer = streamInfoContainer;
    this.streamSurfaceViewRenderer = streamSurfaceViewRenderer;
    this.userAvatar = userAvatar;
    this.videoOffIcon = videoOffIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideocallStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideocallStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false, so inflate returns the item itself and takes layout
    // params from the parent when one is given; it is added by hand only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_videocall_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideocallStreamBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out and report its resource name.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id still holds the view that
      // was not found; for example, if user_avatar is absent, the six earlier lookups succeed and
      // the error names user_avatar.
      id = R.id.display_name_textView;
      UserDisplayName displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.isTalking_view;
      View isTalkingView = ViewBindings.findChildViewById(rootView, id);
      if (isTalkingView == null) {
        break missingId;
      }

      id = R.id.microphone_off_icon;
      ImageView microphoneOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (microphoneOffIcon == null) {
        break missingId;
      }

      id = R.id.stream_container;
      ConstraintLayout streamContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamContainer == null) {
        break missingId;
      }

      id = R.id.stream_info_container;
      LinearLayout streamInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamInfoContainer == null) {
        break missingId;
      }

      id = R.id.stream_surfaceViewRenderer;
      SurfaceViewRenderer streamSurfaceViewRenderer = ViewBindings.findChildViewById(rootView, id);
      if (streamSurfaceViewRenderer == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.video_off_icon;
      ImageView videoOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoOffIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new ItemVideocallStreamBinding((ConstraintLayout) rootView, displayNameTextView,
          isTalkingView, microphoneOffIcon, streamContainer, streamInfoContainer,
          streamSurfaceViewRenderer, userAvatar, videoOffIcon);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
