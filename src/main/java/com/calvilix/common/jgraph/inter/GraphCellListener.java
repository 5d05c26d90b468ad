package com.calvilix.common.jgraph.inter;

import overlay.ImDaoImpl;

import java.util.List;

import n4.k_2;

public interface GraphCellListener {
    void onCellsChanged(@k_2 List<ImDaoImpl> cells);
    void onCellsRemoved(@k_2 ImDaoImpl ...cells);
}
