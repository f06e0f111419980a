/*
 * Static helpers for game screens. They cover image size limits, checks for running services,
 * building image URLs, pulling audio sources out of HTML, formatting times and prices, counting
 * remaining days, reading room JSON and joining list names.
 */
package com.plugin.game.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DomainUtil;
import com.plugin.game.interfaces.IListName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GameUtil {

    /**
     * 获取宽度可限制时以及尺寸
     * @param oWidth 原始宽度
     * @param oHeight 原始高度
     * @param limit 0:宽 1:高
     */
    public static void getWidthLimit(int oWidth, int oHeight, int[] limit){
        // Leaves an empty array untouched, so callers keep whatever values the array already held.
        if(ArrayUtils.isEmpty(limit)){
            return;
        }
        // Bounds are inclusive. For example, 900 stays 900, 1000 becomes 666, 1200×800 becomes
        // 600×400, and 3000×1500 becomes 1000×500.
        if(oWidth <= 900){
            limit[0] = oWidth;
            limit[1] = oHeight;
        }else if(oWidth <= 1000){
            limit[0] = (int) ((float)oWidth / 1.5f);
            limit[1] = (int) ((float)oHeight / 1.5f);
        }else if(oWidth <= 1500){
            limit[0] = (int) ((float)oWidth / 2f);
            limit[1] = (int) ((float)oHeight / 2f);
        }else if(oWidth <= 2000){
            limit[0] = (int) ((float)oWidth / 3f);
            limit[1] = (int) ((float)oHeight / 3f);
        }else if(oWidth <= 2500){
            limit[0] = (int) ((float)oWidth / 4f);
            limit[1] = (int) ((float)oHeight / 4f);
        }else {
            limit[0] = 1000;
            limit[1] = oHeight * 1000 / oWidth;
        }
    }

    /**
     * 判断服务是否已经存活
     * @return true 服务存活
     */
    public static boolean isGameServiceRun(){
        ActivityManager manager = (ActivityManager) ApplicationUtil.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 50 running services are checked, by exact class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {
            Log.d("GameItemUtil",service.service.getClassName());
            if("com.plugin.game.services.SeaJBSGameService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断脚本资源服务是否存活
     * @return true 存活
     */
    public static boolean isResourceServiceRun(){
        ActivityManager manager = (ActivityManager) ApplicationUtil.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {
            Log.d("GameItemUtil",service.service.getClassName());
            if("com.plugin.game.services.ScriptResLoadService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测服务是否重启
     */
    public static void isRestartGameService(Context context, String gameId){
        // Only writes a log line when the game service is not found among running services.
        if(!isGameServiceRun()){
            Log.d("GameItemUtil","game service is died! need reStart!!");
        }
    }

    public static String getImageUrl(String markType, String url){
        // No slash is added after the domain's game URL. For example, "img" and "a.png" give the
        // game URL followed by "public/img/a.png".
        return DomainUtil.currentDomain.getGameUrl() + "public/" + markType + "/" + url;
    }

    public static boolean isCharacterVisible(String character){
        if(TextUtils.isEmpty(character)){
            return false;
        }
        // Null, empty, "0" and the text "null" all count as not visible.
        return !"0".equals(character) && !"null".equals(character);
    }

    public static List<String> getHtmlAudio(String htmlString){
        if(TextUtils.isEmpty(htmlString)){
            return null;
        }
        Document document = Jsoup.parse(htmlString);
        Elements audioElement = document.select("audio");
        // Returns null when there are no audio tags, but an empty list when the tags exist without
        // a non-empty src.
        if(audioElement == null || audioElement.size() == 0) {
            Log.d("GameItemUtil","getHtmlAudio no audio");
            return null;
        }else {
            Log.d("GameItemUtil","getHtmlAudio1 " + audioElement.text());
            List<String> audioList = new ArrayList<>();
            for (Element element : audioElement) {
                String src = element.attributes().get("src");
                if (!TextUtils.isEmpty(src)) {
                    audioList.add(src);
                }
            }
        return audioList;
        }
    }

    public static String getTime(int mill) {
        int seconds = mill / 1000;
        StringBuilder min = new StringBuilder();
        min.append("");
        int hours = seconds / 3600;
        // The hour part appears only for an hour or more and is not padded. For example, 3725000
        // ms gives "1:02:05", and 65000 ms gives "01:05".
        if (hours >= 1) {
            min.append(hours).append(":");
            seconds = seconds - (hours * 3600);
        }
        int minutes = seconds / 60;
        if (minutes >= 10) {
            min.append(minutes);
        } else {
            min.append(0).append(minutes);
        }
        min.append(":");
        int second = seconds - (minutes * 60);
        if (second >= 10) {
            min.append(second);
        } else {
            min.append(0).append(second);
        }

        return min.toString();
    }

    public static String getPrice(double price){
        if(price == 0){
            return "0";
        }
        String p = String.valueOf(price);
        // Strips trailing zeros and then a bare dot. For example, 2.50 gives "2.5" and 3.0 gives
        // "3".
        while (p.endsWith("0") && p.contains(".")) {
            p = p.substring(0, p.length() - 1);
        }
        if(p.endsWith(".")){
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    public static int getWaitOverTime(long nowTime, long endTime){
        if (nowTime >= endTime) return 0;
        long diff = endTime - nowTime;
        long remainDay = diff % 86400000;
        int split = (int) (diff/ 86400000);
        // Rounds up to whole days. For example, 1.5 days gives 2, exactly one day gives 1, and an
        // end time that has already passed gives 0.
        if(remainDay != 0){
            split += 1;
        }
        return split;
    }

    public static int getRoomInfoPlayerSize(JSONObject jsonObject) {
        // Returns 0 unless code is 200 and both data and data.players are present.
        if (jsonObject.optInt("code") == 200) {
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj == null) {
                return 0;
            }
            JSONArray players = dataObj.optJSONArray("players");
            if (players == null) {
                return 0;
            }
            return players.length();
        } else {
            return 0;
        }
    }

    public static <T> String getListName(List<T> list, IListName<T> listName){
        if(ArrayUtils.isEmpty(list)){
            return "";
        }

        // An empty list or a null name getter gives "". Otherwise names are joined with "、".
        if(listName == null){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if(i > 0){
                builder.append("、");
            }
            builder.append(listName.getName(list.get(i)));
        }
        return builder.toString();
    }

}
