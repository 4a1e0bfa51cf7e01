/*
 * Holds typed references to the views of the component_message_attachment layout, together with
 * the MessageAttachmentViewModel variable they display. The static inflate and bind methods go
 * through ViewDataBinding with that layout resource and return a concrete subclass. A caller then
 * passes a view model to setViewmodel, whose subclass implementation copies the model's values
 * into these views. The overloads without a component argument fill one in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalretia.chats.R;
import com.jalretia.chats.components.message.attachment.MessageAttachmentViewModel;

public abstract class ComponentMessageAttachmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView attachmentDataTextView;

  @NonNull
  public final CircularProgressIndicator attachmentProgress;

  @NonNull
  public final ConstraintLayout attachmentProgressContainer;

  @NonNull
  public final TextView attachmentTitleTextView;

  @NonNull
  public final ImageView fileTypeImageView;

  @NonNull
  public final CardView messageAttachmentCardView;

  @NonNull
  public final LinearLayout previewFileNameContainer;

  @NonNull
  public final TextView previewFileNameTextView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final LinearLayout previewPlaceholderContainer;

  @NonNull
  public final CircularProgressIndicator previewProgress;

  /**
   * Last view model given to setViewmodel; it stays null until one is set, and getViewmodel
   * returns it unchanged. Marked Bindable so a replacement can be announced as a property change.
   */
  @Bindable
  protected MessageAttachmentViewModel mViewmodel;

  /**
   * Receives views the subclass has already located in the inflated hierarchy; _localFieldCount is
   * the number of observable sources the subclass tracks, and is passed on to ViewDataBinding.
   */
  protected ComponentMessageAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attachmentDataTextView,
      CircularProgressIndicator attachmentProgress,
      ConstraintLayout attachmentProgressContainer, TextView attachmentTitleTextView,
      ImageView fileTypeImageView, CardView messageAttachmentCardView,
      LinearLayout previewFileNameContainer, TextView previewFileNameTextView,
      ImageView previewImageView, LinearLayout previewPlaceholderContainer,
      CircularProgressIndicator previewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentDataTextView = attachmentDataTextView;
    this.attachmentProgress = attachmentProgress;
    this.attachmentProgressContainer = attachmentProgressContainer;
    this.attachmentTitleTextView = attachmentTitleTextView;
    this.fileTypeImageView = fileTypeImageView;
    this.messageAttachmentCardView = messageAttachmentCardView;
    this.previewFileNameContainer = previewFileNameContainer;
    this.previewFileNameTextView = previewFileNameTextView;
    this.previewImageView = previewImageView;
    this.previewPlaceholderContainer = previewPlaceholderContainer;
    this.previewProgress = previewProgress;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted, and the views then
   * show empty or default values.
   */
  public abstract void setViewmodel(@Nullable MessageAttachmentViewModel viewmodel);

  @Nullable
  public MessageAttachmentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * root and attachToRoot have their usual LayoutInflater meaning: with attachToRoot true, the new
   * hierarchy is added to root.
   */
  @NonNull
  public static ComponentMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentMessageAttachmentBinding>inflateInternal(inflater, R.layout.component_message_attachment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ComponentMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentMessageAttachmentBinding>inflateInternal(inflater, R.layout.component_message_attachment, null, false, component);
  }

  /**
   * Wraps a view that already holds the component_message_attachment layout instead of inflating a
   * new one.
   */
  @NonNull
  public static ComponentMessageAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentMessageAttachmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComponentMessageAttachmentBinding)bind(component, view, R.layout.component_message_attachment);
  }
}
