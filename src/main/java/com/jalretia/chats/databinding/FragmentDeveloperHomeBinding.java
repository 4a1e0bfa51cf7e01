/*
 * Exposes the views of the fragment_developer_home layout as final fields and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout id. Those calls return a
 * concrete subclass whose constructor fills the fields, so callers reach the account, permission
 * and network rows and switches directly instead of looking them up. No bindable variables are
 * declared, so the class only hands out views.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;
import com.jalretia.chats.components.ItemSwitch;

public abstract class FragmentDeveloperHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final ItemSubtitleDescription developerAccount;

  @NonNull
  public final ItemSubtitleDescription developerPermission;

  @NonNull
  public final ItemSubtitleDescription developerSystemPermission;

  @NonNull
  public final ItemSubtitleDescription infoAccount;

  @NonNull
  public final LinearLayout networkSection;

  @NonNull
  public final ItemSwitch networkSwitch;

  @NonNull
  public final LinearLayout permissionSection;

  @NonNull
  public final ItemSwitch wsSwitch;

  @NonNull
  public final ItemSwitch xmppSwitch;

  /**
   * _localFieldCount is passed to the base class as the number of observed fields. The view
   * arguments follow the alphabetical order of the field names, and the subclass constructor has
   * to supply its mapped views in that same order.
   */
  protected FragmentDeveloperHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountSection,
      ItemSubtitleDescription developerAccount, ItemSubtitleDescription developerPermission,
      ItemSubtitleDescription developerSystemPermission, ItemSubtitleDescription infoAccount,
      LinearLayout networkSection, ItemSwitch networkSwitch, LinearLayout permissionSection,
      ItemSwitch wsSwitch, ItemSwitch xmppSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSection = accountSection;
    this.developerAccount = developerAccount;
    this.developerPermission = developerPermission;
    this.developerSystemPermission = developerSystemPermission;
    this.infoAccount = infoAccount;
    this.networkSection = networkSection;
    this.networkSwitch = networkSwitch;
    this.permissionSection = permissionSection;
    this.wsSwitch = wsSwitch;
    this.xmppSwitch = xmppSwitch;
  }

  @NonNull
  public static FragmentDeveloperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a component was installed with
    // setDefaultComponent, so this overload usually passes null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeveloperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentDeveloperHomeBinding>inflateInternal(inflater, R.layout.fragment_developer_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeveloperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeveloperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent, and
    // the caller adds it to a container.
    return ViewDataBinding.<FragmentDeveloperHomeBinding>inflateInternal(inflater, R.layout.fragment_developer_home, null, false, component);
  }

  @NonNull
  public static FragmentDeveloperHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeveloperHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_developer_home layout. The base bind returns
    // ViewDataBinding, which is why the result is cast.
    return (FragmentDeveloperHomeBinding)bind(component, view, R.layout.fragment_developer_home);
  }
}
