/*
 * Presenter and view pair: the presenter fetches a game list, and the view receives it.
 */
package com.plugin.game.interfaces;

import com.plugin.game.beans.GameListBean;

import java.util.List;

public interface IGameArchive {
    interface IGamePrent {
        void getGameList();
    }

    interface IGameView {
        void setGameList(List<GameListBean> result);
    }
}
