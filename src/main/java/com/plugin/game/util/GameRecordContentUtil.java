/*
 * Saves game records as text files in a "gameRecords" folder under the app's internal files
 * directory. Writes run on a `ThreadManager` background task and reads run on the calling thread.
 * A `getCacheRecord` call made right after `cacheRecord` may therefore not see the new content
 * yet. Failures are only logged, and reads return null when the folder or file is missing or
 * reading fails.
 */
package com.plugin.game.util;

import android.util.Log;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ThreadManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 记录工具类
 */
public class GameRecordContentUtil {

    private static final String TAG = "GameRecordContentUtil";
    private static final String RECORD_D = "gameRecords";

    /**
     * 缓存游戏记录
     * @param recordsName   缓存记录名称
     * @param recordsContent    记录内容
     */
    public static void cacheRecord(String recordsName, String recordsContent){
        ThreadManager.getInstance().addTask(() -> {
            String path = ApplicationUtil.getInstance().getContext().getFilesDir().getPath();
            File gameRecord = new File(path, RECORD_D);
            // The folder is created on the first write. If `mkdirs` fails, the record is dropped
            // with a log line.
            if(gameRecord.exists()){
                writeContent(gameRecord, recordsName, recordsContent);
            }else {
                if(gameRecord.mkdirs()) {
                    writeContent(gameRecord, recordsName, recordsContent);
                }else {
                    Log.d(TAG,"缓存游戏记录失败:" + recordsName);
                }
            }
        });
    }

    private static void writeContent(File parent, String name, String content){
        File recordFile = new File(parent,name);
        // Deleting first means the new content replaces the whole old file.
        if(recordFile.exists()){
            recordFile.delete();
        }
        BufferedWriter writer;
        try {
            // If `createNewFile` returns false, nothing is written and nothing is logged.
            if(recordFile.createNewFile()) {
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(recordFile)));
                writer.write(content, 0, content.length());
                writer.flush();
                writer.close();
            }
        } catch (IOException e) {
            Log.d(TAG,"创建缓存游戏记录文件失败:" + name);
        }
    }

    /**
     * 获取缓存记录内容
     * @param recordsName   缓存记录名称
     * @return  记录内容
     */
    public static String getCacheRecord(String recordsName){
        String path = ApplicationUtil.getInstance().getContext().getFilesDir().getPath();
        File gameRecord = new File(path, RECORD_D);
        if(gameRecord.exists() && gameRecord.isDirectory()){
            File recordFile = new File(gameRecord,recordsName);
            if(recordFile.exists() && !recordFile.isDirectory()){
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(recordFile)));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // `readLine` strips line breaks and nothing adds them back, so stored
                        // "a\nb" is returned as "ab".
                        stringBuilder.append(line);
                    }
                    reader.close();
                    return stringBuilder.toString();
                } catch (IOException e) {
                    return null;
                }
            }
            return null;
        }else {
            return null;
        }
    }


}
