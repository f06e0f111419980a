/*
 * Base view for the script prepare screens: it holds the room, script and series state that the
 * hosting code sets through setters, and it declares the callbacks subclasses must provide. A
 * prepare request goes through checkGoldIsEnough, which decides whether the user can join for
 * free, is covered by an owned script, or must have enough coins. It then either calls
 * sendPrepare(1) or asks stateChange to recharge. sendPrepare posts the prepare or cancel message
 * and calls refreshPrepare only on an accepted reply, so subclasses update their UI from that
 * callback.
 */
package com.plugin.game.contents.games.view.characters;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.common.script.utils.DataConversion;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.contents.games.interfaces.IGameHall;
import com.plugin.game.contents.games.interfaces.script.IScriptStatus;
import com.plugin.game.contents.games.managers.HallScriptInfo;
import com.plugin.game.contents.mate.IMateApiService;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.net.ScriptDrameConn;
import com.dornelia.interact.game.bean.RoomUser;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.mine.IMineInteract;
import com.service.access.interfaces.DataCallBack;

import java.util.List;
import java.util.Map;

public abstract class ScriptPrepareView extends FrameLayout {

    protected SeriesScript seriesScript;
    /**
     * Subclasses read and write this directly, and it drives the toggle of the start button.
     */
    protected boolean userPrepared = false;
    protected int seriesType;
    protected String roomId;
    protected IScriptStatus stateChange;
    protected boolean isLoading = false;
    protected boolean isHave = false;
    protected int diId;
    protected int dsId;
    protected String uid;
    protected Lifecycle lifecycle;

    public ScriptPrepareView(Context context) {
        super(context);
    }

    public ScriptPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScriptPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor sets uid. Subclasses that chain every constructor here, as
        // CharacterQMWYView does, always have it set.
        uid = String.valueOf(ILoginInteract.Companion.getUId());
    }

    public void setStateChange(IScriptStatus stateChange) {
        this.stateChange = stateChange;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    private IGameHall gameHall;

    public void setGameHall(IGameHall gameHall) {
        this.gameHall = gameHall;
    }

    public IGameHall getGameHall() {
        return gameHall;
    }

    public void onScript(SeriesScript scriptInfo) {
        seriesScript = scriptInfo;
    }

    public boolean isUserPrepared() {
        return userPrepared;
    }

    public void refreshPrepare(boolean has) {
    }

    public abstract void initCurrentPlayer(int currCharacter);

    public abstract void refreshBindInfo();

    public abstract void playerJoin(PlayersBean playersBean, boolean join);

    public void playerHasPrepare() {

    }

    public abstract void onPrepared(boolean value);

    public abstract void setPrice(boolean has, double price);

    public abstract void setCharacters();

    public void setSeriesType(int type) {
        seriesType = type;
    }

    public int getSeriesType() {
        return seriesType;
    }

    public boolean isLoading() {
        return isLoading;
    }


    public void setLoading(boolean loading) {
        isLoading = loading;
    }


    public void setDiId(int diId) {
        this.diId = diId;
    }

    public void setDsId(int dsId) {
        this.dsId = dsId;
    }

    public void setHave(boolean has) {
        isHave = has;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    protected void sendPrepare(int status) {
        // Without a lifecycle nothing is sent and refreshPrepare is never called, so the UI stays
        // in its current state.
        if (lifecycle == null) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        // status is 1 to prepare and 0 to cancel, as passed by checkGoldIsEnough and by the
        // subclasses' cancel path.
        map.put("uId", ILoginInteract.Companion.getUId());
        map.put("type", status);
        map.put("roomId", roomId);
        IMateApiService.INSTANCE.sendMsg(lifecycle, 16, DataConversion.conToString(map), (resp) -> {
            // Either accepted code updates the UI to match the requested status; any other code
            // leaves it as it was.
            if (resp.code == 200 || resp.code == 20006) {
                refreshPrepare(status == 1);
            }
            return null;
        });
    }

    /**
     * The checks run in order, and the first match decides. Type 3 series are always free. An
     * owned or zero-priced script is free. A lone player checks their own coins. With two or more
     * players, ownership by the first two users is asked first. A series that is not loaded yet
     * sends nothing.
     */
    protected void checkGoldIsEnough() {
        HallScriptInfo hallScriptInfo = CacheData.getHallManager(roomId).getHallScriptInfo();
        if (hallScriptInfo.getSeries() == null) {
            return;
        }
        if (hallScriptInfo.getSeries().getSeriesType() == 3) {
            sendPrepare(1);
            return;
        }
        if (seriesScript.isHave() || seriesScript.getPrice() <= 0) {
            sendPrepare(1);
            return;
        }
        if (CacheData.getHallManager(roomId).joinPlayerSize() == 1) {
            getSelfGoldInfo();
        } else {
            // Room data must hold at least two users here, because the ids at index 0 and 1 are
            // passed to the ownership check.
            List<RoomUser> playersBeans = CacheData.getHallManager(roomId).getRoomData().getRoomUserList();
            ScriptDrameConn.dramaHaveCheck(seriesScript.getDiId(), seriesScript.getDsId(), new DataCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    if (data) {
                        sendPrepare(1);
                    } else {
                        getSelfGoldInfo();
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    // A failed ownership check is treated like "not owned", so the flow falls back
                    // to the user's own coin balance.
                    getSelfGoldInfo();
                }
            }, playersBeans.get(0).getuId(), playersBeans.get(1).getuId());
        }
    }

    private void getSelfGoldInfo() {
        IMineInteract.Companion.queryAmount((amountBean -> {
            // The balance string is parsed as a double. With coin "30" and price 50, stateChange
            // gets (50, 30) and nothing is sent. With a null result or enough coins, the prepare
            // is sent.
            if (amountBean != null && Double.parseDouble(amountBean.getCoin()) < seriesScript.getPrice()) {
                stateChange.onNeedToRecharge(seriesScript.getPrice(), Double.parseDouble(amountBean.getCoin()));
            } else {
                sendPrepare(1);
            }
        }));
    }
}
