/*
 * Maps the member-actions views without attaching any data. The constructor collects seven views,
 * the container from the layout and six others by id through sViewsWithIds, hands them to the base
 * class and calls invalidateAll. There are no variables and no observed fields, so executeBindings
 * only clears the dirty flag and a rebind changes nothing on screen.
 */
package com.jalretia.chats.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;

public class BottomSheetMemberActionsBindingImpl extends BottomSheetMemberActionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 6 of the bindings array; slot 0 holds the root container.
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.user_name_textView, 2);
        sViewsWithIds.put(R.id.open_conversation, 3);
        sViewsWithIds.put(R.id.add_moderator, 4);
        sViewsWithIds.put(R.id.remove_moderator, 5);
        sViewsWithIds.put(R.id.remove_user, 6);
    }

    public BottomSheetMemberActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 must exceed the highest slot used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetMemberActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 4 is add moderator, 1 the avatar, 0 the
        // container, 3 open conversation, 5 remove moderator, 6 remove user and 2 the name.
        super(bindingComponent, root, 0
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[4]
            , (com.jalretia.chats.components.chatsavatar.AvatarView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[3]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[5]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[6]
            , (com.jalretia.chats.components.UserDisplayName) bindings[2]
            );
        this.linkOptionsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists; raising it makes hasPendingBindings report work until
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
            // Clearing the flag is the whole binding pass, and no view is read or written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a binding is pending until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
