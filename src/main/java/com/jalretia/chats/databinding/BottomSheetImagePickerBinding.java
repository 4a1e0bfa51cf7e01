/*
 * Declares the typed handle for the image-picker bottom sheet layout. It holds final references to
 * three action rows, the options container and the title, plus a bindable view-model slot that a
 * subclass fills through setViewmodel. Every static inflate and bind method hands
 * R.layout.bottom_sheet_image_picker to ViewDataBinding, and supplies the default binding
 * component when the caller gives none. A subclass passes the views in through the protected
 * constructor.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;
import com.jalretia.chats.screens.imagepicker.ImagePickerViewModel;

public abstract class BottomSheetImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final ItemSubtitleDescription actionOpenGallery;

  @NonNull
  public final ItemSubtitleDescription actionRemoveImage;

  @NonNull
  public final ItemSubtitleDescription actionTakePhoto;

  @NonNull
  public final LinearLayout linkOptionsContainer;

  @NonNull
  public final TextView titleBottomSheet;

  /**
   * Holds the current view model; the subclass's setViewmodel writes it and getViewmodel reads it,
   * and it stays null until a model is set.
   */
  @Bindable
  protected ImagePickerViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields, and each view
   * argument is stored as-is into its final field.
   */
  protected BottomSheetImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSubtitleDescription actionOpenGallery, ItemSubtitleDescription actionRemoveImage,
      ItemSubtitleDescription actionTakePhoto, LinearLayout linkOptionsContainer,
      TextView titleBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionOpenGallery = actionOpenGallery;
    this.actionRemoveImage = actionRemoveImage;
    this.actionTakePhoto = actionTakePhoto;
    this.linkOptionsContainer = linkOptionsContainer;
    this.titleBottomSheet = titleBottomSheet;
  }

  /**
   * An implementation must store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewmodel(@Nullable ImagePickerViewModel viewmodel);

  @Nullable
  public ImagePickerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, typed by the
    // explicit type argument.
    return ViewDataBinding.<BottomSheetImagePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned view detached from any parent.
    return ViewDataBinding.<BottomSheetImagePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_picker, null, false, component);
  }

  public static BottomSheetImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetImagePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (BottomSheetImagePickerBinding)bind(component, view, R.layout.bottom_sheet_image_picker);
  }
}
