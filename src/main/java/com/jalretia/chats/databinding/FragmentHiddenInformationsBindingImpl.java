/*
 * Concrete binding for fragment_hidden_informations, whose root is a CoordinatorLayout. The
 * constructor maps the five rows by id, hands them to the superclass and stores this binding on
 * the root. With no variables or observed fields, the rebind cycle only sets and clears a dirty
 * flag.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;

@SuppressWarnings("unchecked")
public class FragmentHiddenInformationsBindingImpl extends FragmentHiddenInformationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, so the ids use slots 1 to 5, and mapBindings is asked for 6
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_id, 1);
        sViewsWithIds.put(R.id.auth_token, 2);
        sViewsWithIds.put(R.id.firebase_token, 3);
        sViewsWithIds.put(R.id.firebase_token_id, 4);
        sViewsWithIds.put(R.id.firebase_token_status, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHiddenInformationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHiddenInformationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // userId is mapped to slot 1 but is the last superclass parameter, so the argument list
        // ends with bindings[1].
        super(bindingComponent, root, 0
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[2]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[3]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[4]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[5]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the mapping tag from the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind. executeBindings clears it without touching any
                // view.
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
        // The local field count is 0, so no observed field exists that could report a change.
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
