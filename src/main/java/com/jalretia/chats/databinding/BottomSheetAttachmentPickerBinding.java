/*
 * Data-binding base type for the bottom_sheet_attachment_picker layout. It exposes the camera,
 * document and gallery AttachmentItem views and the title TextView as fields, and holds an
 * AttachmentPickerViewModel variable. The inflate and bind overloads all pass the layout ID to
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component when the
 * caller gives none. Which concrete binding object comes back is decided by the data-binding
 * library. setViewmodel is abstract, so the concrete binding decides how a new view model marks
 * the binding dirty and schedules a rebind.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.AttachmentItem;
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel;

public abstract class BottomSheetAttachmentPickerBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentItem buttonPickFromCamera;

  @NonNull
  public final AttachmentItem buttonPickFromDocument;

  @NonNull
  public final AttachmentItem buttonPickFromGallery;

  @NonNull
  public final TextView titleBottomSheet;

  /**
   * Read through getViewmodel(), but written through the subclass's setViewmodel so that change
   * notification and rebinding happen; assigning the field directly would skip both.
   */
  @Bindable
  protected AttachmentPickerViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches; the view
   * arguments arrive already cast from the views the subclass collected.
   */
  protected BottomSheetAttachmentPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AttachmentItem buttonPickFromCamera,
      AttachmentItem buttonPickFromDocument, AttachmentItem buttonPickFromGallery,
      TextView titleBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPickFromCamera = buttonPickFromCamera;
    this.buttonPickFromDocument = buttonPickFromDocument;
    this.buttonPickFromGallery = buttonPickFromGallery;
    this.titleBottomSheet = titleBottomSheet;
  }

  /**
   * May be given null; the subclass then stores null, and view-model actions have nothing to call
   * until a non-null model is set.
   */
  public abstract void setViewmodel(@Nullable AttachmentPickerViewModel viewmodel);

  @Nullable
  public AttachmentPickerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomSheetAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to inflateInternal together with this
    // layout's ID, so attaching follows the usual LayoutInflater rules.
    return ViewDataBinding.<BottomSheetAttachmentPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_attachment_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the sheet is inflated standalone and the caller must add it
    // to a view tree.
    return ViewDataBinding.<BottomSheetAttachmentPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_attachment_picker, null, false, component);
  }

  @NonNull
  public static BottomSheetAttachmentPickerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAttachmentPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind is looked up by this layout's ID and its result is cast to this type, so
    // the view passed in should come from bottom_sheet_attachment_picker.
    return (BottomSheetAttachmentPickerBinding)bind(component, view, R.layout.bottom_sheet_attachment_picker);
  }
}
