/*
 * Concrete binding for fragment_developer_home. Its constructor finds the layout's views, passes
 * them to the superclass fields and stores the binding on the root view. The layout has no
 * variables or observed fields, so the cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a dirty flag.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;

@SuppressWarnings("unchecked")
public class FragmentDeveloperHomeBindingImpl extends FragmentDeveloperHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 holds the root, so the ids
        // start at 1, and the ten ids need an array of 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_section, 1);
        sViewsWithIds.put(R.id.developer_account, 2);
        sViewsWithIds.put(R.id.info_account, 3);
        sViewsWithIds.put(R.id.permission_section, 4);
        sViewsWithIds.put(R.id.developer_permission, 5);
        sViewsWithIds.put(R.id.developer_system_permission, 6);
        sViewsWithIds.put(R.id.network_section, 7);
        sViewsWithIds.put(R.id.networkSwitch, 8);
        sViewsWithIds.put(R.id.xmppSwitch, 9);
        sViewsWithIds.put(R.id.wsSwitch, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDeveloperHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 11-slot array, filled from
        // sViewsWithIds, with the root ScrollView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeveloperHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by argument position. wsSwitch is mapped to 10 and
        // xmppSwitch to 9, so the last two arguments read bindings[10] and then bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[2]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[5]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[6]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalretia.chats.components.ItemSwitch) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jalretia.chats.components.ItemSwitch) bindings[10]
            , (com.jalretia.chats.components.ItemSwitch) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that was left on the root for mapping, so that setRootTag can then
        // store this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings has nothing to refresh. The flag
                // only tells hasPendingBindings that a rebind is queued.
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
            // No variables exist, so nothing is stored, and every id is reported as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
