/*
 * Abstract data-binding holder for the fragment_settings_meeting layout. It exposes nine view
 * references as final fields, along with static factories that either inflate the layout or bind a
 * view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_settings_meeting, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The class declares no binding variables,
 * so its only state is the view fields, which the constructor sets once.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalretia.chats.R;

public abstract class FragmentSettingsMeetingBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView cameraOrientationDropdown;

  @NonNull
  public final SwitchMaterial cameraSwitch;

  @NonNull
  public final LinearProgressIndicator endlessProgress;

  @NonNull
  public final TextView meetPrefInfo;

  @NonNull
  public final TextView meetingSetupInfo;

  @NonNull
  public final SwitchMaterial microphoneSwitch;

  @NonNull
  public final LinearLayout settingsCameraContainer;

  @NonNull
  public final ConstraintLayout settingsMainContainer;

  @NonNull
  public final LinearLayout settingsMicrophoneContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass in
   * FragmentSettingsMeetingBindingImpl passes 0. Each view argument is stored as given, taken by
   * the subclass from the array that mapBindings fills.
   */
  protected FragmentSettingsMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView cameraOrientationDropdown, SwitchMaterial cameraSwitch,
      LinearProgressIndicator endlessProgress, TextView meetPrefInfo, TextView meetingSetupInfo,
      SwitchMaterial microphoneSwitch, LinearLayout settingsCameraContainer,
      ConstraintLayout settingsMainContainer, LinearLayout settingsMicrophoneContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraOrientationDropdown = cameraOrientationDropdown;
    this.cameraSwitch = cameraSwitch;
    this.endlessProgress = endlessProgress;
    this.meetPrefInfo = meetPrefInfo;
    this.meetingSetupInfo = meetingSetupInfo;
    this.microphoneSwitch = microphoneSwitch;
    this.settingsCameraContainer = settingsCameraContainer;
    this.settingsMainContainer = settingsMainContainer;
    this.settingsMicrophoneContainer = settingsMicrophoneContainer;
  }

  @NonNull
  public static FragmentSettingsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent, so this normally inflates without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding for the inflated view typed as this class.
    return ViewDataBinding.<FragmentSettingsMeetingBinding>inflateInternal(inflater, R.layout.fragment_settings_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view, and any layout_ attributes on that
    // root are not applied to a parent.
    return ViewDataBinding.<FragmentSettingsMeetingBinding>inflateInternal(inflater, R.layout.fragment_settings_meeting, null, false, component);
  }

  @NonNull
  public static FragmentSettingsMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id, so the cast holds only for a view inflated
    // from fragment_settings_meeting.
    return (FragmentSettingsMeetingBinding)bind(component, view, R.layout.fragment_settings_meeting);
  }
}
