/*
 * Declares view references for the search fragment layout, together with a SearchViewModel
 * variable the layout can bind against. Callers inflate or bind through the static methods, which
 * end in ViewDataBinding with R.layout.fragment_search, and then pass a view model to
 * setViewmodel. The view fields are fixed in the constructor, while mViewmodel is the one value
 * that can change later.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalretia.chats.R;
import com.jalretia.chats.screens.searchlist.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearProgressIndicator endlessProgress;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final ImageView placeholderImg;

  @NonNull
  public final LinearLayout remoteUserSection;

  @NonNull
  public final LinearLayout roomSection;

  @NonNull
  public final RecyclerView searchRoomsList;

  @NonNull
  public final RecyclerView searchUsersList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected SearchViewModel mViewmodel;

  /**
   * The nine view parameters are stored as given; mViewmodel is not a parameter and starts null.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearProgressIndicator endlessProgress, FloatingActionButton fabDone,
      ImageView placeholderImg, LinearLayout remoteUserSection, LinearLayout roomSection,
      RecyclerView searchRoomsList, RecyclerView searchUsersList, SearchView searchView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endlessProgress = endlessProgress;
    this.fabDone = fabDone;
    this.placeholderImg = placeholderImg;
    this.remoteUserSection = remoteUserSection;
    this.roomSection = roomSection;
    this.searchRoomsList = searchRoomsList;
    this.searchUsersList = searchUsersList;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by a concrete subclass, and null is an allowed argument.
   */
  public abstract void setViewmodel(@Nullable SearchViewModel viewmodel);

  @Nullable
  public SearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that use the default component delegate to the deprecated ones, which call
    // inflateInternal with fragment_search.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must place it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the inherited bind returning the binding class registered for
    // fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
