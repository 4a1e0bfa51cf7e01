/*
 * Concrete binding for the user-list item layout. It has no variables and no observed fields.
 * Construction maps the layout's views into a four-slot array, passes them to the parent
 * constructor, tags the root, and marks the binding dirty. The dirty flags are guarded by
 * synchronizing on this. executeBindings has nothing to apply, so it only clears them.
 */
package com.jalretia.chats.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public class ItemGaluserListBindingImpl extends ItemGaluserListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
        // so the array needs four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.title_textView, 2);
        sViewsWithIds.put(R.id.subtitle_textView, 3);
    }

    public ItemGaluserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array using sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGaluserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameter order. Subtitle is in slot 3 and
        // title in slot 2, so they are passed as [3] then [2]. The root from slot 0 becomes
        // usersListItemContainer. A localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (AvatarView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's layout tag once mapping no longer needs it.
        this.usersListItemContainer.setTag(null);
        // Stores this binding on the root so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to apply, so running the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. The constructor's call to invalidateAll then replaces this with
     * the single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
