/*
 * Sends each message to the Android log and also appends it, as a line "date      tag
 * message" with six-space gaps, to a file named Logs under hb/wmgct. Each logging method puts its
 * line on the shared logQueue and starts a new LogWriterThread whenever that thread's running flag
 * is false. writeLogToFile appends one line to the file and creates the file first if none has
 * been set up yet. setDebug(false) stops both the system log output and the file lines.
 */
package com.hb.common.android.util;

import android.os.Environment;
import android.util.Log;

import com.hb.common.android.file.FileUtils;
import com.hb.wmgct.util.LogWriterThread;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Logger {
    /**
     * Null until createFileForLogs runs; writeLogToFile calls that on first use, so no setup call
     * is needed before logging.
     */
    private static File logFile;
    // 支持日期转换
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 调试标记位
    private static boolean debugEnabled = true;

    /**
     * Lines wait here between a logging call and the writer thread; a concurrent queue lets any
     * thread offer lines without locking.
     */
    public static Queue<String> logQueue = new ConcurrentLinkedQueue<String>();

    /**
     * 创建用于保存日志的文件
     */
    public static void createFileForLogs() {

        String str_sd_card_root = "";
        // With external storage mounted the directory is <external root>/hb/wmgct; otherwise the
        // relative path hb/wmgct is used, which resolves against the process's working directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            str_sd_card_root = Environment.getExternalStorageDirectory() + File.separator + "hb"
                    + File.separator + "wmgct";
        } else {
            str_sd_card_root = "hb" + File.separator + "wmgct";
        }
        // Creates the directory and any missing parents, so createNewFile below has a parent to
        // create the file in.
        FileUtils.createDir(str_sd_card_root);
        String fileName = str_sd_card_root + File.separator + "Logs";

        try {
            logFile = new File(fileName);
            // A path that exists but is not a plain file also reaches createNewFile; an
            // IOException there is only printed and logFile stays set.
            if (!logFile.exists() || !logFile.isFile()) {
                logFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send a debug log message
     *
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public static void d(String tag, String msg) {
        // When debugging is off, nothing is written to the system log or the queue.
        if (debugEnabled) {
            Log.d(tag, msg);

            Date creatDate = new Date();// 获取当前时间
            String dateStr = formatDate(creatDate);// 获取当前系统时间
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(dateStr).append("      ");
            logBuilder.append(tag).append("      ");
            logBuilder.append(msg);
            // The line is only queued here; it reaches the file only if a LogWriterThread takes it
            // off the queue.
            logQueue.offer(logBuilder.toString());

            // Starts a writer only when the running flag reads false.
            if (!LogWriterThread.running) {
                LogWriterThread logWriterThread = new LogWriterThread();
                logWriterThread.start();
            }
        }
    }

    /**
     * Send an error log message
     *
     * @param tag
     * @param msg
     *            message
     */
    public static void e(String tag, String msg) {
        if (debugEnabled) {
            Log.e(tag, msg);

            Date creatDate = new Date();// 获取当前时间
            String dateStr = formatDate(creatDate);// 获取当前系统时间
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(dateStr).append("      ");
            logBuilder.append(tag).append("      ");
            logBuilder.append(msg);
            logQueue.offer(logBuilder.toString());

            if (!LogWriterThread.running) {
                LogWriterThread logWriterThread = new LogWriterThread();
                logWriterThread.start();
            }
        }
    }

    /**
     * Send an error log message with a throwable
     *
     * @param msg
     *            message
     * @param tr
     *            throwable
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (debugEnabled) {

            // The system log gets the full stack trace of tr.
            Log.e(tag, msg, tr);

            Date creatDate = new Date();// 获取当前时间
            String dateStr = formatDate(creatDate);// 获取当前系统时间
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(dateStr).append("      ");
            logBuilder.append(tag).append("      ");
            logBuilder.append(msg).append("      ");
            // Appending tr uses Throwable.toString, so the file line holds only the class name and
            // message, not the stack trace.
            logBuilder.append(tr);
            logQueue.offer(logBuilder.toString());

            if (!LogWriterThread.running) {
                LogWriterThread logWriterThread = new LogWriterThread();
                logWriterThread.start();
            }
        }
    }

    /**
     * Send an info log message
     *
     * @param msg
     *            message
     */
    public static void i(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, msg);

            Date creatDate = new Date();// 获取当前时间
            String dateStr = formatDate(creatDate);// 获取当前系统时间
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(dateStr).append("      ");
            logBuilder.append(tag).append("      ");
            logBuilder.append(msg);
            logQueue.offer(logBuilder.toString());

            if (!LogWriterThread.running) {
                LogWriterThread logWriterThread = new LogWriterThread();
                logWriterThread.start();
            }
        }
    }

    public static void setDebug(boolean b) {
        debugEnabled = b;
    }

    private static String formatDate(Date date) {
        // SimpleDateFormat keeps internal state while formatting, so calls from several logging
        // threads are made one at a time on the shared instance.
        synchronized (dateFormat) {
            return dateFormat.format(date);
        }
    }

    /**
     * Send a verbose log message
     *
     * @param tag
     * @param msg
     *            messages
     */
    public static void v(String tag, String msg) {
        if (debugEnabled) {
            Log.v(tag, msg);

            Date creatDate = new Date();// 获取当前时间
            String dateStr = formatDate(creatDate);// 获取当前系统时间
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(dateStr).append("      ");
            logBuilder.append(tag).append("      ");
            logBuilder.append(msg);
            logQueue.offer(logBuilder.toString());

            if (!LogWriterThread.running) {
                LogWriterThread logWriterThread = new LogWriterThread();
                logWriterThread.start();
            }
        }
    }

    /**
     * Send a warn log message
     *
     * @param msg
     *            message
     */
    public static void w(String tag, String msg) {
        if (debugEnabled) {
            Log.w(tag, msg);

            Date creatDate = new Date();// 获取当前时间
            String dateStr = formatDate(creatDate);// 获取当前系统时间
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(dateStr).append("      ");
            logBuilder.append(tag).append("      ");
            logBuilder.append(msg);
            logQueue.offer(logBuilder.toString());

            if (!LogWriterThread.running) {
                LogWriterThread logWriterThread = new LogWriterThread();
                logWriterThread.start();
            }
        }
    }

    public static void writeLogToFile(String log) {
        if (logFile == null) {
            createFileForLogs();
        }
        FileWriter fw = null;
        try {
            // The true argument opens the file in append mode, so earlier lines are kept.
            fw = new FileWriter(logFile, true);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(log);
            bw.newLine();
            bw.flush();
            // Closing the BufferedWriter also closes fw; the finally block closes fw when write or
            // flush throws before this point.
            bw.close();
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
