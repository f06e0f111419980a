/*
 * Fetches the saved-game list from ScriptGameConn and hands it to a view held by weak reference,
 * so the presenter does not keep that view alive. Games with no slots are filtered out before
 * delivery; on failure the view gets null.
 */
package com.plugin.game.persenters;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.GameListBean;
import com.plugin.game.interfaces.IGameArchive;
import com.plugin.game.net.ScriptGameConn;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;
import java.util.List;

public class ArchivePresenter implements IGameArchive.IGamePrent {

    private WeakReference<IGameArchive.IGameView> gameView;

    public ArchivePresenter(IGameArchive.IGameView iGameView) {
        if (iGameView != null) {
            gameView = new WeakReference<>(iGameView);
        }
    }

    @Override
    public void getGameList() {
        ScriptGameConn.getInstance().getGameSaveList(new DataCallBack<List<GameListBean>>() {
            @Override
            public void onSuccess(List<GameListBean> gameListBeans) {
                // If no view was given, or it has been collected, the result is dropped.
                if (gameView != null && gameView.get() != null) {
                    if (ArrayUtils.isNotEmpty(gameListBeans)) {
                        // Walks backwards so that removing an entry does not shift the entries not
                        // yet checked.
                        for (int i = gameListBeans.size() - 1; i >= 0; i--) {
                            if (ArrayUtils.isEmpty(gameListBeans.get(i).slots)) {
                                gameListBeans.remove(i);
                            }
                        }
                    }
                    gameView.get().setGameList(gameListBeans);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (gameView != null && gameView.get() != null) {
                    gameView.get().setGameList(null);
                }
            }
        });
    }
}
