/*
 * Holds the message-actions sheet's views using view binding instead of data binding: the root
 * LinearLayout, seven action rows and the title. inflate always inflates with attach false, adds
 * the view to the parent itself if asked, and then passes the root to bind. bind looks up each
 * required child by id in a fixed order and throws NullPointerException naming the first id it
 * cannot find. The container field is the root view itself.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;

public final class BottomSheetMessageActionsBinding implements ViewBinding {
  /**
   * Holds the same view as linkOptionsContainer, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSubtitleDescription actionCopy;

  @NonNull
  public final ItemSubtitleDescription actionDelete;

  @NonNull
  public final ItemSubtitleDescription actionEdit;

  @NonNull
  public final ItemSubtitleDescription actionForward;

  @NonNull
  public final ItemSubtitleDescription actionInfoMessage;

  @NonNull
  public final ItemSubtitleDescription actionOpenConversation;

  @NonNull
  public final ItemSubtitleDescription actionReply;

  @NonNull
  public final LinearLayout linkOptionsContainer;

  @NonNull
  public final TextView titleBottomSheet;

  private BottomSheetMessageActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSubtitleDescription actionCopy, @NonNull ItemSubtitleDescription actionDelete,
      @NonNull ItemSubtitleDescription actionEdit, @NonNull ItemSubtitleDescription actionForward,
      @NonNull ItemSubtitleDescription actionInfoMessage,
      @NonNull ItemSubtitleDescription actionOpenConversation,
      @NonNull ItemSubtitleDescription actionReply, @NonNull LinearLayout linkOptionsContainer,
      @NonNull TextView titleBottomSheet) {
    this.rootView = rootView;
    this.actionCopy = actionCopy;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.actionForward = actionForward;
    this.actionInfoMessage = actionInfoMessage;
    this.actionOpenConversation = actionOpenConversation;
    this.actionReply = actionReply;
    this.linkOptionsContainer = linkOptionsContainer;
    this.titleBottomSheet = titleBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true the parent must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessageActionsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id;
    // reaching the return means every view was found.
    missingId: {
      id = R.id.action_copy;
      // findChildViewById searches the root's descendants, and null means the layout lacks this
      // id.
      ItemSubtitleDescription actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_delete;
      ItemSubtitleDescription actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_edit;
      ItemSubtitleDescription actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.action_forward;
      ItemSubtitleDescription actionForward = ViewBindings.findChildViewById(rootView, id);
      if (actionForward == null) {
        break missingId;
      }

      id = R.id.action_infoMessage;
      ItemSubtitleDescription actionInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoMessage == null) {
        break missingId;
      }

      id = R.id.action_open_conversation;
      ItemSubtitleDescription actionOpenConversation = ViewBindings.findChildViewById(rootView, id);
      if (actionOpenConversation == null) {
        break missingId;
      }

      id = R.id.action_reply;
      ItemSubtitleDescription actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed; rootView must be a LinearLayout
      // or the cast throws ClassCastException.
      LinearLayout linkOptionsContainer = (LinearLayout) rootView;

      id = R.id.title_bottomSheet;
      TextView titleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSheet == null) {
        break missingId;
      }

      // Passes the root and the container as the same view, twice.
      return new BottomSheetMessageActionsBinding((LinearLayout) rootView, actionCopy, actionDelete,
          actionEdit, actionForward, actionInfoMessage, actionOpenConversation, actionReply,
          linkOptionsContainer, titleBottomSheet);
    }
    // Example: if action_edit is absent, id still holds R.id.action_edit, the message names that
    // resource, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
