/*
 * Small file-system helpers: one reports whether external storage is mounted, one builds a File
 * inside a directory after creating that directory, and one deletes a file only if it exists.
 */
package com.hb.wmgct.util;

import android.os.Environment;

import java.io.File;

/**
 * SD卡工具类
 */
public class SdcardUtils {

    /**
     * 是否有可写的SD卡（外部存储已挂载）
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 目录下的文件，目录不存在时先创建
     */
    public static File getFile(String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Only the path is built here. The file itself is not created.
        return new File(folder, name);
    }

    /**
     * 删除目录下的图片文件
     */
    public static void deleteLocalImage(String dir, String name) {
        File file = new File(dir, name);
        if (file.exists()) {
            file.delete();
        }
    }
}
