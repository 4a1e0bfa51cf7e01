/*
 * Keeps the startup screen in step with a StartupViewModel. The app name and the visibility of the
 * back and join-meeting buttons are plain properties, read when the viewmodel is set. serverText
 * and progressVisible are observed LiveData that trigger rebinds on their own. Changes set bits in
 * mDirtyFlags under the object's lock and request a rebind; executeBindings copies and clears the
 * bits, reads only what the set bits call for, and writes only the affected views. Text typed into
 * the server field goes back through an inverse listener, and four buttons reach the viewmodel
 * through _internalCallbackOnClick by ids 7 to 10.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.zextrasauth.BR;

/**
 * Binds fragment_startup to a StartupViewModel. Dirty bits: 0x1 serverText, 0x2 progressVisible,
 * 0x4 the viewmodel variable, 0x8 full rebind; 0x10 and 0x20 only record which branch a boolean
 * took.
 */
public class FragmentStartupBindingImpl extends FragmentStartupBinding implements com.jalretia.zextrasauth.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so every bound view is found through its binding tag and the slots that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener serverEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each change to the server field once a full rebind has installed the watcher,
        // and does nothing while the viewmodel or its serverText is null. setValue marks 0x1
        // through onFieldChange, so the next pass writes the same text back into the field.
        @Override
        public void onChange() {
            // Inverse of viewmodel.serverText.getValue()
            //         is viewmodel.serverText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(serverEditText);
            com.jalretia.zextrasauth.screens.startup.StartupViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelServerText = viewmodel.getServerText();
                if (viewmodelServerText != null) {
                    viewmodelServerText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State Fields.
    private long mDirtyFlags = -1L;

    public FragmentStartupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 7: the root and the views tagged binding_1 to binding_7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 4 is the progress indicator, which the base class has no field for and which is taken
     * below as mboundView4. The casts follow the base constructor's parameter order: 2 app name, 1
     * back, 5 continue, 0 container, 7 join meeting, 6 QR code, 3 server field.
     */
    private FragmentStartupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields, serverText and progressVisible.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        this.appNameTextView.setTag(null);
        this.backButton.setTag(null);
        this.continueButton.setTag(null);
        this.fragmentStartupContainer.setTag(null);
        this.joinMeetingButton.setTag(null);
        this.mboundView4 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        this.qrCodeButton.setTag(null);
        this.serverEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 10);
        // Queues a full rebind, so the first pass installs the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone, since it lies inside every mask executeBindings tests (0xf,
                // 0xc, 0xd, 0xe and 0x8).
                mDirtyFlags = 0x8L;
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
        // Only the viewmodel variable is accepted; any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.jalretia.zextrasauth.screens.startup.StartupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.jalretia.zextrasauth.screens.startup.StartupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The 0x4 bit lies in 0xc, 0xd and 0xe, so a new viewmodel refreshes the app name,
            // both visibilities, the server text and the progress state, but not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is serverText and slot 1 is progressVisible, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelServerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelServerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelServerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelProgressVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks progress dirty; other field ids leave the
        // flags alone and return false.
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
            // Clearing under the lock lets a change that arrives mid-pass set fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalretia.zextrasauth.screens.startup.StartupViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelAppName = null;
        boolean viewmodelBackButtonVisible = false;
        boolean viewmodelJoinMeetingButtonVisible = false;
        java.lang.String viewmodelServerTextGetValue = null;
        boolean viewmodelProgressVisibleGetValue = false;
        int viewmodelProgressVisibleViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is the viewmodel or full-rebind bit. These three values are plain properties, so
            // only setting the viewmodel or invalidating re-reads them; with no viewmodel they
            // stay null and false.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.appName
                        viewmodelAppName = viewmodel.getAppName();
                        // read viewmodel.backButtonVisible
                        viewmodelBackButtonVisible = viewmodel.getBackButtonVisible();
                        // read viewmodel.joinMeetingButtonVisible
                        viewmodelJoinMeetingButtonVisible = viewmodel.getJoinMeetingButtonVisible();
                    }
            }
            // 0xd is serverText, viewmodel or full rebind, so a progress change alone (0x2) does
            // not touch the server field.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewmodel.serverText
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelServerText = (viewmodel != null) ? viewmodel.getServerText() : null;
                    updateLiveDataRegistration(0, viewmodelServerText);

                    // read viewmodel.serverText.getValue()
                    viewmodelServerTextGetValue = (viewmodelServerText != null) ? viewmodelServerText.getValue() : null;
            }
            // 0xe is progressVisible, viewmodel or full rebind. The unboxing turns a null LiveData
            // or a null value into false, which leaves the progress state as not visible.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewmodel.progressVisible
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelProgressVisible = (viewmodel != null) ? viewmodel.getProgressVisible() : null;
                    updateLiveDataRegistration(1, viewmodelProgressVisible);

                    // read viewmodel.progressVisible.getValue()
                    viewmodelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelProgressVisible != null) ? viewmodelProgressVisible.getValue() : null);
                // These bits are set on the local copy after mDirtyFlags was cleared, so they
                // never carry over to the next pass, and no mask below tests 0x10 or 0x20.
                if(viewmodelProgressVisibleGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                    // read viewmodel.progressVisible.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewmodelProgressVisibleViewINVISIBLEViewVISIBLE = ((viewmodelProgressVisibleGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With no viewmodel, the name is written as null and both buttons are passed false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameTextView, viewmodelAppName);
            com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.backButton, viewmodelBackButtonVisible);
            com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.joinMeetingButton, viewmodelJoinMeetingButtonVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and the text watcher are set only on a full rebind. They keep working
            // across viewmodel swaps because each one reads mViewmodel when it fires.
            this.backButton.setOnClickListener(mCallback7);
            this.continueButton.setOnClickListener(mCallback8);
            this.qrCodeButton.setOnClickListener(mCallback9);
            this.joinMeetingButton.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serverEditText, null, null, null, serverEditTextAttrChanged);
        }
        // For example, progressVisible true makes the continue button INVISIBLE, which keeps its
        // space in the layout, and passes true for the indicator; false gives VISIBLE and false.
        if ((dirtyFlags & 0xeL) != 0) {

            this.continueButton.setVisibility(viewmodelProgressVisibleViewINVISIBLEViewVISIBLE);
            com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.mboundView4, viewmodelProgressVisibleGetValue);
        }
        // Writes the text read under the same mask; it is null when no viewmodel is set.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverEditText, viewmodelServerTextGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalretia.zextrasauth.screens.startup.StartupViewModel viewmodel = mViewmodel;
        // Clicks are ignored before a viewmodel is set, or after it has been set to null.
        if (viewmodel == null) {
            return;
        }
        // Following the constructor, 7 is the back button, 8 continue, 9 the QR code button and 10
        // join meeting; any other id does nothing.
        switch(sourceId) {
            case 7: {
                viewmodel.goBack();
                break;
            }
            case 8: {
                viewmodel.continueWithServer();
                break;
            }
            case 9: {
                viewmodel.openQRScanner();
                break;
            }
            case 10: {
                viewmodel.openJoinMeeting();
                break;
            }
        }
    }
}
