/*
 * Wraps a BGM player and a separate player for parts. Each BGM play, pause or stop reports the new
 * playing state through `dataManager.contentRequests.onBgmPlay`.
 */
package com.plugin.game.util;

import android.text.TextUtils;

import com.common.script.utils.CommonMediaPlayer;
import com.plugin.game.gamedata.GameDataManager;

public class GameMediaUtil {

    //BGM播放器
    private final CommonMediaPlayer bgmPlayer = new CommonMediaPlayer(true);
    //部件播放器
    public CommonMediaPlayer poolPlayer = new CommonMediaPlayer(false);
    private final GameDataManager dataManager;

    public GameMediaUtil(GameDataManager dataManager){
        this.dataManager = dataManager;
    }

    public void bgmPlay(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        bgmPlayer.play(url);
        dataManager.contentRequests.onBgmPlay(true);
    }

    public void bgmPlay(){
        // Resuming needs an earlier `bgmPlay(url)`. With no current URL, the call does nothing and
        // sends no report.
        if(TextUtils.isEmpty(bgmPlayer.getCurrentUrl())){
            return;
        }
        bgmPlayer.play();
        dataManager.contentRequests.onBgmPlay(true);
    }

    public boolean bgmIsPlaying(){
        // Reports false before the player is initialised, without asking the player.
        if(!bgmPlayer.hasInit()){
            return false;
        }
        return bgmPlayer.isPlaying();
    }

    public boolean bgmIsInit(){
        return bgmPlayer.hasInit();
    }

    public String bgmPath(){
        return bgmPlayer.getCurrentUrl();
    }

    public void bgmPause(){
        bgmPlayer.pause();
        dataManager.contentRequests.onBgmPlay(false);
    }

    public void bgmStop(){
        bgmPlayer.stop();
        dataManager.contentRequests.onBgmPlay(false);
    }

}
