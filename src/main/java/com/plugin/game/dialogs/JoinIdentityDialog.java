/*
 * Asks the user to join as an observer or as a player, and reports the choice through
 * OnJoinIdentityCallBack. Each button dismisses the dialog first and then passes "ob" or "player"
 * to the callback. Outside touches do not close it, and only the two buttons lead to a callback.
 */
package com.plugin.game.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.databinding.DialogJoinGameIdentityBinding;

public class JoinIdentityDialog extends DialogBase {
    private final OnJoinIdentityCallBack callBack;

    public JoinIdentityDialog(@NonNull Context context, OnJoinIdentityCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    private DialogJoinGameIdentityBinding identityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        identityBinding = DialogJoinGameIdentityBinding.inflate(getLayoutInflater());
        setContentView(identityBinding.getRoot());
        setCanceledOnTouchOutside(false);
        identityBinding.tvIdOb.setOnClickListener(v -> {
            // The dialog is closed before the callback runs.
            dismiss();
            callBack.onIdentity("ob");
        });
        identityBinding.tvIdPlayer.setOnClickListener(v -> {
            dismiss();
            callBack.onIdentity("player");
        });
    }

    /**
     * Receives exactly "ob" or "player", depending on the button pressed.
     */
    public interface OnJoinIdentityCallBack {
        void onIdentity(String identity);
    }
}
