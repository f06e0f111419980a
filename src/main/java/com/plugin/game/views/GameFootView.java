/*
 * Room footer view that inflates its layout into itself and holds a collect presenter that gets
 * this view as its callback target. The constructor calls initCollectState before any room id can
 * be set, so that first call sends no request. Callers set the id with setRoomId and then call
 * initCollectState to ask the presenter for the game's collect list. clear() dismisses the collect
 * dialog if it is showing.
 */
package com.plugin.game.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.plugin.game.beans.GameCollectBean;
import com.plugin.game.databinding.LayoutGameContentFootBinding;
import com.plugin.game.dialogs.CollectDialog;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.interfaces.ICollect;
import com.plugin.game.persenters.ICollectPlmpl;

/**
 * des: 房间底部
 */
public class GameFootView extends ConstraintLayout implements ICollect.ICollectView {
    private LayoutGameContentFootBinding footBinding;
    private CollectDialog collectDialog;
    private String roomId;

    private ICollect.ICollectPresenter presenter;

    private boolean isJustRead = false;

    public GameFootView(@NonNull Context context) {
        this(context, null);
    }

    public GameFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameFootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot false and then added explicitly, so the binding root is added
        // exactly once as a child of this layout.
        footBinding = LayoutGameContentFootBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(footBinding.getRoot());
        presenter = new ICollectPlmpl(this);
        initCollectState();
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
        CacheData.getManager(roomId);
    }

    public void setJustRead(boolean justRead) {
        this.isJustRead = justRead;
    }

    public void initCollectState() {
        // No request is made while the room id is null or empty. Otherwise the game id comes from
        // the room's cached manager.
        if (!TextUtils.isEmpty(roomId)) {
            GameDataManager manager = CacheData.getManager(roomId);
            presenter.getCollectList(manager.getInfo().getGameId(), true);
        }
    }

    @Override
    public void initCollectList(boolean findOne, GameCollectBean data) {

    }

    public void clear() {
        if (null != collectDialog && collectDialog.isShowing()) {
            collectDialog.dismiss();
        }
        CacheData.getManager(roomId);
    }

    public interface OnFootActionCallBack {
        void onRoom();

        void onOpenPager();

        void onOpenPop();
    }
}
