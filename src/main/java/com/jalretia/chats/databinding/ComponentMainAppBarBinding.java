/*
 * Typed access to the component_main_app_bar layout, whose views are inflated straight into a
 * caller-supplied parent. The binding's root is that parent. inflate requires a parent and always
 * attaches to it, then runs bind on the parent. bind finds the toolbar, its search view and the
 * user avatar by id in order. It throws, naming the first id missing, so a returned binding has
 * all fields set.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalretia.chats.R;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public final class ComponentMainAppBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SearchView toolbarSearchView;

  @NonNull
  public final AvatarView toolbarUserAvatar;

  private ComponentMainAppBarBinding(@NonNull View rootView, @NonNull MaterialToolbar toolbar,
      @NonNull SearchView toolbarSearchView, @NonNull AvatarView toolbarUserAvatar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSearchView = toolbarSearchView;
    this.toolbarUserAvatar = toolbarUserAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMainAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added into it and the parent becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, since parent is not null.
    inflater.inflate(R.layout.component_main_app_bar, parent);
    // Binding runs on parent, so the lookups search everything under it, including any other
    // children parent already had.
    return bind(parent);
  }

  @NonNull
  public static ComponentMainAppBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the view that is missing.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_view;
      SearchView toolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchView == null) {
        break missingId;
      }

      id = R.id.toolbar_user_avatar;
      AvatarView toolbarUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserAvatar == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view can serve as the root.
      return new ComponentMainAppBarBinding(rootView, toolbar, toolbarSearchView, toolbarUserAvatar);
    }
    // Resolves the missing id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
