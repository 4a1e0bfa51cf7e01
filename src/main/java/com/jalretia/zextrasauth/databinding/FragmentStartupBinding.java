/*
 * Declares the startup screen's seven views and its viewmodel slot, plus static inflate and bind
 * entry points for the fragment_startup layout; the subclass writes the values into the views. The
 * overloads without a component forward to those that take DataBindingUtil's default component.
 * Those pass R.layout.fragment_startup to inflateInternal or to bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretia.zextrasauth.R;
import com.jalretia.zextrasauth.screens.startup.StartupViewModel;

/**
 * Data binding base for fragment_startup, carrying one StartupViewModel variable.
 */
public abstract class FragmentStartupBinding extends ViewDataBinding {
  /**
   * These public final fields are filled once by the constructor. The progress indicator in the
   * same layout is not among them; the subclass holds it as mboundView4.
   */
  @NonNull
  public final TextView appNameTextView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ConstraintLayout fragmentStartupContainer;

  @NonNull
  public final AppCompatButton joinMeetingButton;

  @NonNull
  public final AppCompatButton qrCodeButton;

  @NonNull
  public final TextInputEditText serverEditText;

  /**
   * Null until setViewmodel runs; getViewmodel returns it unchanged.
   */
  @Bindable
  protected StartupViewModel mViewmodel;

  /**
   * The view arguments come in the order of these parameters, not the layout's slot order, and the
   * subclass must cast its slots to match.
   */
  protected FragmentStartupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameTextView, LinearLayout backButton, AppCompatButton continueButton,
      ConstraintLayout fragmentStartupContainer, AppCompatButton joinMeetingButton,
      AppCompatButton qrCodeButton, TextInputEditText serverEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameTextView = appNameTextView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.fragmentStartupContainer = fragmentStartupContainer;
    this.joinMeetingButton = joinMeetingButton;
    this.qrCodeButton = qrCodeButton;
    this.serverEditText = serverEditText;
  }

  /**
   * Abstract, so the subclass can set its dirty bit and request a rebind as it stores the value.
   */
  public abstract void setViewmodel(@Nullable StartupViewModel viewmodel);

  @Nullable
  public StartupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the new view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentStartupBinding>inflateInternal(inflater, R.layout.fragment_startup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentStartupBinding>inflateInternal(inflater, R.layout.fragment_startup, null, false, component);
  }

  /**
   * For a view already inflated from fragment_startup, instead of inflating a new one.
   */
  public static FragmentStartupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartupBinding)bind(component, view, R.layout.fragment_startup);
  }
}
