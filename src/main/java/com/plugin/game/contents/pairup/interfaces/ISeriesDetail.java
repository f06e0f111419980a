/*
 * Callbacks receiving a loaded series, a failure message, or a new room id.
 */
package com.plugin.game.contents.pairup.interfaces;

import com.plugin.game.beans.Series;

public interface ISeriesDetail {
    void onSeriesDetail(Series theme);

    void onSeriesFail(String errorMessage);

    void onRoomCreate(String roomId);
}
