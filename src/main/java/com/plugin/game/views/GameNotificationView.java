/*
 * RemoteViews for a game-in-progress notification, filled from the room's cached data when built
 * with a room id. That constructor looks up the room's GameDataManager and then its
 * HallDataManager, and sets the title, summary, cover image and microphone icon. If either manager
 * is missing, the views stay as the layout defines them. The other two constructors only pass
 * through to RemoteViews and fill nothing.
 */
package com.plugin.game.views;

import android.text.TextUtils;
import android.widget.RemoteViews;

import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.contents.games.managers.HallDataManager;
import com.plugin.game.contents.games.managers.HallScriptInfo;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.util.GameImUtil;

/**
 * des: 游戏中可更新显示内容的remoteViews
 */
public class GameNotificationView extends RemoteViews {
    private String roomId;

    public GameNotificationView(String packageName, String redId) {
        super(packageName, R.layout.layout_game_notification);
        this.roomId = redId;
        initViews();
    }

    public GameNotificationView(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public GameNotificationView(RemoteViews landscape, RemoteViews portrait) {
        super(landscape, portrait);
    }

    private void initViews() {
        GameDataManager manager = CacheData.getManager(roomId);
        if (null == manager) {
            return;
        }
        // The hall manager is looked up with the game manager's own roomId field, not with the id
        // passed to the constructor.
        HallDataManager hallDataManager = CacheData.getHallManager(manager.roomId);
        if (null != hallDataManager) {
            StringBuilder builder = new StringBuilder();
            HallScriptInfo scriptInfo = hallDataManager.getHallScriptInfo();
            if (null != scriptInfo.getSeries()) {
                builder.append(scriptInfo.getSeries().getSeriesName());
            }
            if (null != scriptInfo.getSeriesScript()) {
                builder.append("-").append(scriptInfo.getSeriesScript().getTitle());
            }
            // Series name, then "-" and the script title. Both present gives "Series-Title", only
            // a title gives "-Title", and neither gives an empty string, which falls back to the
            // fixed text below.
            String title = builder.toString();

            if (TextUtils.isEmpty(title)) {
                setTextViewText(R.id.tv_title, "游戏进行中");
            } else {
                setTextViewText(R.id.tv_title, title);
            }
            RemoteViews notification = this;
            if (null == hallDataManager.getRoomData()) {
                // Without room data, the room id itself fills the game_room format string in place
                // of the room number.
                notification.setTextViewText(R.id.tv_summary, ResUtil.getString(R.string.game_room, roomId));
            } else {
                notification.setTextViewText(R.id.tv_summary, ResUtil.getString(R.string.game_room, hallDataManager.getRoomData().getRoomNo()));
            }
            if (null == hallDataManager.getHallScriptInfo().getScriptCover()) {
                notification.setImageViewResource(R.id.iv_image, com.common.script.R.mipmap.ic_app_logo);
            } else {
                notification.setImageViewBitmap(R.id.iv_image, hallDataManager.getHallScriptInfo().getScriptCover());
            }
            // The microphone icon mirrors the voice state at build time and changes only when a
            // new instance is built.
            setVoiceImg();
        }
    }

    private void setVoiceImg() {
        if (GameImUtil.getInstance().isVoiceOpened()) {
            setImageViewResource(R.id.iv_voice, R.drawable.game_ic_option_mkf_open);
        } else {
            setImageViewResource(R.id.iv_voice, R.drawable.game_ic_option_mkf_close);
        }
    }
}
