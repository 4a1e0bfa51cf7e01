package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalretia.chats.R;
import com.jalretia.chats.components.CircularIconOption;
import com.jalretia.chats.components.ItemSwitch;
import com.jalretia.chats.components.LineSeparator;

/**
 * The type Fragment users list binding.
 */
public abstract class FragmentUsersListBinding extends ViewDataBinding {
  /**
   * Views of the users list layout; all are required, so each must exist in the inflated XML.
   */
  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final LineSeparator bottomLineSeparator;
  @NonNull public final CircularIconOption createGroupRoomOption;
  @NonNull public final FloatingActionButton fabCreateGroup;
  @NonNull public final LinearLayout placeholderContainer;
  @NonNull public final ImageView placeholderImg;
  @NonNull public final SearchView searchView;
  @NonNull public final LinearLayout searchViewContainer;
  @NonNull public final RecyclerView selectedUserGridView;
  @NonNull public final LinearLayout showPreviousMessagesContainer;
  @NonNull public final ItemSwitch switchShowPreviousMessages;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView usersCounterTextView;
  @NonNull public final RecyclerView usersList;

  /**
   * Instantiates a new Fragment users list binding.
   *
   * @param _bindingComponent the binding component
   * @param _root the root
   * @param _localFieldCount the local field count
   * @param appBarLayout the app bar layout
   * @param bottomLineSeparator the bottom line separator
   * @param createGroupRoomOption the create group room option
   * @param fabCreateGroup the fab create group
   * @param placeholderContainer the placeholder container
   * @param placeholderImg the placeholder img
   * @param searchView the search view
   * @param searchViewContainer the search view container
   * @param selectedUserGridView the selected user grid view
   * @param showPreviousMessagesContainer the show previous messages container
   * @param switchShowPreviousMessages the switch show previous messages
   * @param toolbar the toolbar
   * @param usersCounterTextView the users counter text view
   * @param usersList the users list
   */
  protected FragmentUsersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LineSeparator bottomLineSeparator,
      CircularIconOption createGroupRoomOption, FloatingActionButton fabCreateGroup,
      LinearLayout placeholderContainer, ImageView placeholderImg, SearchView searchView,
      LinearLayout searchViewContainer, RecyclerView selectedUserGridView,
      LinearLayout showPreviousMessagesContainer, ItemSwitch switchShowPreviousMessages,
      MaterialToolbar toolbar, TextView usersCounterTextView, RecyclerView usersList) {
    // Must run first so the base class owns the root before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomLineSeparator = bottomLineSeparator;
    this.createGroupRoomOption = createGroupRoomOption;
    this.fabCreateGroup = fabCreateGroup;
    this.placeholderContainer = placeholderContainer;
    this.placeholderImg = placeholderImg;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.selectedUserGridView = selectedUserGridView;
    this.showPreviousMessagesContainer = showPreviousMessagesContainer;
    this.switchShowPreviousMessages = switchShowPreviousMessages;
    this.toolbar = toolbar;
    this.usersCounterTextView = usersCounterTextView;
    this.usersList = usersList;
  }

  /**
   * Inflate fragment users list binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @return the fragment users list binding
   */
  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every path shares one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate fragment users list binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @param component the component
   * @return the fragment users list binding
   */
  @NonNull
  @Deprecated
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this class goes through inflateInternal with fragment_users_list.
    return ViewDataBinding.<FragmentUsersListBinding>inflateInternal(inflater, R.layout.fragment_users_list, root, attachToRoot, component);
  }

  /**
   * Inflate fragment users list binding.
   *
   * @param inflater the inflater
   * @return the fragment users list binding
   */
  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; the caller decides where it goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate fragment users list binding.
   *
   * @param inflater the inflater
   * @param component the component
   * @return the fragment users list binding
   */
  @NonNull
  @Deprecated
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params in the root XML are not resolved against a container.
    return ViewDataBinding.<FragmentUsersListBinding>inflateInternal(inflater, R.layout.fragment_users_list, null, false, component);
  }

  /**
   * Bind fragment users list binding.
   *
   * @param view the view
   * @return the fragment users list binding
   */
  @NonNull
  public static FragmentUsersListBinding bind(@NonNull View view) {
    // For views inflated elsewhere, such as by a fragment's own inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind fragment users list binding.
   *
   * @param view the view
   * @param component the component
   * @return the fragment users list binding
   */
  @NonNull
  @Deprecated
  public static FragmentUsersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is only of this type when the view came from fragment_users_list.
    return (FragmentUsersListBinding)bind(component, view, R.layout.fragment_users_list);
  }
}
