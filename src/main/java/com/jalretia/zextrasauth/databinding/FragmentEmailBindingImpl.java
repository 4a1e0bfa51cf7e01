/*
 * Keeps the email screen's two text fields and two buttons in step with an EmailViewModel. A
 * setter or a LiveData change sets bits in mDirtyFlags and asks for a rebind; executeBindings
 * later copies and clears those bits and writes only the views the set bits touch. Typing flows
 * the other way: two inverse listeners push each field's text back into the matching
 * MutableLiveData. Clicks reach the viewmodel through _internalCallbackOnClick, keyed by the ids 4
 * and 5 given to the two click listeners. Every change to mDirtyFlags after construction is made
 * while holding this object's lock.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.zextrasauth.BR;

/**
 * Binds fragment_email to an EmailViewModel: two-way email and password, back and sign-in clicks.
 * Dirty bits: 0x1 email, 0x2 password, 0x4 the viewmodel variable, 0x8 full rebind.
 */
public class FragmentEmailBindingImpl extends FragmentEmailBinding implements com.jalretia.zextrasauth.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * every bound view comes from the slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each change to the email field once a full rebind has installed the watcher. It
        // does nothing while no viewmodel is set or its email LiveData is null. Setting the value
        // marks email dirty through onFieldChange, so the next rebind writes the same text back to
        // the field.
        @Override
        public void onChange() {
            // Inverse of viewmodel.email.getValue()
            //         is viewmodel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            com.jalretia.zextrasauth.screens.email.EmailViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = viewmodel.getEmail();
                if (viewmodelEmail != null) {
                    viewmodelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the email listener, for the password field and viewmodel.password.
     */
    private androidx.databinding.InverseBindingListener passwordEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.getValue()
            //         is viewmodel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            com.jalretia.zextrasauth.screens.email.EmailViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = viewmodel.getPassword();
                if (viewmodelPassword != null) {
                    viewmodelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State Fields.
    private long mDirtyFlags = -1L;

    public FragmentEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4: the root and the views tagged binding_1 to binding_4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order, not the slot order. Slot 1 is
     * the back button layout, 2 and 3 are the email and password fields, 4 is the sign-in button
     * and 0 is the container.
     */
    private FragmentEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields, email and password.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // The binding tags are cleared once each view has been taken from its slot, and the root
        // then gets the binding's own tag through setRootTag.
        this.backButton.setTag(null);
        this.emailEditText.setTag(null);
        this.emailLoginButton.setTag(null);
        this.fragmentEmailContainer.setTag(null);
        this.passwordEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 5);
        // Marks a full rebind, so the first executeBindings installs the click listeners and text
        // watchers and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes every mask in
                // executeBindings (0xf, 0xd, 0xe and 0x8), so the narrower bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings, since mDirtyFlags starts
        // at -1 and invalidateAll leaves 0x8.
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
        // Only the viewmodel variable is known here. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.jalretia.zextrasauth.screens.email.EmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.jalretia.zextrasauth.screens.email.EmailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The 0x4 bit falls inside both 0xd and 0xe, so a new viewmodel re-reads and
            // re-registers both LiveData fields. It does not reinstall the listeners, which only
            // 0x8 does.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for email and 1 for
        // password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        // Only a whole-value change (BR._all) marks email dirty, and returning true reports that
        // the change matters to this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that lands while the views
            // are being written then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalretia.zextrasauth.screens.email.EmailViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelEmailGetValue = null;
        java.lang.String viewmodelPasswordGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is email (0x1), viewmodel (0x4) and full rebind (0x8), so a password change
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewmodel.email
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = (viewmodel != null) ? viewmodel.getEmail() : null;
                    // Registering in slot 0 is what lets later changes to this LiveData reach
                    // onFieldChange as field 0.
                    updateLiveDataRegistration(0, viewmodelEmail);

                    // read viewmodel.email.getValue()
                    viewmodelEmailGetValue = (viewmodelEmail != null) ? viewmodelEmail.getValue() : null;
            }
            // 0xe is password, viewmodel and full rebind. For example, typing in the email field
            // sets only 0x1, and 0x1 & 0xe is 0, so the password field is left untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewmodel.password
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = (viewmodel != null) ? viewmodel.getPassword() : null;
                    updateLiveDataRegistration(1, viewmodelPassword);

                    // read viewmodel.password.getValue()
                    viewmodelPasswordGetValue = (viewmodelPassword != null) ? viewmodelPassword.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers and click listeners are installed only on a full rebind. They keep
            // working when the viewmodel is swapped, because each one reads mViewmodel at the
            // moment it fires.
            this.backButton.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTextAttrChanged);
            this.emailLoginButton.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordEditTextAttrChanged);
        }
        // The text written here is the value read above under the same mask, so it is null when no
        // viewmodel is set.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewmodelEmailGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewmodelPasswordGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalretia.zextrasauth.screens.email.EmailViewModel viewmodel = mViewmodel;
        // Clicks are ignored before a viewmodel is set, or after it has been set to null.
        if (viewmodel == null) {
            return;
        }
        // Id 4 is the back button and 5 is the sign-in button; any other id does nothing.
        switch(sourceId) {
            case 4: {
                viewmodel.goBack();
                break;
            }
            case 5: {
                viewmodel.signIn();
                break;
            }
        }
    }
}
