/*
 * Callbacks for a character-matching view: room pages with refresh and hasNext flags, series and
 * character data, series failures, room status changes with room numbers, and a room to wait in.
 */
package com.plugin.game.contents.mate.interfaces;

import com.plugin.game.beans.Series;
import com.plugin.game.beans.SeriesScriptCharacter;
import com.plugin.game.contents.mate.bean.HasCreateRoom;

import java.util.List;

public interface ICharacterMate {
    void onHasCreateRoom(boolean isRefresh, List<HasCreateRoom> rooms, boolean hasNext);

    void onSeries(Series series);

    void onSeriesScript(List<SeriesScriptCharacter> characters);

    void onSeriesFail(String error);

    /**
     * 终止等待回调
     */
    void onRoomStatus(int op, int type, List<Integer> noList);

    void onWaitRoom(HasCreateRoom createRoom);
}
