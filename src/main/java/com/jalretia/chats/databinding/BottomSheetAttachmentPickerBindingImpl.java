/*
 * Concrete binding for the attachment picker sheet. mapBindings collects five views: the root
 * LinearLayout in slot 0, the three picker items in slots 1 to 3 and the title in slot 4. The
 * constructor then builds three click-listener wrappers with source IDs 1, 2 and 3 and calls
 * invalidateAll to schedule the first pass. On that full rebind, executeBindings attaches the
 * listeners. Clicks come back through _internalCallbackOnClick, which reads the view model current
 * at click time and calls its camera, gallery or file method. A mDirtyFlags bitfield, read and
 * written under synchronized(this), records what changed between setViewmodel or invalidateAll and
 * the next executeBindings.
 */
package com.jalretia.chats.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.AttachmentItem;
import com.jalretia.chats.generated.callback.OnClickListener;
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel;

public class BottomSheetAttachmentPickerBindingImpl extends BottomSheetAttachmentPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the title view slot 4 of the bindings array, which the private constructor casts
        // to TextView.
        sViewsWithIds.put(R.id.title_bottomSheet, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor and reused on every rebind; each one routes clicks to this
     * binding with its own source ID.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;

    public BottomSheetAttachmentPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetAttachmentPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing here is observed, which is why
        // onFieldChange always returns false. The slots are not in constructor order: camera is
        // slot 1, document slot 3 and gallery slot 2.
        super(bindingComponent, root, 0
            , (AttachmentItem) bindings[1]
            , (AttachmentItem) bindings[3]
            , (AttachmentItem) bindings[2]
            , (TextView) bindings[4]
            );
        // Sets each bound view's tag to null once mapBindings has found it.
        this.buttonPickFromCamera.setTag(null);
        this.buttonPickFromDocument.setTag(null);
        this.buttonPickFromGallery.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        // Sets the full-rebind flag so that the first executeBindings attaches the three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending view-model flag is replaced by the
                // full-rebind bit, which already covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even the view-model bit alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable ID for viewmodel, the same one notified below; any other ID returns
        // false to show the variable is not handled here.
        if (3 == variableId) {
            setViewmodel((AttachmentPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AttachmentPickerViewModel Viewmodel) {
        // The field is stored before the flag is set and the rebind is requested, so the next
        // executeBindings sees the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable viewmodel property with its ID, 3.
        notifyPropertyChanged(3);
        // executeBindings does nothing on bit 0x1 alone, but clicks read mViewmodel when they
        // happen, so a new model takes effect without re-attaching listeners.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttachmentPickerViewModel viewmodel = mViewmodel;
        // Listeners are attached only on a full rebind (0x2); a view-model change alone leaves
        // them as they are.
        if (
            (dirtyFlags & 0x2L) != 0) {

            this.buttonPickFromCamera.setOnClickListener(mCallback4);
            // Document gets mCallback6 (source 3, pickFromFile) and gallery gets mCallback5
            // (source 2, pickFromGallery).
            this.buttonPickFromDocument.setOnClickListener(mCallback6);
            this.buttonPickFromGallery.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewmodelJavaLangObjectNull = false;
        // Read once per click; if the model is null, the matching case does nothing and the click
        // is dropped.
        AttachmentPickerViewModel viewmodel = mViewmodel;



        // Worked example: a tap on the camera item fires mCallback4 with source 1, and if a model
        // is set, pickFromCamera() runs. Any unknown ID matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.pickFromCamera();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.pickFromGallery();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Reached from the document item, whose listener carries source ID 3.
                    viewmodel.pickFromFile();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel changed
        flag 1 (0x2L): full rebind, sets the click listeners
    flag mapping end*/
}
