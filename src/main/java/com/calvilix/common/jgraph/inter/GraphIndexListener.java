/*
 * Callback contract told the integer index of each entry that was added or removed.
 */
package com.calvilix.common.jgraph.inter;

public interface GraphIndexListener {
    void onIndexAdded(int index);
    void onIndexRemoved(int index);
}
