/*
 * Declares typed fields for the fragment_email layout's views and one bindable variable, an
 * EmailViewModel held in mViewmodel. Subclasses pass the located views through the constructor and
 * implement setViewmodel, while getViewmodel returns the field as stored. The static inflate and
 * bind overloads route to ViewDataBinding with the fragment_email layout id, using
 * DataBindingUtil's default component unless one is given.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretia.zextrasauth.R;
import com.jalretia.zextrasauth.screens.email.EmailViewModel;

public abstract class FragmentEmailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final AppCompatButton emailLoginButton;

  @NonNull
  public final ConstraintLayout fragmentEmailContainer;

  @NonNull
  public final TextInputEditText passwordEditText;

  @Bindable
  protected EmailViewModel mViewmodel;

  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backButton, TextInputEditText emailEditText, AppCompatButton emailLoginButton,
      ConstraintLayout fragmentEmailContainer, TextInputEditText passwordEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.emailLoginButton = emailLoginButton;
    this.fragmentEmailContainer = fragmentEmailContainer;
    this.passwordEditText = passwordEditText;
  }

  /**
   * Implemented by the subclass. getViewmodel returns whatever that implementation stored, and
   * null before any call.
   */
  public abstract void setViewmodel(@Nullable EmailViewModel viewmodel);

  @Nullable
  public EmailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves to the deprecated overload below with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, null, false, component);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_email.
    return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
  }
}
