/*
 * Declares the signing-in screen's views and its viewmodel slot, plus static entry points that
 * inflate or bind that layout; the subclass writes the values into the views. Each overload
 * without a component forwards to the one that takes DataBindingUtil's default component. That
 * overload passes R.layout.fragment_signing_in to inflateInternal, or to bind for an existing
 * view.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.zextrasauth.R;
import com.jalretia.zextrasauth.screens.signingin.SigningInViewModel;

/**
 * Data binding base for fragment_signing_in, carrying one SigningInViewModel variable.
 */
public abstract class FragmentSigningInBinding extends ViewDataBinding {
  /**
   * These final fields are set once in the constructor, from the views the subclass takes out of
   * the layout.
   */
  @NonNull
  public final ConstraintLayout fragmentSigningInContainer;

  @NonNull
  public final TextView signingInText;

  /**
   * Written by the subclass's setViewmodel, which also raises a change for BR.viewmodel.
   * getViewmodel returns it as is, and it is null before any set.
   */
  @Bindable
  protected SigningInViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the signing-in
   * subclass passes 0.
   */
  protected FragmentSigningInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentSigningInContainer, TextView signingInText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSigningInContainer = fragmentSigningInContainer;
    this.signingInText = signingInText;
  }

  public abstract void setViewmodel(@Nullable SigningInViewModel viewmodel);

  @Nullable
  public SigningInViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSigningInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigningInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSigningInBinding>inflateInternal(inflater, R.layout.fragment_signing_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSigningInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigningInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the root view to
    // its hierarchy itself.
    return ViewDataBinding.<FragmentSigningInBinding>inflateInternal(inflater, R.layout.fragment_signing_in, null, false, component);
  }

  /**
   * For a view already inflated from fragment_signing_in, such as a fragment's root, instead of
   * inflating a new one.
   */
  public static FragmentSigningInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSigningInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSigningInBinding)bind(component, view, R.layout.fragment_signing_in);
  }
}
