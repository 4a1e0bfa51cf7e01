/*
 * Binds the message composer layout's two buttons and its text field. inflate attaches the layout
 * under a required parent and binds that parent. bind looks up the three ids in order, and either
 * returns a binding holding all of them or throws a NullPointerException naming the first missing
 * one.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ComponentMessageComposerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonAttachment;

  @NonNull
  public final Button buttonSendMessage;

  @NonNull
  public final EditText etTextComposer;

  private ComponentMessageComposerBinding(@NonNull View rootView,
      @NonNull Button buttonAttachment, @NonNull Button buttonSendMessage,
      @NonNull EditText etTextComposer) {
    this.rootView = rootView;
    this.buttonAttachment = buttonAttachment;
    this.buttonSendMessage = buttonSendMessage;
    this.etTextComposer = etTextComposer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is mandatory because it receives the layout's views and becomes the binding's root; a
   * null parent throws immediately.
   */
  @NonNull
  public static ComponentMessageComposerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_message_composer, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentMessageComposerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still set to that view's id. For example, if
    // et_textComposer is absent, the error names et_textComposer after both buttons were found.
    missingId: {
      id = R.id.button_attachment;
      Button buttonAttachment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachment == null) {
        break missingId;
      }

      id = R.id.button_sendMessage;
      Button buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.et_textComposer;
      EditText etTextComposer = ViewBindings.findChildViewById(rootView, id);
      if (etTextComposer == null) {
        break missingId;
      }

      return new ComponentMessageComposerBinding(rootView, buttonAttachment, buttonSendMessage,
          etTextComposer);
    }
    // Names the missing id as package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
