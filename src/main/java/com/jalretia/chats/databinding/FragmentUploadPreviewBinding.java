/*
 * Abstract data-binding holder for the fragment_upload_preview layout. It exposes the message
 * composer, the preview carousel RecyclerView and the ViewPager2, plus one bindable variable that
 * holds an UploadPreviewViewModel. Callers inflate or bind through the static factories, all of
 * which go to ViewDataBinding with R.layout.fragment_upload_preview. They then pass the view model
 * to setViewmodel, which the subclass implements by storing it and scheduling a rebind. Until a
 * view model is set, getViewmodel returns null.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalretia.chats.R;
import com.jalretia.chats.components.MessageComposer;
import com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel;

public abstract class FragmentUploadPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MessageComposer composer;

  @NonNull
  public final RecyclerView previewCarouselRecyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read by the subclass during executeBindings and when its listener callbacks fire; only
   * setViewmodel writes it.
   */
  @Bindable
  protected UploadPreviewViewModel mViewmodel;

  protected FragmentUploadPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MessageComposer composer, RecyclerView previewCarouselRecyclerView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composer = composer;
    this.previewCarouselRecyclerView = previewCarouselRecyclerView;
    this.viewPager = viewPager;
  }

  /**
   * Without a call, every bound expression sees a null view model, so the views get null, false or
   * 0 values and the composer and click listeners do nothing.
   */
  public abstract void setViewmodel(@Nullable UploadPreviewViewModel viewmodel);

  @Nullable
  public UploadPreviewViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaches only when attachToRoot is true, and returns the typed binding
    // for the inflated view.
    return ViewDataBinding.<FragmentUploadPreviewBinding>inflateInternal(inflater, R.layout.fragment_upload_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view.
    return ViewDataBinding.<FragmentUploadPreviewBinding>inflateInternal(inflater, R.layout.fragment_upload_preview, null, false, component);
  }

  @NonNull
  public static FragmentUploadPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id, so the cast holds only for a view inflated
    // from fragment_upload_preview.
    return (FragmentUploadPreviewBinding)bind(component, view, R.layout.fragment_upload_preview);
  }
}
