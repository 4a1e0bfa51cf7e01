/*
 * Concrete binding for fragment_account with no data variables and no observed fields. The
 * constructor locates nine views and passes them to FragmentAccountBinding, and each rebind only
 * clears the dirty bit. Slot 0 is the root container, the only view whose tag is cleared; slots 1
 * to 8 come from sViewsWithIds.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.zextrasauth.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the 9-entry bindings array. The constructor's casts
        // depend on these slot numbers, so both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_name_textView, 1);
        sViewsWithIds.put(R.id.account_container, 2);
        sViewsWithIds.put(R.id.login_account_initials, 3);
        sViewsWithIds.put(R.id.account_title, 4);
        sViewsWithIds.put(R.id.qr_fallback_text, 5);
        sViewsWithIds.put(R.id.use_this_account_button, 6);
        sViewsWithIds.put(R.id.other_account_button, 7);
        sViewsWithIds.put(R.id.jalretia_logos_container, 8);
    }

    // State Fields.
    private long mDirtyFlags = -1L;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so onFieldChange has no ids to route.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalretia.zextrasavatar.JalretiaAvatarView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Only the root container is found by binding tag, so it is the only tag cleared; the
        // other views were found by id.
        this.fragmentAccountContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit, so hasPendingBindings reports true until executeBindings runs.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing is bound, so a pass only clears the flags, under the same lock the readers use.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
