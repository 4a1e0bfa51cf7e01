/*
 * Adapts MessageCaption.CloseListener to a shared Listener, tagging each close event with the
 * integer source id fixed at construction so one Listener can tell several sources apart.
 */
package com.jalretia.chats.generated.callback;

import com.jalretia.chats.components.MessageCaption;

public final class CloseListener implements MessageCaption.CloseListener {
  final Listener mListener;

  final int mSourceId;

  public CloseListener(Listener listener, final int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClose() {
    mListener._internalCallbackOnClose(mSourceId);
  }

  public interface Listener {
    void _internalCallbackOnClose(final int sourceId);
  }
}
