/*
 * Concrete QR scanner binding that wires the back button to the view model's dismiss(). The
 * constructor maps the layout's views, creates one click callback and marks a full rebind, and the
 * first executeBindings pass then attaches that callback. mDirtyFlags is the shared state: bit 0x1
 * means a new view model and bit 0x2 means a full rebind, and it is only read or written under the
 * object's lock.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.zextrasauth.BR;
import com.jalretia.zextrasauth.R;

public class ActivityQRScannerBindingImpl extends ActivityQRScannerBinding implements com.jalretia.zextrasauth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 5; slots 0 and 1, the container and the back button, are not
        // listed here, and their tags are cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barcode_scanner, 2);
        sViewsWithIds.put(R.id.jalretia_auth_logo, 3);
        sViewsWithIds.put(R.id.qr_hole_view, 4);
        sViewsWithIds.put(R.id.description_text, 5);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public ActivityQRScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityQRScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.activityQrContainer.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this is the
        // only callback.
        mCallback6 = new com.jalretia.zextrasauth.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value of
                // mDirtyFlags when the constructor calls this.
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
        // Only the viewmodel variable is accepted, and any other id leaves state unchanged and
        // returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings never tests, so a new view model changes no
            // views; clicks still reach the new model because the callback reads mViewmodel when
            // it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so bits set during a pass trigger a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel viewmodel = mViewmodel;
        // After construction the flags are 0x2, so the listener is set; after setViewmodel alone
        // the flags are 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel viewmodel = mViewmodel;
        // With a null view model a click does nothing.
        boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.dismiss();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
