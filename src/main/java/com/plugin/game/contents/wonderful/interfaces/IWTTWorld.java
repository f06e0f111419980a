/*
 * Receives each page of series scripts; the presenter passes null on failure or at the end.
 */
package com.plugin.game.contents.wonderful.interfaces;

import com.plugin.game.beans.SeriesScript;

import java.util.List;

public interface IWTTWorld {
    void onWorld(boolean isRefresh, List<SeriesScript> seriesScript);
}
