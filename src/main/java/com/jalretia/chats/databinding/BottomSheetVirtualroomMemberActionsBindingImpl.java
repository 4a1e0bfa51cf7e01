/*
 * Concrete binding for the member-actions sheet. This layout declares no variables or observed
 * fields, so binding does no work. mapBindings fills an array whose slot 0 is the root, and
 * sViewsWithIds assigns slots 1 to 4 to the four child ids. The constructor spreads that array
 * into the superclass fields. The dirty flag only tracks whether a rebind is pending, and
 * executeBindings clears it.
 */
package com.jalretia.chats.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;
import com.jalretia.chats.components.UserDisplayName;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public class BottomSheetVirtualroomMemberActionsBindingImpl extends BottomSheetVirtualroomMemberActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; the root is not listed
        // because mapBindings always puts it in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.user_name_textView, 2);
        sViewsWithIds.put(R.id.open_conversation, 3);
        sViewsWithIds.put(R.id.remove_moderator, 4);
    }

    public BottomSheetVirtualroomMemberActionsBindingImpl(
            @NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array size of 5 covers slot 0 for the root plus the four mapped ids; a new id would
        // need a larger count and another entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetVirtualroomMemberActionsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order follows sViewsWithIds. Slot 0, the root, becomes linkOptionsContainer, so
        // that field and the root are the same view.
        super(bindingComponent, root, 0
            , (AvatarView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ItemSubtitleDescription) bindings[3]
            , (ItemSubtitleDescription) bindings[4]
            , (UserDisplayName) bindings[2]
            );
        // Clears the tag the binding library uses to find this view during mapping, now that the
        // view is held in a field.
        this.linkOptionsContainer.setTag(null);
        // Stores this binding on the root, so the library can later find it from the view.
        setRootTag(root);
        // Field initializers ran right after super returned, leaving every dirty bit set; this
        // narrows the flags to bit 0 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending rebind is any non-zero flag, whether from construction or from
            // invalidateAll.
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only marks the state as clean, so hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
