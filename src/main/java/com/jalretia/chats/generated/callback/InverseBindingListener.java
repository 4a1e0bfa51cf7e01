/*
 * Adapts the data binding InverseBindingListener to a shared Listener, passing along the source id
 * given at construction so one handler can serve many bindings.
 */
package com.jalretia.chats.generated.callback;

public final class InverseBindingListener implements androidx.databinding.InverseBindingListener {
  final Listener mListener;

  final int mSourceId;

  public InverseBindingListener(Listener listener, final int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onChange() {
    mListener._internalCallbackOnChange(mSourceId);
  }

  public interface Listener {
    void _internalCallbackOnChange(final int sourceId);
  }
}
