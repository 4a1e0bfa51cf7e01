/*
 * Concrete binding for the upload preview screen that keeps the composer, carousel and pager in
 * step with five LiveData values of the view model and sends user actions back to it. Each
 * LiveData change, and each new view model, sets a bit in mDirtyFlags. executeBindings takes a
 * snapshot of the bits, clears them, re-reads only the LiveData whose bits are set (re-registering
 * observers as it goes) and pushes those values into the views. Listeners are installed on the
 * pass that follows invalidateAll. Composer edits flow back through composertextAttrChanged into
 * composerText, while attachment, send and the dismiss click reach the view model through the
 * numbered callbacks.
 */
package com.jalretia.chats.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.zextrasauth.common.ViewBindingsKt;

public class FragmentUploadPreviewBindingImpl extends FragmentUploadPreviewBinding implements com.jalretia.chats.generated.callback.OnClickListener.Listener, com.jalretia.chats.generated.callback.InverseBindingListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no includes and no id table, mapBindings maps only the views that carry a binding tag
    // in the layout, into indices 0 to 4.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The LinearLayout at bindings index 2, used only as the click target for the dismiss callback.
   */
  @Nullable
  private final android.widget.LinearLayout mboundView2;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener composertextAttrChanged = new androidx.databinding.InverseBindingListener() {
      // Runs when the composer reports a text change. It reads the current text with
      // MessageComposer.getText and writes it into viewmodel.composerText, and does nothing when
      // the view model or that LiveData is null.
      @Override
      public void onChange() {
          // Inverse of viewmodel.getComposerText()
          //         is viewmodel.getComposerText().setValue(newValue)
          androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelComposerText = null;
          // Inverse of viewmodel.getComposerText()
          //         is viewmodel.getComposerText().setValue(newValue)
          com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel viewmodel = mViewmodel;
          // Inverse of composer.getText()
          //         is composer.setText(newValue)
          java.lang.String composerGetText = com.jalretia.chats.components.MessageComposer.getText(composer);
          // viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;
          // viewmodel.getComposerText() != null
          boolean viewmodelComposerTextJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {


              viewmodelComposerText = viewmodel.getComposerText();

              viewmodelComposerTextJavaLangObjectNull = (viewmodelComposerText) != (null);
              if (viewmodelComposerTextJavaLangObjectNull) {




                  viewmodelComposerText.setValue(((java.lang.String) (composerGetText)));
              }
          }
      }
  };
  /**
   * mCallback8 and mCallback9 carry source ids 2 and 3, which _internalCallbackOnChange maps to
   * openAttachmentsPicker and upload.
   */
  private final androidx.databinding.InverseBindingListener mCallback8;
  private final androidx.databinding.InverseBindingListener mCallback9;
  /**
   * Source id 1; _internalCallbackOnClick does not check the id and calls dismiss whenever a view
   * model is set.
   */
  private final android.view.View.OnClickListener mCallback7;

  public FragmentUploadPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: root ConstraintLayout at 0, ViewPager2 at 1, LinearLayout at 2,
    // RecyclerView at 3 and composer at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentUploadPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 5 reserves one observer slot per LiveData, and slots 0 to 4 match
    // both the cases of onFieldChange and the first argument of each updateLiveDataRegistration
    // call.
    super(bindingComponent, root, 5
        , (com.jalretia.chats.components.MessageComposer) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.composer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.previewCarouselRecyclerView.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new com.jalretia.chats.generated.callback.InverseBindingListener(this, 2);
    mCallback9 = new com.jalretia.chats.generated.callback.InverseBindingListener(this, 3);
    mCallback7 = new com.jalretia.chats.generated.callback.OnClickListener(this, 1);
    // The three listener objects are built before invalidateAll, so the pass it schedules (flag
    // 0x40) can hand them to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is flag 6, the setup bit, and every read mask (0x61, 0x62, 0x64, 0x68, 0x70)
        // includes it. invalidateAll therefore installs the listeners and also re-reads all five
        // LiveData values and refreshes every view.
        mDirtyFlags = 0x40L;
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
    // Only variable id 3, the view model, is accepted; any other id returns false so the caller
    // knows nothing was set.
    boolean variableSet = true;
    // 3: id of the "viewmodel" variable
    if (3 == variableId) {
      setViewmodel((com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Flag 0x20 is in all five read masks, so a new view model makes the next pass re-read every
      // LiveData and move each observer onto the new instances.
      mDirtyFlags |= 0x20L;
    }
    // Tells observers of this binding that property 3 changed; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration, and each case casts the
    // source to its LiveData type and sets the matching dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelComposerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewmodelSendButtonEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewmodelSelectedPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewmodelComposerType((androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageComposer.ComposerType>) object, fieldId);
      case 4 :
        return onChangeViewmodelPaths((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
    }
    // Unknown slots report no change, so no rebind is requested.
    return false;
  }
  private boolean onChangeViewmodelComposerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelComposerText, int fieldId) {
      // fieldId 0 marks a change of the LiveData value as a whole, and returning true makes the
      // base class request a rebind.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewmodelSendButtonEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelSendButtonEnabled, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewmodelSelectedPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelSelectedPosition, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewmodelComposerType(androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageComposer.ComposerType> ViewmodelComposerType, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewmodelPaths(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewmodelPaths, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the dirty bits under the lock, so a change that arrives during this pass
    // sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local starts as null, 0 or false, and that default is what reaches a view when the view
    // model, its LiveData or the value is null.
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelComposerText = null;
    java.lang.String viewmodelComposerTextGetValue = null;
    java.lang.Integer viewmodelSelectedPositionGetValueBoxed = null;
    java.util.List<java.lang.String> viewmodelPathsGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewmodelSelectedPosition = null;
    int viewmodelPathsGetValueSize = 0;
    int viewmodelSelectedPositionGetValue = 0;
    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelSendButtonEnabled = null;
    androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageComposer.ComposerType> viewmodelComposerType = null;
    java.lang.Boolean viewmodelSendButtonEnabledGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelSendButtonEnabledGetValue = false;
    com.jalretia.chats.components.MessageComposer.ComposerType viewmodelComposerTypeGetValue = null;
    com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel viewmodel = mViewmodel;
    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewmodelPaths = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewmodelSelectedPositionGetValue = 0;
    boolean viewmodelPathsGetValueSizeGreaterThan1 = false;

    // 0x7f covers all seven flags; when none is set, no LiveData is read.
    if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is composerText (0x1), viewmodel (0x20) and setup (0x40), so the composer text
            // is reloaded when its value changes, when the view model is replaced, or on a full
            // invalidate.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getComposerText()
                        viewmodelComposerText = viewmodel.getComposerText();
                    }
                    // Called even with null, so a LiveData from a replaced or cleared view model
                    // stops being observed in slot 0.
                    updateLiveDataRegistration(0, viewmodelComposerText);


                    if (viewmodelComposerText != null) {
                        // read viewmodel.getComposerText().getValue()
                        viewmodelComposerTextGetValue = viewmodelComposerText.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false, so when sendButtonEnabled or its value is
            // missing, setSendButtonEnabled receives false.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getSendButtonEnabled()
                        viewmodelSendButtonEnabled = viewmodel.getSendButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewmodelSendButtonEnabled);


                    if (viewmodelSendButtonEnabled != null) {
                        // read viewmodel.getSendButtonEnabled().getValue()
                        viewmodelSendButtonEnabledGetValue = viewmodelSendButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getSendButtonEnabled().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelSendButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSendButtonEnabledGetValue);
            }
            // The position is kept in two forms: boxed for setSelectedPosition, which can receive
            // null, and unboxed through safeUnbox, where null becomes 0, for scrollToPosition and
            // setCurrentItem.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getSelectedPosition()
                        viewmodelSelectedPosition = viewmodel.getSelectedPosition();
                    }
                    updateLiveDataRegistration(2, viewmodelSelectedPosition);


                    if (viewmodelSelectedPosition != null) {
                        // read viewmodel.getSelectedPosition().getValue()
                        viewmodelSelectedPositionGetValueBoxed = viewmodelSelectedPosition.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getSelectedPosition().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelSelectedPositionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectedPositionGetValueBoxed);


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getSelectedPosition().getValue()))
                    viewmodelSelectedPositionGetValue = (androidxDatabindingViewDataBindingSafeUnboxViewmodelSelectedPositionGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getComposerType()
                        viewmodelComposerType = viewmodel.getComposerType();
                    }
                    updateLiveDataRegistration(3, viewmodelComposerType);


                    if (viewmodelComposerType != null) {
                        // read viewmodel.getComposerType().getValue()
                        viewmodelComposerTypeGetValue = viewmodelComposerType.getValue();
                    }
            }
            // The size stays 0 when paths or its value is null. For example, one path gives false
            // and three paths give true for the carousel visibility flag.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getPaths()
                        viewmodelPaths = viewmodel.getPaths();
                    }
                    updateLiveDataRegistration(4, viewmodelPaths);


                    if (viewmodelPaths != null) {
                        // read viewmodel.getPaths().getValue()
                        viewmodelPathsGetValue = viewmodelPaths.getValue();
                    }


                    if (viewmodelPathsGetValue != null) {
                        // read viewmodel.getPaths().getValue().size()
                        viewmodelPathsGetValueSize = viewmodelPathsGetValue.size();
                    }


                    // read viewmodel.getPaths().getValue().size() > 1
                    viewmodelPathsGetValueSizeGreaterThan1 = (viewmodelPathsGetValueSize) > (1);
            }
    }
    // Views are updated in a fixed order: text, setup listeners, type, send state, paths and then
    // selection. A pass that changes both paths and position therefore sets the items before it
    // scrolls.
    if ((dirtyFlags & 0x61L) != 0) {

        com.jalretia.chats.components.MessageComposer.setText(this.composer, viewmodelComposerTextGetValue);
    }
    // Runs only when bit 0x40 is set, meaning after invalidateAll. The listeners read mViewmodel
    // when they fire, so they need not be installed again when setViewmodel swaps the view model.
    if ((dirtyFlags & 0x40L) != 0) {

        // Hooks composertextAttrChanged to the composer so edits flow back into composerText.
        com.jalretia.chats.components.MessageComposer.setTextListeners(this.composer, composertextAttrChanged);
        com.jalretia.chats.components.MessageComposer.setAttachmentButtonClickedListener(this.composer, mCallback8);
        com.jalretia.chats.components.MessageComposer.setSendButtonClickedListener(this.composer, mCallback9);
        this.mboundView2.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // 0x68 covers composerType (0x8), viewmodel and setup; a null type value is passed to
        // setType as is.
        com.jalretia.chats.components.MessageComposer.setType(this.composer, viewmodelComposerTypeGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        com.jalretia.chats.components.MessageComposer.setSendButtonEnabled(this.composer, androidxDatabindingViewDataBindingSafeUnboxViewmodelSendButtonEnabledGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // The carousel visibility helper receives true only when there is more than one path.
        ViewBindingsKt.setVisibility(this.previewCarouselRecyclerView, viewmodelPathsGetValueSizeGreaterThan1);
        com.jalretia.chats.screens.uploadpreview.PreviewBindingsKt.setPaths(this.previewCarouselRecyclerView, viewmodelPathsGetValue);
        com.jalretia.chats.screens.uploadpreview.PreviewBindingsKt.setPaths(this.viewPager, viewmodelPathsGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        com.jalretia.chats.screens.uploadpreview.PreviewBindingsKt.setSelectedPosition(this.previewCarouselRecyclerView, viewmodelSelectedPositionGetValueBoxed);
        // Uses the unboxed value, so a null selectedPosition scrolls both the carousel and the
        // pager to position 0.
        this.previewCarouselRecyclerView.scrollToPosition(viewmodelSelectedPositionGetValue);
        this.viewPager.setCurrentItem(viewmodelSelectedPositionGetValue);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnChange(int sourceId ) {
      // sourceId is the id given to each InverseBindingListener wrapper: 2 for the attachment
      // button and 3 for send, while any other id does nothing.
      switch(sourceId) {
        case 2: {
          // viewmodel
          com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel viewmodel = mViewmodel;
          // viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          // mViewmodel is read when the event fires, so the event reaches whichever view model is
          // set at that moment, and with none set it is dropped.
          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {




              viewmodel.openAttachmentsPicker();
          }
          break;
        }
        case 3: {
          // viewmodel
          com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel viewmodel = mViewmodel;
          // viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {




              viewmodel.upload();
          }
          break;
        }
      }
  }
  /**
   * Handles the dismiss click on mboundView2. sourceId is not checked because id 1 is the only
   * click callback this binding creates.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // viewmodel
    com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel viewmodel = mViewmodel;



    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {




        viewmodel.dismiss();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.composerText
      flag 1 (0x2L): viewmodel.sendButtonEnabled
      flag 2 (0x4L): viewmodel.selectedPosition
      flag 3 (0x8L): viewmodel.composerType
      flag 4 (0x10L): viewmodel.paths
      flag 5 (0x20L): viewmodel
      flag 6 (0x40L): null
    flag mapping end*/
}
