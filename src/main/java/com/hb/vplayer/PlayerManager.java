/*
 * Reads the Baidu access and secret keys from the application's manifest metadata, passes them to
 * BVideoView and keeps them in static fields for getAK and getSK. BVideoView receives the keys
 * only through initManager, which then asks VersionManager for the CPU type and feature and gets
 * the answer through CpuTypeCallback. createVideoPlayer picks the concrete view class from an
 * integer type.
 */
package com.hb.vplayer;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.baidu.cyberplayer.core.BVideoView;
import com.baidu.cyberplayer.utils.VersionManager;
import com.hb.vplayer.baidu.HBVideoPlayerView_BD;
import com.hb.vplayer.li800.HBVideoPlayerView_800li;

/**
 * 
 * 视频播放器管理器，需要在manifest中配置AK和SK
 * <meta-data android:name="VIDEOPLAYER_AK" android:value="您的百度AK" />
 * <meta-data android:name="VIDEOPLAYER_SK" android:value="您的百度SK" />
 * 
 * 
 */
public class PlayerManager {
	
	private static Application application = null;
	/**
	 * Both keys start empty. initManager replaces them with the metadata values, which are null
	 * when an entry is missing.
	 */
	private static String accessKey = "";
	private static String secretKey = "";

	/**
	 * 创建一个视频播放控件(app需要配置参数<meta-data android:name="VIDEOPLAYER_AK" android:value="您的百度AK" />和<meta-data android:name="VIDEOPLAYER_SK" android:value="您的百度SK" /> BD播放器需要用到AK和SK)
	 * 
	 * @param playerType
	 *                 1: LI
	 *                 其他: BAIDU
	 *                 
	 * @param context
	 * @return
	 */
	public static HBVideoPlayerView createVideoPlayer(Context context,int playerType) {
		
		// Only 1 selects the 800li view; any other value, e.g. 0 or 2, yields the Baidu view.
		if(playerType==1){
			return new HBVideoPlayerView_800li(context);
		}else{
			return new HBVideoPlayerView_BD(context);
		}
		
	}
	public static String getAK(){
		return accessKey;
	}
	
	public static String getSK(){
		return secretKey;
	}
	
	public static void initManager(Application app) throws Exception{
		application = app;
		try {
			ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
			// With no metadata block the keys keep their earlier values, empty on a first call,
			// and the check below then throws.
			if (appInfo.metaData != null) {
				accessKey = appInfo.metaData.getString("VIDEOPLAYER_AK");
				secretKey = appInfo.metaData.getString("VIDEOPLAYER_SK");
				
				BVideoView.setAKSK(accessKey, secretKey);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package is only logged, so the keys keep their earlier values and the
			// check below still decides whether to throw.
			e.printStackTrace();
		}
		// Null or empty keys end initialization here, so the CPU query below runs only when both
		// keys are set.
		if(accessKey == null || "".equals(accessKey) || secretKey == null || "".equals(secretKey)){
			throw new Exception("VIDEOPLAYER_AK 或 VIDEOPLAYER_SK 没有配置");
		}
        
		VersionManager.getInstance().getCurrentSystemCpuTypeAndFeature(5000, accessKey, secretKey, new CpuTypeCallback());
		
	}
	
}
