/*
 * Base for server wrappers whose subclasses supply a RetrofitManager and a SeaService, with
 * helpers that turn JSON text into objects through DataConversion. getWorldPhone reads the
 * regions.json asset, joins its lines and parses the text into a WorldRegion.
 */
package com.service.access;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.common.script.utils.DataConversion;
import com.service.access.beans.WorldRegion;
import com.service.access.interfaces.SeaService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 公用Server
 */

public abstract class CommonServer {

    private static final String TAG = "CommonServer";
    /**
     * Not assigned in this class; subclasses provide their manager through getManager.
     */
    public RetrofitManager retrofitManager;

    protected abstract RetrofitManager getManager();

    public abstract SeaService getSeaService();

    /**
     * Returns null after logging when the asset cannot be opened or read, so callers must handle
     * null. Lines are joined without their line breaks, which leaves JSON meaning intact since
     * breaks between tokens are only whitespace.
     */
    public WorldRegion getWorldPhone(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // 获得AssetManager
        AssetManager am = context.getAssets();
        // 使用AssetManager打开assets目录下面的regions.json，获得输入流
        try {
            InputStream streamIs = am.open("regions.json");
            InputStreamReader streamReader = new InputStreamReader(streamIs);
            BufferedReader reader = new BufferedReader(streamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }

            reader.close();
            streamReader.close();
            streamIs.close();

            return conversionData(stringBuilder.toString(), WorldRegion.class);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * 数据初始化
     *
     * @param json 数据
     * @param type 解析类型
     * @return 实体类对象
     */
    public <T> T conversionData(String json, Class<T> type) {
        // Parsing is left to DataConversion; this and conListData only forward the JSON and target
        // class.
        return DataConversion.conversionData(json, type);
    }

    /**
     * 数据初始化
     *
     * @param json 数据
     * @param type 解析类型
     * @return 实体类对象列表
     */
    public <T> List<T> conListData(String json, Class<T> type) {
        return DataConversion.conListData(json, type);
    }

}
