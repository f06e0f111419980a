/*
 * Shows the current room information as raw text. On creation it asks the socket manager of the
 * CacheData entry for gameId for the room info, and posts data.toString() to the text view so the
 * update runs on the UI thread. The dialog can be closed by an outside touch or by Back.
 */
package com.plugin.game.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.databinding.GameLayoutRoomInfoDialogBinding;
import com.plugin.game.gamedata.CacheData;

public class GameRoomInfoDialog extends DialogBase {

    private final String gameId;

    public GameRoomInfoDialog(@NonNull Context context, String gameId) {
        super(context);
        this.gameId = gameId;
    }

    private GameLayoutRoomInfoDialogBinding loadingBinding;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        loadingBinding = GameLayoutRoomInfoDialogBinding.inflate(getLayoutInflater());
        setContentView(loadingBinding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        CacheData.getManager(gameId).getSocketManager().getRoomInfo(false, (msg, data) -> {
            loadingBinding.tvRoomInfo.post(() -> loadingBinding.tvRoomInfo.setText(data.toString()));
        });
    }

}
