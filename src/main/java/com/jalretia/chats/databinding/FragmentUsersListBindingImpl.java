/*
 * Backs FragmentUsersListBinding for a layout with no binding variables. The constructor maps
 * fifteen views into an array. It hands fourteen of them to the parent fields and keeps the root
 * ConstraintLayout for itself. invalidateAll, hasPendingBindings and executeBindings share one
 * lock-guarded dirty flag. invalidateAll schedules a rebind, and the rebind only clears the flag.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;

/**
 * The type Fragment users list binding impl.
 */
public class FragmentUsersListBindingImpl extends FragmentUsersListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives each of the fourteen named views a slot from 1 to 14 in the bindings array. Slot 0 holds
   * the root, which has no entry here.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.search_view_container, 3);
    sViewsWithIds.put(R.id.search_view, 4);
    sViewsWithIds.put(R.id.selected_user_gridView, 5);
    sViewsWithIds.put(R.id.users_counter_textView, 6);
    sViewsWithIds.put(R.id.show_previous_messages_container, 7);
    sViewsWithIds.put(R.id.switch_show_previous_messages, 8);
    sViewsWithIds.put(R.id.bottom_line_separator, 9);
    sViewsWithIds.put(R.id.create_group_room_option, 10);
    sViewsWithIds.put(R.id.users_list, 11);
    sViewsWithIds.put(R.id.fab_create_group, 12);
    sViewsWithIds.put(R.id.placeholder_container, 13);
    sViewsWithIds.put(R.id.placeholder_img, 14);
  }
  /**
   * The root ConstraintLayout, taken from slot 0. The parent class has no field for it, so it is
   * kept here.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  /**
   * Instantiates a new Fragment users list binding impl.
   *
   * @param bindingComponent the binding component
   * @param root the root
   */
  public FragmentUsersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: slot 0 for the root plus fourteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentUsersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. Each index must
    // therefore match its id in sViewsWithIds: bindings[9] is bottom_line_separator, and
    // bindings[12] is fab_create_group.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.jalretia.chats.components.LineSeparator) bindings[9]
        , (com.jalretia.chats.components.CircularIconOption) bindings[10]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (androidx.appcompat.widget.SearchView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (com.jalretia.chats.components.ItemSwitch) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the instance dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind. No variables exist, so no view is updated here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
