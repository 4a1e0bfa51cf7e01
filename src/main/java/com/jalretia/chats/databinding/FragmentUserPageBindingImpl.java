/*
 * Backs FragmentUserPageBinding for a layout with no binding variables. The constructor maps seven
 * views into an array, passes six of them plus the root into the parent fields, and marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share one lock-guarded
 * dirty flag, and a rebind pass only clears it because no view receives data.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;

/**
 * The type Fragment user page binding impl.
 */
public class FragmentUserPageBindingImpl extends FragmentUserPageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives each named view its slot in the bindings array. Slot 0 holds the root CoordinatorLayout,
   * which has no entry here, so the ids take slots 1 to 6.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.endless_progress, 1);
    sViewsWithIds.put(R.id.personal_avatar, 2);
    sViewsWithIds.put(R.id.fab_change_image, 3);
    sViewsWithIds.put(R.id.personal_name, 4);
    sViewsWithIds.put(R.id.personal_status, 5);
    sViewsWithIds.put(R.id.personal_email, 6);
  }

  /**
   * Starts with every bit set so a fresh instance counts as pending. invalidateAll then narrows it
   * to the single bit 1.
   */
  private long mDirtyFlags = -1L;

  /**
   * Instantiates a new Fragment user page binding impl.
   *
   * @param bindingComponent the binding component
   * @param root the root
   */
  public FragmentUserPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentUserPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
        , (android.widget.Button) bindings[3]
        , (com.jalretia.chats.components.chatsavatar.AvatarView) bindings[2]
        , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[6]
        , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[4]
        , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
    // Clears the root container's own tag after mapping, before setRootTag records this binding on
    // the root view.
    this.userPersonalActivityContainer.setTag(null);
    setRootTag(root);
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
    // Only resets the flag, so hasPendingBindings turns false. There are no variables to push into
    // views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
