/*
 * Connects the settings screen's layout to its binding fields. The layout has no variables and no
 * observed values. The constructor puts 15 views into the base class fields: the 14 views listed
 * in sViewsWithIds, plus the root CoordinatorLayout in slot 0. Because nothing is bound, a rebind
 * only clears the single dirty bit, which turns hasPendingBindings from true to false.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.chats.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_section_settings, 1);
        sViewsWithIds.put(R.id.settings_avatar, 2);
        sViewsWithIds.put(R.id.settings_user_name, 3);
        sViewsWithIds.put(R.id.settings_user_status, 4);
        sViewsWithIds.put(R.id.general_section, 5);
        sViewsWithIds.put(R.id.notification_settings, 6);
        sViewsWithIds.put(R.id.theme_settings, 7);
        sViewsWithIds.put(R.id.conversation_settings, 8);
        sViewsWithIds.put(R.id.meeting_settings, 9);
        sViewsWithIds.put(R.id.logout_settings, 10);
        sViewsWithIds.put(R.id.contact_us_settings, 11);
        sViewsWithIds.put(R.id.licenses_settings, 12);
        sViewsWithIds.put(R.id.third_party_settings, 13);
        sViewsWithIds.put(R.id.version_number_textView, 14);
    }

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false. The views are
        // passed in the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[11]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[12]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[10]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[9]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[6]
            , (com.jalretia.chats.components.chatsavatar.AvatarView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[7]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Only the root container had its tag cleared; every other view was found by id.
        this.settingsMainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so it stands for a full rebind.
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
        // No variables exist here: any id returns true and the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply, so the pass only resets the flag; hasPendingBindings returns false
        // afterwards until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
