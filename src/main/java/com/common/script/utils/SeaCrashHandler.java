/*
 * Process-wide handler for uncaught exceptions. init stores the context and the previous default
 * handler, then installs this singleton. On a crash it writes the stack trace and its cause chain
 * to a file under the app's files/crash directory, reports the exception through UMCrash, then
 * passes the crash on to the earlier handler. init must run before any crash arrives, since both
 * the file path and the forwarding depend on the fields it sets.
 */
package com.common.script.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.umcrash.UMCrash;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

public class SeaCrashHandler implements Thread.UncaughtExceptionHandler {

    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Supplies the files directory for the crash log; set in init.
     */
    private Context context;

    public static SeaCrashHandler getInstance() {
        return MyCrashHandlerInstance.instance;
    }

    public void init(Context context) {
        this.context = context;
        // Kept so the earlier handler still runs after logging and the crash continues through its
        // normal handling.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();//获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this);//设置该CrashHandler为程序的默认处理器
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        //收集异常
        e.printStackTrace(printWriter);
        // Each cause is printed in turn until getCause() returns null.
        Throwable throwable = e.getCause();
        while (throwable != null) {
            //不为空就一直打印输出
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        }
        //关闭写入流
        printWriter.close();
        //获取异常信息
        String result = stringWriter.toString();
        //保存本地
        saveLog(result);
        //友盟统计
        UMCrash.generateCustomLog(e, "crash");
        // Called last, so the log is written and reported before the earlier handler takes over.
        mDefaultHandler.uncaughtException(t, e);
    }

    //记录异常到本地存储
    public void saveLog(String log) {
        File sea = getSeaCrash();
        if (sea == null) {
            Log.d("SeaCrashHandler", "cache crash file create failed!");
            return;
        }
        try {
            // Opened in append mode; each entry is the trace followed by a line of asterisks
            // around DateUtil.getYMD of the current time.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(sea, true)));
            bufferedWriter.write(log);
            bufferedWriter.newLine();
            //加时间戳
            bufferedWriter.write("**************************" + DateUtil.getYMD(System.currentTimeMillis()) + "*****************************");
            bufferedWriter.newLine();
            bufferedWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //创建本地崩溃日志文件，已存在时返回null
    public File getSeaCrash() {
        File file;
        String path = context.getFilesDir().getPath();
        //文件夹
        File dir = new File(path, "crash");
        if (dir.exists() || dir.mkdirs()) {
            // The file name comes from DateUtil.getCrashYMD of the current time. If a file with
            // that name already exists the method returns null, so saveLog writes only when it can
            // create a new file.
            file = new File(dir, "seaScrip_" + DateUtil.getCrashYMD(System.currentTimeMillis()) + ".txt");
            if (file.exists()) {
                return null;
            } else {
                try {
                    file.createNewFile();
                    return file;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Also reached when the crash directory cannot be created or file creation throws.
        return null;
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialization ensures a single instance across threads.
     */
    private static final class MyCrashHandlerInstance {

        private static final SeaCrashHandler instance = new SeaCrashHandler();
    }
}
