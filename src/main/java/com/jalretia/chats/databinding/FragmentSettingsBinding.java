package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;
import com.jalretia.chats.components.chatsavatar.AvatarView;

/**
 * The type Fragment settings binding.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Holds the layout's views; every field is set once in the constructor and never reassigned.
   */
  @NonNull public final ItemSubtitleDescription contactUsSettings;
  @NonNull public final ItemSubtitleDescription conversationSettings;
  @NonNull public final LinearLayout generalSection;
  @NonNull public final ItemSubtitleDescription licensesSettings;
  @NonNull public final ItemSubtitleDescription logoutSettings;
  @NonNull public final ItemSubtitleDescription meetingSettings;
  @NonNull public final ItemSubtitleDescription notificationSettings;
  @NonNull public final AvatarView settingsAvatar;
  @NonNull public final CoordinatorLayout settingsMainContainer;
  @NonNull public final TextView settingsUserName;
  @NonNull public final TextView settingsUserStatus;
  @NonNull public final ItemSubtitleDescription themeSettings;
  @NonNull public final ItemSubtitleDescription thirdPartySettings;
  @NonNull public final LinearLayout userSectionSettings;
  @NonNull public final TextView versionNumberTextView;

  /**
   * Instantiates a new Fragment settings binding.
   *
   * @param _bindingComponent the binding component
   * @param _root the root
   * @param _localFieldCount the local field count
   * @param contactUsSettings the contact us settings
   * @param conversationSettings the conversation settings
   * @param generalSection the general section
   * @param licensesSettings the licenses settings
   * @param logoutSettings the logout settings
   * @param meetingSettings the meeting settings
   * @param notificationSettings the notification settings
   * @param settingsAvatar the settings avatar
   * @param settingsMainContainer the settings main container
   * @param settingsUserName the settings user name
   * @param settingsUserStatus the settings user status
   * @param themeSettings the theme settings
   * @param thirdPartySettings the third party settings
   * @param userSectionSettings the user section settings
   * @param versionNumberTextView the version number text view
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSubtitleDescription contactUsSettings, ItemSubtitleDescription conversationSettings,
      LinearLayout generalSection, ItemSubtitleDescription licensesSettings,
      ItemSubtitleDescription logoutSettings, ItemSubtitleDescription meetingSettings,
      ItemSubtitleDescription notificationSettings, AvatarView settingsAvatar,
      CoordinatorLayout settingsMainContainer, TextView settingsUserName,
      TextView settingsUserStatus, ItemSubtitleDescription themeSettings,
      ItemSubtitleDescription thirdPartySettings, LinearLayout userSectionSettings,
      TextView versionNumberTextView) {
    // The base class must be constructed before any view field is assigned; the local field count
    // tells it how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsSettings = contactUsSettings;
    this.conversationSettings = conversationSettings;
    this.generalSection = generalSection;
    this.licensesSettings = licensesSettings;
    this.logoutSettings = logoutSettings;
    this.meetingSettings = meetingSettings;
    this.notificationSettings = notificationSettings;
    this.settingsAvatar = settingsAvatar;
    this.settingsMainContainer = settingsMainContainer;
    this.settingsUserName = settingsUserName;
    this.settingsUserStatus = settingsUserStatus;
    this.themeSettings = themeSettings;
    this.thirdPartySettings = thirdPartySettings;
    this.userSectionSettings = userSectionSettings;
    this.versionNumberTextView = versionNumberTextView;
  }

  /**
   * Inflate fragment settings binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @return the fragment settings binding
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate fragment settings binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @param component the component
   * @return the fragment settings binding
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id fixes which XML file this binding describes.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflate fragment settings binding.
   *
   * @param inflater the inflater
   * @return the fragment settings binding
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate fragment settings binding.
   *
   * @param inflater the inflater
   * @param component the component
   * @return the fragment settings binding
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Bind fragment settings binding.
   *
   * @param view the view
   * @return the fragment settings binding
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind fragment settings binding.
   *
   * @param view the view
   * @param component the component
   * @return the fragment settings binding
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_settings; the base call picks
    // the implementation by layout id.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
