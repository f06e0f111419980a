/*
 * Shows a prepare screen for a single-character script with two seats, filling the character card
 * from the script's first role and the seats from the room data cached under roomId. The start and
 * cancel buttons call onPrepared, which asks the base class to check coins and send a prepare or
 * cancel message. The buttons only switch when the server reply comes back through refreshPrepare.
 * setRoomId must be called before setCharacters or initCurrentPlayer, because both read CacheData
 * by roomId.
 */
package com.plugin.game.contents.games.view.characters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.ViewUtils;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.beans.SeriesScriptCharacter;
import com.plugin.game.databinding.ScriptLayoutCharacterQmwyBinding;
import com.plugin.game.gamedata.CacheData;
import com.dornelia.interact.game.bean.RoomUser;
import com.simple.log.SLog;

import java.util.List;

public class CharacterQMWYView extends ScriptPrepareView {

    private final ScriptLayoutCharacterQmwyBinding viewBinding;
    private static final String TAG = "ScriptSingleCharacterView";
    /**
     * Seat state: leftPlayer is the host and rightPlayer a non-host, both taken from the first two
     * room users; null means the seat shows a blank name and the default avatar.
     */
    private RoomUser leftPlayer;
    private RoomUser rightPlayer;

    public CharacterQMWYView(Context context) {
        this(context, null);
    }

    public CharacterQMWYView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharacterQMWYView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the binding fields work right after this line.
        viewBinding = ScriptLayoutCharacterQmwyBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initNotPrepare();
        viewBinding.start.setOnClickListener(v -> {
            // Start negates userPrepared, so it asks to prepare (true) when not prepared and to
            // cancel (false) otherwise.
            this.onPrepared(!userPrepared);
        });
        viewBinding.cancel.setOnClickListener(v -> this.onPrepared(false));
    }

    @Override
    public void onScript(SeriesScript scriptInfo) {
        super.onScript(scriptInfo);
        // The buttons go back to start visible for every new script, whatever the old prepare
        // state was.
        refreshPrepare(false);
        setPrice(scriptInfo.isHave(), scriptInfo.getPrice());
        List<SeriesScriptCharacter> dramaRoleDTOS = scriptInfo.getDramaRoleDTOS();
        // Only the first role is shown; for a null or empty list the image, name and brief keep
        // their old values.
        if (ArrayUtils.isNotEmpty(dramaRoleDTOS)) {
            SeriesScriptCharacter scriptCharacter = dramaRoleDTOS.get(0);
            ImageLoad.loadImage(viewBinding.characterImg, scriptCharacter.getHeadImgUrl());
            viewBinding.characterName.setText(scriptCharacter.getName());
            viewBinding.characterSummary.setText(scriptCharacter.getBrief());
        }
        // This class ignores the argument, so -1 has no effect here; the call reloads both seats
        // from the cached room data.
        initCurrentPlayer(-1);
    }

    @Override
    public void refreshBindInfo() {

    }

    @Override
    public void refreshPrepare(boolean prepared) {
        super.refreshPrepare(prepared);
        SLog.d(TAG, "玩家准备状态:" + prepared);
        // Only the server reply from sendPrepare calls this with true, so the cancel button shows
        // only after the server has accepted a prepare.
        if (prepared) {//准备
            userPrepared = true;
            viewBinding.start.setVisibility(View.GONE);
            viewBinding.cancel.setVisibility(View.VISIBLE);
        } else {//取消准备
            userPrepared = false;
            viewBinding.start.setVisibility(View.VISIBLE);
            viewBinding.cancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void playerJoin(PlayersBean playersBean, boolean join) {

    }

    @Override
    public void onPrepared(boolean value) {
        if (value) {
            checkGoldIsEnough();
        } else {
            // The buttons switch once the server accepts the cancel.
            initNotPrepare();
            sendPrepare(0);
        }
    }

    @Override
    public void setPrice(boolean isHave, double price) {
    }


    @Override
    public void setSeriesType(int type) {
        super.setSeriesType(type);
        ConstraintLayout.LayoutParams characterLayoutParams = (ConstraintLayout.LayoutParams) viewBinding.characterImg.getLayoutParams();
        // For type 3 the arrows are hidden and the portrait moves down by 10dp; any other type
        // shows the arrows with no top margin.
        if (type == 3) {
            viewBinding.arrowLeft.setVisibility(GONE);
            viewBinding.arrowRight.setVisibility(GONE);
            characterLayoutParams.topMargin = ViewUtils.dp2px(10);
        } else {
            viewBinding.arrowLeft.setVisibility(VISIBLE);
            viewBinding.arrowRight.setVisibility(VISIBLE);
            characterLayoutParams.topMargin = ViewUtils.dp2px(0);
        }
        // The params are set again so the view picks up the new margin and lays itself out again.
        viewBinding.characterImg.setLayoutParams(characterLayoutParams);
    }

    private void initNotPrepare() {
        userPrepared = false;
    }

    private void initPrepare() {
        userPrepared = true;
    }

    @Override
    public void initCurrentPlayer(int currCharacter) {
        // Without room data both seats are cleared, so a stale player is never left on screen.
        if (CacheData.getHallManager(roomId).getRoomData() != null) {
            List<RoomUser> joinList = CacheData.getHallManager(roomId).getRoomData().getRoomUserList();
            if (ArrayUtils.isNotEmpty(joinList)) {
                // Both seats are reset before they are refilled, so a player who left loses their
                // seat even when someone is still in the list.
                leftPlayer = null;
                rightPlayer = null;
                initPlayerLocal(joinList.get(0));
                // Only the first two room users are placed, even if the list holds more.
                if (joinList.size() > 1) {
                    initPlayerLocal(joinList.get(1));
                }
            }
        } else {
            leftPlayer = null;
            rightPlayer = null;
        }
        // This runs after filling, so it blanks only the seats that got no player.
        clearSeat();
    }

    private void clearSeat() {
        if (leftPlayer == null) {
            viewBinding.leftName.setText("");
            viewBinding.playerLeft.setImageResource(ImageLoad.headerDefault());
        }
        if (rightPlayer == null) {
            viewBinding.rightName.setText("");
            viewBinding.playerRight.setImageResource(ImageLoad.headerDefault());
        }
    }

    private void initPlayerLocal(RoomUser player) {
        // The host goes left and anyone else goes right. For the list [guest A, host B], B goes
        // left and A goes right. If both are non-hosts, the second one overwrites the right seat.
        if (player.isHost()) {
            leftPlayer = player;
            viewBinding.leftName.setText(player.getName());
            ImageLoad.loadImage(viewBinding.playerLeft, player.getHeadImgUrl(), ImageLoad.headerDefault(), ImageLoad.headerDefault());
        } else {
            rightPlayer = player;
            viewBinding.rightName.setText(player.getName());
            ImageLoad.loadImage(viewBinding.playerRight, player.getHeadImgUrl(), ImageLoad.headerDefault(), ImageLoad.headerDefault());
        }
    }

    @Override
    public void setCharacters() {
        // This returns silently without a roomId or a cached script, so the card and the seats
        // keep what they showed before.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        SeriesScript scriptInfo = CacheData.getHallManager(roomId).getHallScriptInfo().getSeriesScript();
        if (scriptInfo == null) {
            return;
        }
        onScript(scriptInfo);
    }
}
