package com.calvilix.generated.callback;

// Click listener that forwards the click together with its id to a handler
public final class ViewClickListener implements android.view.View.OnClickListener {
    final ViewClickListener.ClickHandler handler;
    /**
     * Passed back unchanged on every click, letting one handler serve many listeners and tell them
     * apart.
     */
    final int mSourceId;
    public ViewClickListener(ViewClickListener.ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.handler.onViewClick(mSourceId, view);
    }

    public interface ClickHandler {

        void onViewClick(int sourceId, android.view.View view);

    }
}
