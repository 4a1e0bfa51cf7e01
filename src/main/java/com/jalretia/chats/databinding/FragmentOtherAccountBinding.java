/*
 * Exposes the account radio group, the new-login button and the root container of the
 * fragment_other_account layout. Static factories either inflate that layout or attach to an
 * existing view tree. Each factory ends in ViewDataBinding.inflateInternal or bind with the layout
 * id, and the resulting subclass constructor fills the three final fields. No bindable variables
 * are declared.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;

public abstract class FragmentOtherAccountBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup accountRadioGroup;

  @NonNull
  public final AppCompatButton newLoginButton;

  @NonNull
  public final CoordinatorLayout settingsMainContainer;

  /**
   * settingsMainContainer receives the layout's root CoordinatorLayout, so the root view is
   * reachable through this field as well as through getRoot.
   */
  protected FragmentOtherAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup accountRadioGroup, AppCompatButton newLoginButton,
      CoordinatorLayout settingsMainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRadioGroup = accountRadioGroup;
    this.newLoginButton = newLoginButton;
    this.settingsMainContainer = settingsMainContainer;
  }

  @NonNull
  public static FragmentOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root. Otherwise root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentOtherAccountBinding>inflateInternal(inflater, R.layout.fragment_other_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is left detached for the
    // caller to place.
    return ViewDataBinding.<FragmentOtherAccountBinding>inflateInternal(inflater, R.layout.fragment_other_account, null, false, component);
  }

  @NonNull
  public static FragmentOtherAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOtherAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_other_account layout. The cast narrows the
    // base class's ViewDataBinding result.
    return (FragmentOtherAccountBinding)bind(component, view, R.layout.fragment_other_account);
  }
}
