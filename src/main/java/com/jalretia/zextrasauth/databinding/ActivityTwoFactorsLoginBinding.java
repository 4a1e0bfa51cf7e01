/*
 * Declares the typed binding for the activity_two_factors_login layout, made of nine non-null view
 * references plus a nullable TwoFactorsViewModel variable. Every inflate() and bind() overload
 * ends in the library's inflateInternal or bind routine with this one layout resource. The
 * default-component overloads only supply DataBindingUtil's default component before delegating to
 * the deprecated ones. Setting the view model is left abstract for the concrete subclass, and
 * getViewmodel returns the protected field as it is.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretia.zextrasauth.R;
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel;

public abstract class ActivityTwoFactorsLoginBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout activityTwoFactorsContainer;

  @NonNull
  public final AppCompatButton authenticateButton;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView otherAccountLogin;

  @NonNull
  public final TextInputEditText otpCodeEditText;

  @NonNull
  public final TextInputLayout otpCodeLayout;

  @NonNull
  public final TextView otpHintTextView;

  @NonNull
  public final TextInputLayout otpSelectionTextInputLayout;

  @NonNull
  public final AutoCompleteTextView otpSelectionTextView;

  /**
   * This field stays null until a subclass's setViewmodel stores a model, and getViewmodel returns
   * it unchanged, so callers must allow for null.
   */
  @Bindable
  protected TwoFactorsViewModel mViewmodel;

  /**
   * Only assigns the views it is given, in parameter order. otpCodeLayout and
   * otpSelectionTextInputLayout share a type, as do otherAccountLogin and otpHintTextView, so
   * swapping either pair would still compile but would bind the wrong views.
   */
  protected ActivityTwoFactorsLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout activityTwoFactorsContainer,
      AppCompatButton authenticateButton, LinearLayout backButton, TextView otherAccountLogin,
      TextInputEditText otpCodeEditText, TextInputLayout otpCodeLayout, TextView otpHintTextView,
      TextInputLayout otpSelectionTextInputLayout, AutoCompleteTextView otpSelectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTwoFactorsContainer = activityTwoFactorsContainer;
    this.authenticateButton = authenticateButton;
    this.backButton = backButton;
    this.otherAccountLogin = otherAccountLogin;
    this.otpCodeEditText = otpCodeEditText;
    this.otpCodeLayout = otpCodeLayout;
    this.otpHintTextView = otpHintTextView;
    this.otpSelectionTextInputLayout = otpSelectionTextInputLayout;
    this.otpSelectionTextView = otpSelectionTextView;
  }

  public abstract void setViewmodel(@Nullable TwoFactorsViewModel viewmodel);

  @Nullable
  public TwoFactorsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTwoFactorsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root, and with false root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwoFactorsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept an explicit component, which may be null per its annotation.
    return ViewDataBinding.<ActivityTwoFactorsLoginBinding>inflateInternal(inflater, R.layout.activity_two_factors_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTwoFactorsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwoFactorsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the root view is detached when it is returned.
    return ViewDataBinding.<ActivityTwoFactorsLoginBinding>inflateInternal(inflater, R.layout.activity_two_factors_login, null, false, component);
  }

  public static ActivityTwoFactorsLoginBinding bind(@NonNull View view) {
    // Binds an already inflated view, and the cast below assumes that view came from
    // activity_two_factors_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTwoFactorsLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTwoFactorsLoginBinding)bind(component, view, R.layout.activity_two_factors_login);
  }
}
