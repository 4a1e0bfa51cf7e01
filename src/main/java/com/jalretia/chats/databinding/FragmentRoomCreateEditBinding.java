/*
 * Holds typed references to the views of the fragment_room_create_edit layout and provides static
 * factories that inflate that layout or attach to an existing view. The overloads without a
 * component use the default from DataBindingUtil and delegate to the deprecated overloads that
 * accept one.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretia.chats.R;
import com.jalretia.chats.components.chatsavatar.AvatarView;

/**
 * Abstract, so every instance comes from a concrete subclass produced by inflateInternal or bind,
 * which supplies the views.
 */
public abstract class FragmentRoomCreateEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView avatarContainerCard;

  @NonNull
  public final TextInputEditText descriptionTextInputEdit;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  @NonNull
  public final LinearProgressIndicator endlessProgress;

  @NonNull
  public final Button fabChangeImage;

  @NonNull
  public final ImageView localImageView;

  @NonNull
  public final TextInputEditText nameTextInputEdit;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final AvatarView roomAvatarView;

  @NonNull
  public final CoordinatorLayout roomEditContainer;

  @NonNull
  public final LinearLayout roomMembersContainer;

  @NonNull
  public final TextView roomMembersInfo;

  @NonNull
  public final RecyclerView roomMembersList;

  @NonNull
  public final TextView roomMembersSubtitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount tells ViewDataBinding how many observed-field slots to reserve; each view
   * argument is stored unchanged in its final field.
   */
  protected FragmentRoomCreateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView avatarContainerCard, TextInputEditText descriptionTextInputEdit,
      TextInputLayout descriptionTextInputLayout, LinearProgressIndicator endlessProgress,
      Button fabChangeImage, ImageView localImageView, TextInputEditText nameTextInputEdit,
      TextInputLayout nameTextInputLayout, AvatarView roomAvatarView, CoordinatorLayout roomEditContainer,
      LinearLayout roomMembersContainer, TextView roomMembersInfo, RecyclerView roomMembersList,
      TextView roomMembersSubtitle, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatarContainerCard = avatarContainerCard;
    this.descriptionTextInputEdit = descriptionTextInputEdit;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.endlessProgress = endlessProgress;
    this.fabChangeImage = fabChangeImage;
    this.localImageView = localImageView;
    this.nameTextInputEdit = nameTextInputEdit;
    this.nameTextInputLayout = nameTextInputLayout;
    this.roomAvatarView = roomAvatarView;
    this.roomEditContainer = roomEditContainer;
    this.roomMembersContainer = roomMembersContainer;
    this.roomMembersInfo = roomMembersInfo;
    this.roomMembersList = roomMembersList;
    this.roomMembersSubtitle = roomMembersSubtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRoomCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers that do not supply one get the same
    // behaviour as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; either way the binding for
    // the layout root is returned.
    return ViewDataBinding.<FragmentRoomCreateEditBinding>inflateInternal(inflater, R.layout.fragment_room_create_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no container until the
    // caller adds it.
    return ViewDataBinding.<FragmentRoomCreateEditBinding>inflateInternal(inflater, R.layout.fragment_room_create_edit, null, false, component);
  }

  public static FragmentRoomCreateEditBinding bind(@NonNull View view) {
    // Attaches to an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomCreateEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this binding type.
    return (FragmentRoomCreateEditBinding)bind(component, view, R.layout.fragment_room_create_edit);
  }
}
