/*
 * Declares the views of the conversation settings layout as public final fields: a container,
 * three checkboxes and the root ConstraintLayout. It also offers static factories that create the
 * binding by inflating the layout or by attaching to a view that already exists. Each
 * non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated one. That overload passes R.layout.fragment_settings_conversation to
 * ViewDataBinding.inflateInternal or bind. Filling the fields is left to the subclass constructor,
 * which passes the mapped views in.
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

public abstract class FragmentSettingsConversationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionConfirmationsContainer;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox deletingCheckbox;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox leaveCheckbox;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox removeMemberCheckbox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsMainContainer;
    protected FragmentSettingsConversationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.LinearLayout actionConfirmationsContainer,
        com.google.android.material.checkbox.MaterialCheckBox deletingCheckbox,
        com.google.android.material.checkbox.MaterialCheckBox leaveCheckbox,
        com.google.android.material.checkbox.MaterialCheckBox removeMemberCheckbox,
        androidx.constraintlayout.widget.ConstraintLayout settingsMainContainer) {
        // _localFieldCount tells the base class how many observed fields to track;
        // FragmentSettingsConversationBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionConfirmationsContainer = actionConfirmationsContainer;
        this.deletingCheckbox = deletingCheckbox;
        this.leaveCheckbox = leaveCheckbox;
        this.removeMemberCheckbox = removeMemberCheckbox;
        this.settingsMainContainer = settingsMainContainer;
    }
    @NonNull
    public static FragmentSettingsConversationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; when attachToRoot is false, the inflated view is returned without
        // being added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsConversationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsConversationBinding>inflateInternal(inflater, R.layout.fragment_settings_conversation, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingsConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsConversationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentSettingsConversationBinding>inflateInternal(inflater, R.layout.fragment_settings_conversation, null, false, component);
    }
    public static FragmentSettingsConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingsConversationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind result is cast to this type, which assumes the view came from
        // fragment_settings_conversation.
        return (FragmentSettingsConversationBinding)bind(component, view, R.layout.fragment_settings_conversation);
    }
}
