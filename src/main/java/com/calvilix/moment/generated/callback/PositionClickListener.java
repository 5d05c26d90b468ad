package com.calvilix.moment.generated.callback;

import android.view.View;

/**
 * Each listener holds the position it was created with, so a click always reports that captured
 * position rather than a current one.
 */
@SuppressWarnings("ALL")
public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
