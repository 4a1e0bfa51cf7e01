/*
 * Connects the image-picker sheet's views to ImagePickerViewModel. Construction maps five views
 * from the root, creates three click callbacks with source ids 1 to 3, and calls invalidateAll so
 * the first executeBindings installs the listeners. Setting the view model raises flag 0x1 and
 * requests a rebind. executeBindings reads and clears mDirtyFlags under the lock, then
 * re-evaluates canRemoveImage when either flag is set. Clicks go through _internalCallbackOnClick,
 * which reads mViewmodel at click time and calls openCamera, openGallery or removeImage.
 */
package com.jalretia.chats.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.generated.callback.OnClickListener;
import com.jalretia.zextrasauth.common.ViewBindingsKt;

public class BottomSheetImagePickerBindingImpl extends BottomSheetImagePickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id, and it lands in slot 4 of the bindings array, while slots
        // 0 to 3 are filled from the layout itself.
        sViewsWithIds.put(R.id.title_bottomSheet, 4);
    }
    /**
     * Each listener forwards to _internalCallbackOnClick with its source id: mCallback10 is 1
     * (take photo), mCallback11 is 2 (gallery) and mCallback12 is 3 (remove image).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public BottomSheetImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 must cover every slot used below, including the title at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pair with the superclass parameters: 2 is open gallery, 3 remove image, 1 take
        // photo, 0 the root container and 4 the title. A field count of 0 means no observable is
        // watched.
        super(bindingComponent, root, 0
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[2]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[3]
            , (com.jalretia.chats.components.ItemSubtitleDescription) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.actionOpenGallery.setTag(null);
        this.actionRemoveImage.setTag(null);
        this.actionTakePhoto.setTag(null);
        this.linkOptionsContainer.setTag(null);
        setRootTag(root);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Raises the full-refresh flag so the first executeBindings attaches the click listeners;
        // without it the rows would have none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, yet visibility is still refreshed, because
                // executeBindings tests the mask 0x3, which contains 0x2.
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
        // Variable id 3 is viewmodel, the same id passed to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setViewmodel((com.jalretia.chats.screens.imagepicker.ImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.jalretia.chats.screens.imagepicker.ImagePickerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The flag is raised under the lock, so a concurrent executeBindings either sees it or
            // runs again afterwards.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock; bits set after this point schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canRemoveImage = false;
        com.jalretia.chats.screens.imagepicker.ImagePickerViewModel viewmodel = mViewmodel;

        // Mask 0x3 covers both flags, so a new view model or a full invalidate re-reads
        // canRemoveImage. With a null model the value stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.canRemoveImage
                    canRemoveImage = viewmodel.getCanRemoveImage();
                }
        }
        // Listeners are attached only on a full refresh, because the callbacks never change and
        // they look up mViewmodel themselves when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionOpenGallery.setOnClickListener(mCallback11);
            this.actionRemoveImage.setOnClickListener(mCallback12);
            this.actionTakePhoto.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewmodel with a model whose canRemoveImage is true, the flags are
            // 0x1, so this call receives true; with a null model it receives false.
            ViewBindingsKt.setVisibility(this.actionRemoveImage, canRemoveImage);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener, and the clicked view is not used. A click
     * while mViewmodel is null does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalretia.chats.screens.imagepicker.ImagePickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openCamera();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalretia.chats.screens.imagepicker.ImagePickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openGallery();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalretia.chats.screens.imagepicker.ImagePickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.removeImage();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first binding pass. Bit
     * 0x1 tracks viewmodel and bit 0x2 marks a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
