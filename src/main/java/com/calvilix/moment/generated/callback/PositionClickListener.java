package com.calvilix.moment.generated.callback;

import android.view.View;

/**
 * Each listener holds the source id it was created with, so a click always reports that captured
 * id rather than a current position.
 */
@SuppressWarnings("ALL")
public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int mSourceId;

    public PositionClickListener(ItemClickCallback callback, int sourceId) {
        this.callback = callback;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(mSourceId, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View view);
    }
}
