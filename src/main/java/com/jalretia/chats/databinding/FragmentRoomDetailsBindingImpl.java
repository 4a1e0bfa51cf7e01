/*
 * Concrete binding for the room details layout. It reads a 24-entry array of views from the root,
 * passes 23 of them to FragmentRoomDetailsBinding and keeps the root in a private field. A static
 * table gives each view with an ID a slot, mapBindings reads views into those slots, and the
 * constructor picks them back out by index. Pending work is tracked in mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the instance
 * lock. There are no variables or observed fields.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.chats.R;

public class FragmentRoomDetailsBindingImpl extends FragmentRoomDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 23, with 0 reserved for the root. For example,
        // R.id.add_member_action maps to 16, and bindings[16] is the first view given to the
        // superclass, where it becomes addMemberAction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.room_avatarView, 4);
        sViewsWithIds.put(R.id.room_title, 5);
        sViewsWithIds.put(R.id.room_details_container, 6);
        sViewsWithIds.put(R.id.room_details, 7);
        sViewsWithIds.put(R.id.one_to_one_room_details_container, 8);
        sViewsWithIds.put(R.id.one_to_one_room_user_email, 9);
        sViewsWithIds.put(R.id.one_to_one_room_user_divider, 10);
        sViewsWithIds.put(R.id.one_to_one_room_user_status, 11);
        sViewsWithIds.put(R.id.room_notification, 12);
        sViewsWithIds.put(R.id.room_meeting_link, 13);
        sViewsWithIds.put(R.id.room_members_container, 14);
        sViewsWithIds.put(R.id.room_members_counter, 15);
        sViewsWithIds.put(R.id.add_member_action, 16);
        sViewsWithIds.put(R.id.members_list, 17);
        sViewsWithIds.put(R.id.clear_room_history_container, 18);
        sViewsWithIds.put(R.id.clear_room_history_action, 19);
        sViewsWithIds.put(R.id.room_leave_container, 20);
        sViewsWithIds.put(R.id.leave_room_action, 21);
        sViewsWithIds.put(R.id.room_deletion_container, 22);
        sViewsWithIds.put(R.id.delete_room_action, 23);
    }
    /**
     * Starts with every bit set, so a new binding reports pending work before its first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public FragmentRoomDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRoomDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalretia.chats.components.CircularIconOption) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[23]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (com.jalretia.chats.components.LineSeparator) bindings[10]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[9]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[11]
            , (com.jalretia.chats.components.chatsavatar.AvatarView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.jalretia.chats.components.ItemSwitch) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Taken from slot 0; its plain tag is then cleared, and setRootTag stores this binding on
        // the root view.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Invalidation comes last, once every field has been assigned.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable ID as set and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing to 0 is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}
