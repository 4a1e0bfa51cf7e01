/*
 * Fills the signing-in text with SigningInViewModel.email, formatted into the signing_in_as
 * string. Setting the viewmodel or invalidating sets a dirty bit and requests a rebind, and
 * executeBindings then clears the bits and writes the text once. No LiveData is observed, so a
 * later change of the email shows only after the viewmodel is set again or invalidateAll is
 * called.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.zextrasauth.BR;
import com.jalretia.zextrasauth.R;

/**
 * Shows which email is being signed in. Dirty bits: 0x1 the viewmodel variable, 0x2 full rebind.
 */
public class FragmentSigningInBindingImpl extends FragmentSigningInBinding {

    /**
     * Both are null, so the two bound views are found only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * There are two slots: 0 for the root container and 1 for the text view.
     */
    public FragmentSigningInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSigningInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the email is a plain property, read when the viewmodel is set.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.fragmentSigningInContainer.setTag(null);
        this.signingInText.setTag(null);
        setRootTag(root);
        // Queues the first pass. The pass builds the text even when no viewmodel has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any set bit leads to the same single text update, so the exact value only
                // matters in that it falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.jalretia.zextrasauth.screens.signingin.SigningInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jalretia.zextrasauth.screens.signingin.SigningInViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Returns false for every field, since no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalretia.zextrasauth.screens.signingin.SigningInViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelEmail = null;
        java.lang.String signingInTextString = null;

        // The 0x3 mask covers the viewmodel bit and the full-rebind bit. With no viewmodel, the
        // email argument is null and is still passed to getString, so the text is built from a
        // null value.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewmodel.email
                viewmodelEmail = (viewmodel != null) ? viewmodel.getEmail() : null;
                // read @string/signing_in_as(viewmodel.email)
                signingInTextString = this.signingInText.getResources().getString(R.string.signing_in_as, viewmodelEmail);
        }
        // This uses the same mask as above, so the text is written exactly when it has just been
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signingInText, signingInTextString);
        }
    }
    /**
     * Starts with every bit set. The field's initializer runs before the constructor body, so
     * invalidateAll there replaces it with 0x2 before any executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
