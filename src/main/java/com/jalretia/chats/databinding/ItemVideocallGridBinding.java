/*
 * Binds a layout whose root view is itself a RecyclerView, exposing that one view both through
 * getRoot and as gridRecyclerView. inflate builds the view tree and passes it to bind, and bind
 * can also wrap a view that was inflated elsewhere.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalretia.chats.R;

public final class ItemVideocallGridBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView gridRecyclerView;

  private ItemVideocallGridBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView gridRecyclerView) {
    this.rootView = rootView;
    this.gridRecyclerView = gridRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideocallGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideocallGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request, so the item itself is
    // returned; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_videocall_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideocallGridBinding bind(@NonNull View rootView) {
    // A caller that ignores @NonNull gets a message naming rootView here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and grid are the same object, and a root that is not a RecyclerView fails this cast
    // with a ClassCastException.
    RecyclerView gridRecyclerView = (RecyclerView) rootView;

    return new ItemVideocallGridBinding((RecyclerView) rootView, gridRecyclerView);
  }
}
