/*
 * Binds the room create/edit fragment layout's views to typed fields and tracks whether a rebind
 * is pending. A static table gives each view with an ID a slot, and mapBindings fills a 16-entry
 * array from the root. The private constructor passes those entries to the superclass and then
 * marks the binding dirty. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.chats.R;

public class FragmentRoomCreateEditBindingImpl extends FragmentRoomCreateEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so IDs start at 1, and these numbers must match the indices
        // read in the constructor. For example, R.id.room_members_list goes to slot 15, and
        // bindings[15] is passed as the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.endless_progress, 3);
        sViewsWithIds.put(R.id.avatar_container_card, 4);
        sViewsWithIds.put(R.id.room_avatarView, 5);
        sViewsWithIds.put(R.id.local_imageView, 6);
        sViewsWithIds.put(R.id.fab_change_image, 7);
        sViewsWithIds.put(R.id.name_textInputLayout, 8);
        sViewsWithIds.put(R.id.name_textInputEdit, 9);
        sViewsWithIds.put(R.id.description_textInputLayout, 10);
        sViewsWithIds.put(R.id.description_textInputEdit, 11);
        sViewsWithIds.put(R.id.room_members_container, 12);
        sViewsWithIds.put(R.id.room_members_subtitle, 13);
        sViewsWithIds.put(R.id.room_members_info, 14);
        sViewsWithIds.put(R.id.room_members_list, 15);
    }
    /**
     * With every bit set the value is nonzero, so a new binding reports pending work before its
     * first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRoomCreateEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRoomCreateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.jalretia.chats.components.chatsavatar.AvatarView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // Slot 0, the root CoordinatorLayout, is held by the superclass as roomEditContainer. Its
        // plain tag is cleared before setRootTag records this binding on the root.
        this.roomEditContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so the value drops from all ones to 1. It stays nonzero
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID is reported as accepted, and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so resetting to 0 is the whole pass; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
