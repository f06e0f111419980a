/*
 * Join-room screen that shows JoinGameInputFragment and acts as the view for a GamePrepareImpl
 * presenter. The presenter reports a finished login through onGameLoginEd, which asks it to check
 * whether the user already sits in a room. The answer arrives in hasAddOtherRoom, which either
 * turns the room number into an id for startJoinGame or reloads the input fragment. onRoomCreated
 * also dismisses any loading dialog and reloads the input fragment.
 */
package com.plugin.game.activitys;

import android.os.Bundle;

import com.common.script.bases.BaseActivity;
import com.common.script.dialogs.LoadingDialog;
import com.common.script.utils.CheckUtil;
import com.plugin.game.R;
import com.plugin.game.databinding.ActivityShellBinding;
import com.plugin.game.fragments.JoinGameInputFragment;
import com.plugin.game.interfaces.IGamePrepare;
import com.plugin.game.persenters.GamePrepareImpl;

/**
 * 加入房间
 */
public class JoinRoomActivity extends BaseActivity<ActivityShellBinding> implements IGamePrepare.IGPView {

    private IGamePrepare.IGPresenter igPrepare;
    private LoadingDialog checkGameState;

    private JoinGameInputFragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        igPrepare = new GamePrepareImpl(this);

        loadInputPager();
    }

    /**
     * Each call builds a new JoinGameInputFragment with empty arguments and replaces
     * anything already in frame_shell. The commit runs asynchronously.
     */
    private void loadInputPager() {
        fragment = new JoinGameInputFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_shell, fragment).commit();
    }

    @Override
    public void onGameLoginEd() {
        igPrepare.onCheckHasJoined();
    }

    @Override
    public void hasAddOtherRoom(boolean hasOther, int currRoomID) {
        // The null check lets both callbacks run whether or not a loading dialog was ever
        // assigned.
        if (checkGameState != null) {
            checkGameState.dismiss();
        }
        if (hasOther) {
            // CheckUtil.getRoomID turns the numeric room id into the string form that
            // startJoinGame takes.
            String roomID = CheckUtil.getRoomID(currRoomID);
            startJoinGame(roomID);
        } else {
            loadInputPager();
        }
    }

    @Override
    public void onRoomCreated(boolean isCreate, int currentRoomID) {
        if (checkGameState != null) {
            checkGameState.dismiss();
        }
        loadInputPager();
    }

    private void gameServiceIsRunning() {
    }

    private void startGameService(boolean isInit, String roomID) {
    }

    private void startJoinGame(String roomID) {
    }

    @Override
    public void getGameList(int gameType) {

    }
}
