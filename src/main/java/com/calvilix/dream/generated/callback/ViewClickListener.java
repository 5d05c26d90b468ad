package com.calvilix.dream.generated.callback;

// Click listener that forwards the click together with its id to a handler
public final class ViewClickListener implements android.view.View.OnClickListener {
    final ViewClickListener.ClickHandler handler;
    /**
     * Fixed at construction, so one handler shared by several listeners can tell which of them
     * fired.
     */
    final int position;
    public ViewClickListener(ViewClickListener.ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        this.handler.onViewClick(position, view);
    }

    public interface ClickHandler {

        void onViewClick(int position, android.view.View view);

    }
}
