package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;
import com.jalretia.chats.components.chatsavatar.AvatarView;

/**
 * The type Fragment user page binding.
 */
public abstract class FragmentUserPageBinding extends ViewDataBinding {
  /**
   * Holds the layout's views; every field is set once in the constructor and never reassigned.
   */
  @NonNull public final LinearProgressIndicator endlessProgress;
  @NonNull public final Button fabChangeImage;
  @NonNull public final AvatarView personalAvatar;
  @NonNull public final ItemSubtitleDescription personalEmail;
  @NonNull public final ItemSubtitleDescription personalName;
  @NonNull public final ItemSubtitleDescription personalStatus;
  @NonNull public final CoordinatorLayout userPersonalActivityContainer;

  /**
   * Instantiates a new Fragment user page binding.
   *
   * @param _bindingComponent the binding component
   * @param _root the root
   * @param _localFieldCount the local field count
   * @param endlessProgress the endless progress
   * @param fabChangeImage the fab change image
   * @param personalAvatar the personal avatar
   * @param personalEmail the personal email
   * @param personalName the personal name
   * @param personalStatus the personal status
   * @param userPersonalActivityContainer the user personal activity container
   */
  protected FragmentUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearProgressIndicator endlessProgress, Button fabChangeImage, AvatarView personalAvatar,
      ItemSubtitleDescription personalEmail, ItemSubtitleDescription personalName,
      ItemSubtitleDescription personalStatus, CoordinatorLayout userPersonalActivityContainer) {
    // The base class must be constructed before any view field is assigned; the local field count
    // tells it how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.endlessProgress = endlessProgress;
    this.fabChangeImage = fabChangeImage;
    this.personalAvatar = personalAvatar;
    this.personalEmail = personalEmail;
    this.personalName = personalName;
    this.personalStatus = personalStatus;
    this.userPersonalActivityContainer = userPersonalActivityContainer;
  }

  /**
   * Inflate fragment user page binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @return the fragment user page binding
   */
  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate fragment user page binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @param component the component
   * @return the fragment user page binding
   */
  @NonNull
  @Deprecated
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id fixes which XML file this binding describes.
    return ViewDataBinding.<FragmentUserPageBinding>inflateInternal(inflater, R.layout.fragment_user_page, root, attachToRoot, component);
  }

  /**
   * Inflate fragment user page binding.
   *
   * @param inflater the inflater
   * @return the fragment user page binding
   */
  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate fragment user page binding.
   *
   * @param inflater the inflater
   * @param component the component
   * @return the fragment user page binding
   */
  @NonNull
  @Deprecated
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentUserPageBinding>inflateInternal(inflater, R.layout.fragment_user_page, null, false, component);
  }

  /**
   * Bind fragment user page binding.
   *
   * @param view the view
   * @return the fragment user page binding
   */
  @NonNull
  public static FragmentUserPageBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind fragment user page binding.
   *
   * @param view the view
   * @param component the component
   * @return the fragment user page binding
   */
  @NonNull
  @Deprecated
  public static FragmentUserPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_user_page; the base call picks
    // the implementation by layout id.
    return (FragmentUserPageBinding)bind(component, view, R.layout.fragment_user_page);
  }
}
