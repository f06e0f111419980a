/*
 * Small file helpers: closeStream closes any Closeable, ignoring null and rethrowing an
 * IOException unchecked, and createFile creates a file or directory only when the path is absent.
 */
package com.common.script.utils;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * 关闭流
     *
     * @param closeable 实现了Closeable的流
     */
    public static void closeStream(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 创建文件或文件夹
     *
     * @param path  文件地址
     * @param isDir 是否为文件夹
     * @return bool
     */
    public static boolean createFile(String path, boolean isDir) {
        return createFile(new File(path), isDir);
    }

    /**
     * 创建文件或文件夹
     *
     * @param file  文件实体对象
     * @param isDir 是否为文件夹
     * @return bool
     */
    public static boolean createFile(File file, boolean isDir) {
        // An existing path returns true whether it is a file or a directory, regardless of isDir.
        if (!file.exists()) {
            try {
                if (isDir) {
                    return file.mkdirs();
                } else {
                    // createNewFile creates no parent directories; a missing parent raises an
                    // IOException, which is logged and reported as false.
                    return file.createNewFile();
                }
            } catch (IOException e) {
                Log.d("FileUtil", "createFile:" + e.getMessage());
                return false;
            }
        } else {
            return true;
        }
    }
}
