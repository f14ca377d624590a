/*
 * A lazily created singleton holds the login flag and platform settings. Static methods give the
 * main-thread Handler and the cache directory, and the instance method gives the server base
 * address.
 */
package com.hb.studycontrol;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

/**
 * 学习控件的全局设置。应用不做任何配置，所以默认值都在这里：学习平台6，不允许快进，
 * 文件缓存在外部存储的 HBStudyControl/file 目录下，学习平台地址与应用的后台相同
 * (系统属性 wmgct.server，"host:port")。
 */
public class StudyControl {

    private static StudyControl instance;
    private static Handler handler;

    private boolean logined = false;
    /**
     * There is no setter, so getIsForward always returns false.
     */
    private boolean isForward = false;
    /**
     * Type 6 is fixed here because no method replaces this model.
     */
    private BusinessPlatformModel businessPlatformModel = new BusinessPlatformModel(6);

    private StudyControl() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized StudyControl getInstance() {
        if (instance == null) {
            instance = new StudyControl();
        }
        return instance;
    }

    /**
     * 主线程的Handler
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            // Bound to the main looper, so posted work runs on the UI thread whichever thread
            // first asks for it.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 讲义和PDF课件的下载目录，以"/"结尾
     */
    public static String getFileCacheDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/HBStudyControl/file/";
    }

    /**
     * 学习平台地址，以"/"结尾；每次调用时读取，启动后设置的地址也生效
     */
    public String getServerHost() {
        // Spaces around the property value are trimmed before the scheme and the trailing slash
        // are added, and the default is used when the property is unset.
        return "http://" + System.getProperty("wmgct.server", "127.0.0.1:8080").trim() + "/";
    }

    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    /**
     * 是否允许快进到未看过的位置
     */
    public boolean getIsForward() {
        return isForward;
    }

    public BusinessPlatformModel getBusinessPlatformModel() {
        return businessPlatformModel;
    }

    /**
     * 学习平台类型(5或6)，决定进度管理器使用的协议
     */
    public int getStudyPlatformType() {
        return businessPlatformModel.getPlatformType();
    }
}
