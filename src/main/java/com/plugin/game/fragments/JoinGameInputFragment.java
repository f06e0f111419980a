/*
 * Lets the user type a code to join a game room, reusing CodeInputFragment over its own binding
 * while acting as both the code view and the game-state view. iniData builds both helpers and sets
 * the join-room code type; onCodeType hides the phone-code widgets and sets join-room titles;
 * onResume raises the keyboard. setRoomState turns an integer room id into a join request, and
 * errors appear as short toasts.
 */
package com.plugin.game.fragments;

import android.view.View;
import android.widget.Toast;

import com.common.script.bases.BaseFragment;
import com.common.script.utils.CheckUtil;
import com.plugin.game.R;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.databinding.FragmentCodeInputBinding;
import com.plugin.game.interfaces.ICodeInput;
import com.plugin.game.interfaces.IGameState;
import com.plugin.game.persenters.GameStatePImpl;

public class JoinGameInputFragment extends BaseFragment<FragmentCodeInputBinding> implements IGameState.IGLView, ICodeInput.ICodeView {

    private IGameState.IGLPresenter iglPresenter;
    private String roomId;
    private CodeInputFragment inputFragment;

    @Override
    public void iniData() {
        iglPresenter = new GameStatePImpl(this);
        inputFragment = new CodeInputFragment(viewBinding, this);
        inputFragment.iniData();
        // Must follow inputFragment.iniData, because that call creates the presenter returned
        // here.
        inputFragment.getCodePresenter().setCodeType(CodeInputFragment.CODE_JOIN_ROOM);
        viewBinding.ivCancelBack.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen focuses the field and raises the
        // keyboard again.
        inputFragment.focusEdit();
    }

    @Override
    public void onCodeType(boolean isInput) {
        // isInput is not read; this screen always takes the join-room layout.
        viewBinding.ivPhoneFinish.setVisibility(View.GONE);
        viewBinding.tvCodeTime.setVisibility(View.GONE);
        viewBinding.tvCodeTop.setVisibility(View.INVISIBLE);
        viewBinding.tvInputTitle.setText(getResources().getString(R.string.code_join_room_title));
        viewBinding.tvInputSummary.setText(getResources().getString(R.string.code_join_room_summary));
    }

    @Override
    public void setRoomState(int gameId, int roomId) {
        // The integer room id is turned into the join key by CheckUtil.getRoomID; gameId is not
        // used.
        inputFragment.getCodePresenter().joinRoom(CheckUtil.getRoomID(roomId));
    }

    @Override
    public void onJoinRoom(boolean success, String message) {
    }

    @Override
    public void onError(int code, String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeFinish(boolean success, String message) {

    }

    @Override
    public void onGameInfo(GameRoom gameRoom) {

    }
}
