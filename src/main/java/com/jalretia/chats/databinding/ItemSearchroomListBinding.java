/*
 * Declares the data binding type for the search room list item, exposing the layout's five child
 * views plus its root container as final fields. The static inflate and bind overloads all route
 * into ViewDataBinding helpers keyed by R.layout.item_searchroom_list and return the result as
 * this type. The overloads without a component argument fill in DataBindingUtil's default
 * component; the deprecated ones let the caller pass a component explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.chatsavatar.AvatarView;

/**
 * Abstract, so instances exist only as a subclass built through the helpers below.
 */
public abstract class ItemSearchroomListBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView itemImageview;

  @NonNull
  public final LinearLayout markItemSelected;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout usersListItemContainer;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the remaining
   * arguments become the public view fields in the order given.
   */
  protected ItemSearchroomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, ImageView itemImageview, LinearLayout markItemSelected,
      TextView subtitleTextView, TextView titleTextView,
      ConstraintLayout usersListItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.itemImageview = itemImageview;
    this.markItemSelected = markItemSelected;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.usersListItemContainer = usersListItemContainer;
  }

  @NonNull
  public static ItemSearchroomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated overload below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchroomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, the optional attaching to root, and creation of the binding all happen inside
    // inflateInternal. This method only chooses the layout id and the generic type.
    return ViewDataBinding.<ItemSearchroomListBinding>inflateInternal(inflater, R.layout.item_searchroom_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchroomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchroomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the two-argument inflate that takes a parent.
    return ViewDataBinding.<ItemSearchroomListBinding>inflateInternal(inflater, R.layout.item_searchroom_list, null, false, component);
  }

  public static ItemSearchroomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchroomListBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's three-argument static bind, which resolves the binding for this
    // layout id from the existing view. The cast narrows its general result to this type.
    return (ItemSearchroomListBinding)bind(component, view, R.layout.item_searchroom_list);
  }
}
