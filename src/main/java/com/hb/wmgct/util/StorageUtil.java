/*
 * Reports free space on external storage as text with two decimals, in KB, MB or GB depending on
 * size.
 */
package com.hb.wmgct.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {
    public static String getPhoneAvailableMemory() {
        //取得sdcard文件路径  
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // The product stays a long and is divided as an integer before becoming a double, so the
        // KB value is whole.
        double availableTotalSize = availableBlocks * blockSize/1024;
        String result;
        // Example: 2,000,000 free blocks of 4096 bytes give 8,000,000 KB, then 7812.5 MB, then
        // 7.63 GB, returned as "7.63GB".
        if(availableTotalSize > 1024)
        {
            availableTotalSize = availableTotalSize/1024;
            if(availableTotalSize>1024)
            {
                double size = availableTotalSize/1024;
                if ( size > 1)
                {
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    result = String.format("%.2f", size) + "GB";
                }else
                    result = String.format("%.2f", availableTotalSize) + "MB";
            }else
            {
                result = String.format("%.2f", availableTotalSize) + "MB";
            }
        }else
        {
            result = String.format("%.2f", availableTotalSize)+"KB";
        }
        return result;
    }
}
