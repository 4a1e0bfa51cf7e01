/*
 * Declares typed fields for the fragment_account layout's views on top of ViewDataBinding;
 * subclasses fill them through the constructor. All the static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with the fragment_account layout id, and the overloads
 * without a component supply DataBindingUtil's default one. No bindable variables are declared, so
 * callers use it only to reach views.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.zextrasauth.R;
import com.jalretia.zextrasavatar.JalretiaAvatarView;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView appNameTextView;

  @NonNull
  public final ConstraintLayout fragmentAccountContainer;

  @NonNull
  public final JalretiaAvatarView loginAccountInitials;

  @NonNull
  public final AppCompatButton otherAccountButton;

  @NonNull
  public final TextView qrFallbackText;

  @NonNull
  public final AppCompatButton useThisAccountButton;

  @NonNull
  public final LinearLayout jalretiaLogosContainer;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it; FragmentAccountBindingImpl passes 0. The remaining arguments are the located views,
   * in a fixed order that subclasses must follow.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountContainer, TextView accountTitle, TextView appNameTextView,
      ConstraintLayout fragmentAccountContainer, JalretiaAvatarView loginAccountInitials,
      AppCompatButton otherAccountButton, TextView qrFallbackText,
      AppCompatButton useThisAccountButton, LinearLayout jalretiaLogosContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.accountTitle = accountTitle;
    this.appNameTextView = appNameTextView;
    this.fragmentAccountContainer = fragmentAccountContainer;
    this.loginAccountInitials = loginAccountInitials;
    this.otherAccountButton = otherAccountButton;
    this.qrFallbackText = qrFallbackText;
    this.useThisAccountButton = useThisAccountButton;
    this.jalretiaLogosContainer = jalretiaLogosContainer;
  }

  /**
   * The non-deprecated overloads let callers omit the component by routing to the deprecated form
   * with the default one.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied to the root.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from fragment_account.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
