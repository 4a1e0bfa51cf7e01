/*
 * Declares the typed fields for the user-list item layout, which is handled through the
 * data-binding library rather than plain view binding. The inflate and bind overloads go to
 * ViewDataBinding, which creates the concrete subclass for this layout. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads that take one explicitly.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public abstract class ItemGaluserListBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout usersListItemContainer;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed fields by
   * it. The four views arrive already resolved by the subclass.
   */
  protected ItemGaluserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, TextView subtitleTextView, TextView titleTextView,
      ConstraintLayout usersListItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.usersListItemContainer = usersListItemContainer;
  }

  @NonNull
  public static ItemGaluserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGaluserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the inflated view.
    return ViewDataBinding.<ItemGaluserListBinding>inflateInternal(inflater, R.layout.item_galuser_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGaluserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGaluserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated without container layout params and is never attached.
    return ViewDataBinding.<ItemGaluserListBinding>inflateInternal(inflater, R.layout.item_galuser_list, null, false, component);
  }

  public static ItemGaluserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGaluserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so it is cast to this type. The layout id picks the
    // class, so the cast matches.
    return (ItemGaluserListBinding)bind(component, view, R.layout.item_galuser_list);
  }
}
