/*
 * Exposes five description rows of the fragment_hidden_informations layout: user id, auth token
 * and three Firebase token rows. Static factories either inflate the layout or attach to an
 * existing view tree. They pass the layout id to ViewDataBinding.inflateInternal or bind, which
 * build the concrete subclass, and its constructor sets each field once. No bindable variables are
 * declared.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;

public abstract class FragmentHiddenInformationsBinding extends ViewDataBinding {
  @NonNull
  public final ItemSubtitleDescription authToken;

  @NonNull
  public final ItemSubtitleDescription firebaseToken;

  @NonNull
  public final ItemSubtitleDescription firebaseTokenId;

  @NonNull
  public final ItemSubtitleDescription firebaseTokenStatus;

  @NonNull
  public final ItemSubtitleDescription userId;

  /**
   * _localFieldCount goes straight to the base class. The row arguments follow the alphabetical
   * order of the field names, and the subclass constructor matches that order.
   */
  protected FragmentHiddenInformationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSubtitleDescription authToken,
      ItemSubtitleDescription firebaseToken, ItemSubtitleDescription firebaseTokenId,
      ItemSubtitleDescription firebaseTokenStatus, ItemSubtitleDescription userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authToken = authToken;
    this.firebaseToken = firebaseToken;
    this.firebaseTokenId = firebaseTokenId;
    this.firebaseTokenStatus = firebaseTokenStatus;
    this.userId = userId;
  }

  @NonNull
  public static FragmentHiddenInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHiddenInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree and
    // is not made its parent.
    return ViewDataBinding.<FragmentHiddenInformationsBinding>inflateInternal(inflater, R.layout.fragment_hidden_informations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHiddenInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHiddenInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentHiddenInformationsBinding>inflateInternal(inflater, R.layout.fragment_hidden_informations, null, false, component);
  }

  @NonNull
  public static FragmentHiddenInformationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHiddenInformationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_hidden_informations layout. The base bind
    // returns ViewDataBinding, so the result is cast.
    return (FragmentHiddenInformationsBinding)bind(component, view, R.layout.fragment_hidden_informations);
  }
}
