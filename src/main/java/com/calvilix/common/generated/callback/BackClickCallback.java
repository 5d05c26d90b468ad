package com.calvilix.common.generated.callback;

// Click listener that forwards the click together with its source id to the binding
public final class BackClickCallback implements android.view.View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;
    public BackClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface ClickListener {

        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);

    }
}
