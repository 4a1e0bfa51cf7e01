/*
 * Binds a MessageAttachmentViewModel to the message attachment views: it copies plain getters and
 * LiveData values into texts, icons, tints, margins, visibility and two progress indicators, and
 * routes three click targets back to the model. Dirty bits in mDirtyFlags record what changed: 0x1
 * to 0x40 stand for the seven observed LiveData sources (local field ids 0 to 6), 0x80 for a new
 * view model and 0x100 for a full invalidation. setViewmodel and the LiveData change callbacks set
 * bits and request a rebind. executeBindings then takes and clears the bits and refreshes only the
 * views whose mask matches them; mDirtyFlags is only read or written under the instance lock.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.chats.BR;
import com.jalretia.chats.R;
import com.jalretia.chats.generated.callback.OnClickListener;

public class ComponentMessageAttachmentBindingImpl extends ComponentMessageAttachmentBinding implements com.jalretia.chats.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so no include table is needed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings puts them at slots 15 and 16 of
     * the bindings array so they can still be exposed as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_imageView, 15);
        sViewsWithIds.put(R.id.preview_placeholder_container, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Views with binding expressions but no id are kept private here, each named after its slot in
     * the bindings array; mboundView14, for example, is slot 14.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created once in the constructor; each forwards clicks to _internalCallbackOnClick with its
     * own source id: 1 for the card, 2 for mboundView3, 3 for the progress container.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Looks up the 17 views of the layout (slots 0 to 16) under roots and passes them on; roots[0]
     * becomes the binding root.
     */
    public ComponentMessageAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
    }
    private ComponentMessageAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The count 7 is the number of LiveData sources observed through
        // updateLiveDataRegistration; slot 0, the card view, is the root.
        super(bindingComponent, roots[0]
            , 7
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // are free again.
        this.attachmentDataTextView.setTag(null);
        this.attachmentProgress.setTag(null);
        this.attachmentProgressContainer.setTag(null);
        this.attachmentTitleTextView.setTag(null);
        this.fileTypeImageView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.messageAttachmentCardView.setTag(null);
        this.previewFileNameContainer.setTag(null);
        this.previewFileNameTextView.setTag(null);
        this.previewProgress.setTag(null);
        // Stores this binding on the root, which is how a later bind(view) or
        // DataBindingUtil.getBinding finds it.
        setRootTag(roots);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first pass, so the views are filled and the listeners attached even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 lies inside every mask tested in executeBindings,
                // so this bit alone refreshes all views and registrations and attaches the
                // listeners, which covers any bits set earlier.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from a setViewmodel call or a LiveData change until executeBindings clears the
        // flags.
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
        // Id 3 is the only variable of this layout. Any other id returns false so the caller knows
        // it was not taken, and an object of the wrong type fails the cast.
        if (3 == variableId) {
            setViewmodel((com.jalretia.chats.components.message.attachment.MessageAttachmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jalretia.chats.components.message.attachment.MessageAttachmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x80 is part of every data mask in executeBindings, so a new view model re-reads all
            // getters and re-registers all seven LiveData slots; 0x100 is not set, so the click
            // listeners are not attached again.
            mDirtyFlags |= 0x80L;
        }
        // Announces property 3, the viewmodel variable, before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; each
        // case sets the matching dirty bit, and a true result makes the base class schedule a
        // rebind. Unknown ids return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelInfoContainerOnAttachmentVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelPreviewText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelProgressIndeterminate((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelProgress((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelInfoContainerIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelInfoContainerOnPreviewVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelInfoContainerOnAttachmentVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelInfoContainerOnAttachmentVisible, int fieldId) {
        // Only BR._all counts as a change; any other fieldId returns false and marks nothing, and
        // the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the preview file name text.
     */
    private boolean onChangeViewmodelPreviewText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewmodelPreviewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressIndeterminate(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelProgressIndeterminate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the progress value of both indicators.
     */
    private boolean onChangeViewmodelProgress(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewmodelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the icon shown in mboundView14 and mboundView5.
     */
    private boolean onChangeViewmodelInfoContainerIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelInfoContainerIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInfoContainerOnPreviewVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelInfoContainerOnPreviewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the visibility of both progress indicators.
     */
    private boolean onChangeViewmodelProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change made while views are being updated
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelInfoContainerOnAttachmentVisibleVisibilityInt = 0;
        java.lang.Integer viewmodelInfoContainerIconGet = null;
        boolean viewmodelPreviewTextVisibleFlag = false;
        float mboundView2AndroidDimenPaddingTinyViewmodelPreviewTextVisibleMboundView2AndroidDimenPaddingNullViewmodelPreviewTextVisibleFloat = 0f;
        java.lang.Boolean viewmodelInfoContainerOnPreviewVisibleGet = null;
        java.lang.Boolean viewmodelProgressIndeterminateGet = null;
        boolean viewmodelInfoContainerOnAttachmentVisibleFlag = false;
        java.lang.Integer viewmodelAttachmentIconImage = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelInfoContainerOnAttachmentVisible = null;
        java.lang.Integer viewmodelProgressGet = null;
        boolean viewmodelPreviewContainerVisibleFlag = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelInfoContainerIcon = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewmodelProgress = null;
        com.jalretia.chats.components.message.attachment.MessageAttachmentViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelAttachmentSubtitle = null;
        java.lang.String viewmodelPreviewText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelProgressVisible = null;
        boolean viewmodelAttachmentContainerVisibleFlag = false;
        java.lang.Boolean viewmodelProgressVisibleGet = null;
        java.lang.String viewmodelAttachmentTitle = null;
        java.lang.Integer viewmodelAttachmentIconColor = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewmodelPreviewText1 = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelInfoContainerOnPreviewVisible = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelProgressIndeterminate = null;
        float viewmodelPreviewTextVisibleMboundView3AndroidDimenPaddingNullViewmodelPreviewTextVisibleMboundView3AndroidDimenPaddingNormalFloat = 0f;

        // 0x1ff covers all nine input bits; with none set nothing is read, and no update mask
        // below matches either.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1: the block runs on full invalidation, on a new view
            // model, or when infoContainerOnAttachmentVisible changes. Each later block follows
            // the same pattern with its own LiveData bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.infoContainerOnAttachmentVisible
                        viewmodelInfoContainerOnAttachmentVisible = viewmodel.getInfoContainerOnAttachmentVisible();
                    }
                    // Re-registering slot 0 moves observation to the current LiveData object; with
                    // a null view model it receives null and nothing is observed on this slot.
                    // safeUnbox below turns a missing source or a null value into false.
                    updateLiveDataRegistration(0, viewmodelInfoContainerOnAttachmentVisible);


                    // read viewmodel.infoContainerOnAttachmentVisible.getValue()
                    viewmodelInfoContainerOnAttachmentVisibleFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInfoContainerOnAttachmentVisible != null ? viewmodelInfoContainerOnAttachmentVisible.getValue() : null);
                // The branch bits added here exist only in the local copy and are never written
                // back to mDirtyFlags.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelInfoContainerOnAttachmentVisibleFlag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewmodel.infoContainerOnAttachmentVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewmodelInfoContainerOnAttachmentVisibleVisibilityInt = ((viewmodelInfoContainerOnAttachmentVisibleFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.previewText
                        viewmodelPreviewText1 = viewmodel.getPreviewText();
                    }
                    // With no source, viewmodelPreviewText stays null and the text view is
                    // cleared.
                    updateLiveDataRegistration(1, viewmodelPreviewText1);


                    if (viewmodelPreviewText1 != null) {
                        // read viewmodel.previewText.getValue()
                        viewmodelPreviewText = viewmodelPreviewText1.getValue();
                    }
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressIndeterminate
                        viewmodelProgressIndeterminate = viewmodel.getProgressIndeterminate();
                    }
                    updateLiveDataRegistration(2, viewmodelProgressIndeterminate);


                    // After safeUnbox a null value becomes false, so setIndeterminate always gets
                    // a non-null Boolean.
                    if (viewmodelProgressIndeterminate != null) {
                        // read viewmodel.progressIndeterminate.getValue()
                        viewmodelProgressIndeterminateGet = viewmodelProgressIndeterminate.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.progressIndeterminate.getValue())
                    viewmodelProgressIndeterminateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelProgressIndeterminateGet);
            }

            // 0x180 holds no LiveData bit: these getters are plain values, read again only when a
            // view model is set or everything is invalidated, so a change inside the model shows
            // only after that.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.previewContainerVisible
                        viewmodelPreviewContainerVisibleFlag = viewmodel.getPreviewContainerVisible();
                        // read viewmodel.attachmentIconColor
                        viewmodelAttachmentIconColor = viewmodel.getAttachmentIconColor();
                        // read viewmodel.previewTextVisible
                        viewmodelPreviewTextVisibleFlag = viewmodel.getPreviewTextVisible();
                        // read viewmodel.attachmentIconImage
                        viewmodelAttachmentIconImage = viewmodel.getAttachmentIconImage();
                        // read viewmodel.attachmentContainerVisible
                        viewmodelAttachmentContainerVisibleFlag = viewmodel.getAttachmentContainerVisible();
                        // read viewmodel.attachmentTitle
                        viewmodelAttachmentTitle = viewmodel.getAttachmentTitle();
                        // read viewmodel.attachmentSubtitle
                        viewmodelAttachmentSubtitle = viewmodel.getAttachmentSubtitle();
                    }
                // Example: previewTextVisible true gives mboundView2 a bottom margin of
                // padding_tiny and mboundView3 padding_normal; false gives both padding_null.
                // getDimension returns the value in pixels.
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewmodelPreviewTextVisibleFlag) {
                            dirtyFlags |= 0x4400L;
                    }
                    else {
                            dirtyFlags |= 0x2200L;
                    }
                }


                    // read viewmodel.previewTextVisible ? padding_tiny : padding_null
                    mboundView2AndroidDimenPaddingTinyViewmodelPreviewTextVisibleMboundView2AndroidDimenPaddingNullViewmodelPreviewTextVisibleFloat = ((viewmodelPreviewTextVisibleFlag) ? (mboundView2.getResources().getDimension(R.dimen.padding_tiny)) : (mboundView2.getResources().getDimension(R.dimen.padding_null)));


                    // read viewmodel.previewTextVisible ? padding_normal : padding_null
                    viewmodelPreviewTextVisibleMboundView3AndroidDimenPaddingNullViewmodelPreviewTextVisibleMboundView3AndroidDimenPaddingNormalFloat = mboundView3.getResources().getDimension((viewmodelPreviewTextVisibleFlag) ? (R.dimen.padding_normal) : (R.dimen.padding_null));
            }

            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress = viewmodel.getProgress();
                    }
                    // A null progress value becomes 0 after safeUnbox, so setProgress always gets
                    // a number.
                    updateLiveDataRegistration(3, viewmodelProgress);


                    if (viewmodelProgress != null) {
                        // read viewmodel.progress.getValue()
                        viewmodelProgressGet = viewmodelProgress.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.progress.getValue())
                    viewmodelProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelProgressGet);
            }

            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.infoContainerIcon
                        viewmodelInfoContainerIcon = viewmodel.getInfoContainerIcon();
                    }
                    updateLiveDataRegistration(4, viewmodelInfoContainerIcon);


                    // The icon id may stay null, when either the source or its value is null, and
                    // is passed to setImageDrawable as is.
                    if (viewmodelInfoContainerIcon != null) {
                        // read viewmodel.infoContainerIcon.getValue()
                        viewmodelInfoContainerIconGet = viewmodelInfoContainerIcon.getValue();
                    }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.infoContainerOnPreviewVisible
                        viewmodelInfoContainerOnPreviewVisible = viewmodel.getInfoContainerOnPreviewVisible();
                    }
                    updateLiveDataRegistration(5, viewmodelInfoContainerOnPreviewVisible);


                    // This Boolean is not unboxed and may reach the visibility adapter as null.
                    if (viewmodelInfoContainerOnPreviewVisible != null) {
                        // read viewmodel.infoContainerOnPreviewVisible.getValue()
                        viewmodelInfoContainerOnPreviewVisibleGet = viewmodelInfoContainerOnPreviewVisible.getValue();
                    }
            }

            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressVisible
                        viewmodelProgressVisible = viewmodel.getProgressVisible();
                    }
                    updateLiveDataRegistration(6, viewmodelProgressVisible);


                    if (viewmodelProgressVisible != null) {
                        // read viewmodel.progressVisible.getValue()
                        viewmodelProgressVisibleGet = viewmodelProgressVisible.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null view model the texts and icons here are null and every boolean is false.
            // One icon and tint are shared by fileTypeImageView and mboundView2; mboundView1
            // follows previewContainerVisible, mboundView8 attachmentContainerVisible, and
            // previewFileNameContainer previewTextVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachmentDataTextView, viewmodelAttachmentSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachmentTitleTextView, viewmodelAttachmentTitle);
            com.jalretia.chats.common.ImageViewBindingsKt.setImageDrawable(this.fileTypeImageView, viewmodelAttachmentIconImage);
            com.jalretia.chats.common.ImageViewBindingsKt.setTint(this.fileTypeImageView, viewmodelAttachmentIconColor);
            com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.mboundView1, viewmodelPreviewContainerVisibleFlag);
            com.jalretia.chats.common.ViewBindingsKt.setLayoutMarginBottom(this.mboundView2, mboundView2AndroidDimenPaddingTinyViewmodelPreviewTextVisibleMboundView2AndroidDimenPaddingNullViewmodelPreviewTextVisibleFloat);
            com.jalretia.chats.common.ImageViewBindingsKt.setImageDrawable(this.mboundView2, viewmodelAttachmentIconImage);
            com.jalretia.chats.common.ImageViewBindingsKt.setTint(this.mboundView2, viewmodelAttachmentIconColor);
            com.jalretia.chats.common.ViewBindingsKt.setLayoutMarginBottom(this.mboundView3, viewmodelPreviewTextVisibleMboundView3AndroidDimenPaddingNullViewmodelPreviewTextVisibleMboundView3AndroidDimenPaddingNormalFloat);
            com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.mboundView8, viewmodelAttachmentContainerVisibleFlag);
            com.jalretia.zextrasauth.common.ViewBindingsKt.setVisibility(this.previewFileNameContainer, viewmodelPreviewTextVisibleFlag);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // One Boolean, possibly null, sets the visibility of both indicators.
            com.jalretia.chats.screens.searchlist.SearchListBindingsKt.setVisibility(this.attachmentProgress, viewmodelProgressVisibleGet);
            com.jalretia.chats.screens.searchlist.SearchListBindingsKt.setVisibility(this.previewProgress, viewmodelProgressVisibleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Both indicators show the same value; the value and the indeterminate state are
            // refreshed separately, each under its own bit.
            this.attachmentProgress.setProgress(viewmodelProgressGet);
            this.previewProgress.setProgress(viewmodelProgressGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.attachmentProgress.setIndeterminate(viewmodelProgressIndeterminateGet);
            this.previewProgress.setIndeterminate(viewmodelProgressIndeterminateGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // False or null gives INVISIBLE rather than GONE, so the container keeps its space in
            // the layout.
            this.attachmentProgressContainer.setVisibility(viewmodelInfoContainerOnAttachmentVisibleVisibilityInt);
        }
        // Only bit 0x100, that is invalidateAll, attaches listeners; they read mViewmodel at click
        // time, so they keep working after the view model is replaced.
        if ((dirtyFlags & 0x100L) != 0) {

            this.attachmentProgressContainer.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback2);
            this.messageAttachmentCardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Both icon views show the same infoContainerIcon value.
            com.jalretia.chats.common.ImageViewBindingsKt.setImageDrawable(this.mboundView14, viewmodelInfoContainerIconGet);
            com.jalretia.chats.common.ImageViewBindingsKt.setImageDrawable(this.mboundView5, viewmodelInfoContainerIconGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Visibility of mboundView3 comes from infoContainerOnPreviewVisible, while its bottom
            // margin comes from the 0x180 block.
            com.jalretia.chats.screens.searchlist.SearchListBindingsKt.setVisibility(this.mboundView3, viewmodelInfoContainerOnPreviewVisibleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Only bit 0x2 or a view model change or invalidation updates this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previewFileNameTextView, viewmodelPreviewText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId tells which listener fired: 1, the card, opens the file, while 2, mboundView3,
        // and 3, the progress container, both call infoContainerClicked.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.jalretia.chats.components.message.attachment.MessageAttachmentViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // mViewmodel is read once into a local so the check and the call use the same
                // object; with no view model the click does nothing.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.infoContainerClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.jalretia.chats.components.message.attachment.MessageAttachmentViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // Same pattern: a card click with no view model set is ignored.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.openFile();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.jalretia.chats.components.message.attachment.MessageAttachmentViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // Same pattern: a click on the progress container with no view model set is
                // ignored.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.infoContainerClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
