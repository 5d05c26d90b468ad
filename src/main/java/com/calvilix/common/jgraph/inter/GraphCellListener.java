/*
 * Callback contract that reports changed cells as a list and removed cells as a varargs array.
 */
package com.calvilix.common.jgraph.inter;

import app.overlay.DanmakuItem;

import java.util.List;

import androidx.annotation.NonNull;

public interface GraphCellListener {
    void onCellsChanged(@NonNull List<DanmakuItem> cells);
    void onCellsRemoved(@NonNull DanmakuItem ...cells);
}
