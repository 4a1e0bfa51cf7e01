/*
 * Binds the two-factor login screen's views to a TwoFactorsViewModel held in mViewmodel. Four of
 * its LiveData values (fromLoginActivity, otpMethod, otpCode, progressVisible) drive visibility
 * and text, and edits in the OTP code and method fields are written back into the matching
 * LiveData. Each change sets a bit in mDirtyFlags and schedules executeBindings, which snapshots
 * and clears the bits and refreshes only the views tied to the set bits. Clicks on the back,
 * authenticate and other-account views come through three callback listeners and are routed by id
 * to the view model. The constructor must end with invalidateAll so the first pass wires the
 * listeners and reads every value.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.zextrasauth.BR;
import com.jalretia.zextrasauth.R;

public class ActivityTwoFactorsLoginBindingImpl extends ActivityTwoFactorsLoginBinding implements com.jalretia.zextrasauth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array. Slots 9 and 10 hold the two text input layouts, which are passed to the base
     * class but get no data here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.otp_selection_textInputLayout, 9);
        sViewsWithIds.put(R.id.otp_code_layout, 10);
    }
    // views
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView3;
    /**
     * Shown opposite to the progress indicator above: it becomes INVISIBLE while progressVisible
     * is true and VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries its source id (2 authenticate, 3 other account, 1 back), which
     * _internalCallbackOnClick switches on. They are created once in the constructor and attached
     * to views only when bit 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener otpCodeEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires from the text watcher installed on otpCodeEditText and pushes the current text
        // into viewmodel.otpCode. With no view model, or a null LiveData, the text is dropped. The
        // setValue reports back through onFieldChange as local field 2 and re-runs the otpCode
        // block, where the adapter's setText leaves the view alone when the text is unchanged, so
        // the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of viewmodel.otpCode.getValue()
            //         is viewmodel.otpCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpCodeEditText);
            // localize variables for thread safety
            // viewmodel.otpCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelOtpCode = null;
            // viewmodel != null
            boolean viewmodelOtpCodeJavaLangObjectNull = false;
            // viewmodel
            com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel viewmodel = mViewmodel;



            viewmodelOtpCodeJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelOtpCodeJavaLangObjectNull) {




                viewmodelOtpCode = viewmodel.getOtpCode();

                if (viewmodelOtpCode != null) {
                    // setValue is LiveData's main-thread setter, and text watcher callbacks run on
                    // the UI thread.
                    viewmodelOtpCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener otpSelectionTextViewAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the AutoCompleteTextView that picks the OTP method: the chosen text
        // goes into viewmodel.otpMethod, which then marks bit 0x2 and refreshes only this view.
        @Override
        public void onChange() {
            // Inverse of viewmodel.otpMethod.getValue()
            //         is viewmodel.otpMethod.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpSelectionTextView);
            // localize variables for thread safety
            // viewmodel.otpMethod
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelOtpMethod = null;
            // viewmodel
            com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelOtpMethodJavaLangObjectNull = false;


            viewmodelOtpMethodJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelOtpMethodJavaLangObjectNull) {




                viewmodelOtpMethod = viewmodel.getOtpMethod();

                if (viewmodelOtpMethod != null) {
                    viewmodelOtpMethod.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State Fields.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 11 slots from the root: slots 0 to 8 come from binding tags in the layout,
     * and 9 and 10 come from sViewsWithIds.
     */
    public ActivityTwoFactorsLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTwoFactorsLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange and
        // updateLiveDataRegistration. Each view is picked by array index, so a change to the
        // layout's slot order must be matched here, or a cast throws ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.activityTwoFactorsContainer.setTag(null);
        this.authenticateButton.setTag(null);
        this.backButton.setTag(null);
        this.mboundView3 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.otherAccountLogin.setTag(null);
        this.otpCodeEditText.setTag(null);
        this.otpHintTextView.setTag(null);
        this.otpSelectionTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags: 0x1 fromLoginActivity, 0x2 otpMethod, 0x4 otpCode, 0x8 progressVisible,
     * 0x10 the view model itself, 0x20 everything. Assigning 0x20 instead of OR-ing is enough
     * because 0x20 is in every mask executeBindings tests. One pass therefore refreshes all views
     * and re-attaches the listeners and text watchers. It also replaces the -1 start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set after the last executeBindings
        // snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewmodel is accepted; any other id returns false and changes nothing. A value that
     * is not a TwoFactorsViewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, which is in all four read masks, so the next pass re-reads every LiveData from
     * the new model and moves the registrations onto it. Listeners are not re-attached because
     * 0x20 stays clear. A null model is allowed and makes every read fall back to null or false.
     */
    public void setViewmodel(@Nullable com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Routes a change from one of the four observed LiveData values to its handler by the local id
     * it was registered under in executeBindings. A true return tells the base class to schedule a
     * rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFromLoginActivity((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelOtpMethod((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelOtpCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-value change (BR._all); any other field id is ignored and
     * returns false.
     */
    private boolean onChangeViewmodelFromLoginActivity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelFromLoginActivity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x2 for otpMethod.
     */
    private boolean onChangeViewmodelOtpMethod(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOtpMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for otpCode.
     */
    private boolean onChangeViewmodelOtpCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOtpCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8 for progressVisible.
     */
    private boolean onChangeViewmodelProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one refresh pass. It reads and registers only the LiveData whose bits are set, then
     * applies the values to views in separate blocks for each bit group.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that lands during this pass sets a fresh bit
        // and schedules another pass, instead of being wiped out when the pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel viewmodel = mViewmodel;
        java.lang.String otpHintTextViewString = null;
        boolean viewmodelFromLoginActivityGetValueInverse = false;
        java.lang.String viewmodelOtpMethodGetValue = null;
        java.lang.String viewmodelOtpCodeGetValue = null;
        boolean viewmodelProgressVisibleGetValue = false;
        int viewmodelProgressVisibleViewINVISIBLEViewVISIBLE = 0;
        boolean viewmodelFromLoginActivityGetValue = false;

        // 0x3f covers all six input bits. Each inner mask is 0x30 (view model or full invalidate)
        // plus one LiveData bit, e.g. 0x34 for otpCode.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewmodel.fromLoginActivity
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelFromLoginActivity = (viewmodel != null) ? viewmodel.getFromLoginActivity() : null;
                    // Registers local field 0 on this LiveData, replacing any earlier
                    // registration. A null value drops the registration, as happens when the view
                    // model is null.
                    updateLiveDataRegistration(0, viewmodelFromLoginActivity);

                    // read viewmodel.fromLoginActivity.getValue()
                    viewmodelFromLoginActivityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelFromLoginActivity != null) ? viewmodelFromLoginActivity.getValue() : null);
                // safeUnbox maps a null Boolean to false. With no model or no value yet, the hint
                // becomes otp_expired_message, the back button gets false and otherAccountLogin
                // gets true.
                if(viewmodelFromLoginActivityGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                    // read viewmodel.fromLoginActivity.getValue() ? @string/otp_subtitle_hint : @string/otp_expired_message
                    otpHintTextViewString = ((viewmodelFromLoginActivityGetValue) ? (this.otpHintTextView.getResources().getString(R.string.otp_subtitle_hint)) : (this.otpHintTextView.getResources().getString(R.string.otp_expired_message)));
                    // read !viewmodel.fromLoginActivity.getValue()
                    viewmodelFromLoginActivityGetValueInverse = !viewmodelFromLoginActivityGetValue;
            }
            // Example: typing in the OTP method field sets 0x2 through the inverse listener. 0x2 &
            // 0x32 is nonzero, while 0x2 & 0x31, 0x34 and 0x38 are zero, so only this block and
            // its matching setText run.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewmodel.otpMethod
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelOtpMethod = (viewmodel != null) ? viewmodel.getOtpMethod() : null;
                    updateLiveDataRegistration(1, viewmodelOtpMethod);

                    // read viewmodel.otpMethod.getValue()
                    viewmodelOtpMethodGetValue = (viewmodelOtpMethod != null) ? viewmodelOtpMethod.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewmodel.otpCode
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelOtpCode = (viewmodel != null) ? viewmodel.getOtpCode() : null;
                    updateLiveDataRegistration(2, viewmodelOtpCode);

                    // read viewmodel.otpCode.getValue()
                    viewmodelOtpCodeGetValue = (viewmodelOtpCode != null) ? viewmodelOtpCode.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewmodel.progressVisible
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelProgressVisible = (viewmodel != null) ? viewmodel.getProgressVisible() : null;
                    updateLiveDataRegistration(3, viewmodelProgressVisible);

                    // read viewmodel.progressVisible.getValue()
                    viewmodelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelProgressVisible != null) ? viewmodelProgressVisible.getValue() : null);
                // A true value gives View.INVISIBLE for mboundView4, so the container keeps its
                // layout space while hidden; a null value counts as false and keeps it visible.
                if(viewmodelProgressVisibleGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                    // read viewmodel.progressVisible.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewmodelProgressVisibleViewINVISIBLEViewVISIBLE = ((viewmodelProgressVisibleGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }

        // Listener wiring runs only on the full-invalidate bit, which is set on the first pass
        // after construction or by any later invalidateAll; a new view model alone does not redo
        // it. The text watchers get only the after-change listener, with null before and on
        // callbacks.
        if ((dirtyFlags & 0x20L) != 0) {

            this.authenticateButton.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
            this.otherAccountLogin.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpCodeEditText, null, null, null, otpCodeEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpSelectionTextView, null, null, null, otpSelectionTextViewAttrChanged);
        }
        // When a mask is clear, the locals keep their defaults and are not applied, so those views
        // keep their last state.
        if ((dirtyFlags & 0x31L) != 0) {

                // Both views get the same raw flag, one of them negated, so the back button and
                // otherAccountLogin always receive opposite values.
                com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.backButton, viewmodelFromLoginActivityGetValue);
                com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.otherAccountLogin, viewmodelFromLoginActivityGetValueInverse);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpHintTextView, otpHintTextViewString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The indicator gets the raw boolean through the shared helper, while the container
            // gets the precomputed INVISIBLE or VISIBLE constant.
            com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.mboundView3, viewmodelProgressVisibleGetValue);
            this.mboundView4.setVisibility(viewmodelProgressVisibleViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Writes the LiveData value back into the field being typed in. This depends on the
            // adapter skipping unchanged text, so it does not re-fire otpCodeEditTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpCodeEditText, viewmodelOtpCodeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpSelectionTextView, viewmodelOtpMethodGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the id given to each listener in the constructor: 2 calls authenticate, 3
        // calls loginWithOtherAccount, and 1 calls dismiss(false). Clicks before a model is set,
        // or after it is set to null, do nothing, and unknown ids fall through.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.authenticate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.loginWithOtherAccount();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.dismiss(false);
                }
                break;
            }
        }
    }
}
