package com.hb.wmgct;

import com.hb.wmgct.net.model.studyplan.GetStudyPlanResultData;
import com.hb.wmgct.net.model.user.UserModel;

/**
 * 应用全局配置及当前会话（登录用户、学习计划）
 * <p>
 * The backend address is ONE setting: the Java system property {@code wmgct.server}, given as
 * "host:port" (default "127.0.0.1:8080"). getServerHost() and the CAS values (serverDomain,
 * serverPort, ssoHost, ssoPort) and videoStreamUrl are all made from it. It is read when this class
 * loads and again in WmgctApplication.onCreate, so a start or a test that sets the property before
 * the app starts points the app at that server.
 */
public class AppConfig {

	/** Name of the system property that holds the backend "host:port". */
	private static final String SERVER_PROPERTY = "wmgct.server";
	private static final String DEFAULT_SERVER = "127.0.0.1:8080";

	private static AppConfig instance;

	/** 蒲公英(更新检查) App Key */
	public static String appKey = "";
	/** fir.im Token(更新检查) */
	public static String firToken = "";
	/** 调试版本：在线参数未给出isShowLog时决定是否输出日志 */
	public static boolean isDebugBuild = false;

	/** CAS登录: 业务服务器域名, e.g. "127.0.0.1" */
	public static String serverDomain;
	/** CAS登录: 业务服务器端口, e.g. ":8080" */
	public static String serverPort;
	/** CAS登录: 认证服务器地址(含协议), e.g. "http://127.0.0.1" */
	public static String ssoHost;
	/** CAS登录: 认证服务器端口, e.g. ":8080" */
	public static String ssoPort;
	/** 视频流地址(离线下载时作为Referer) */
	public static String videoStreamUrl;

	private static String serverHost;

	static {
		loadServerSetting();
	}

	/** 本地保存密码加密用的种子 */
	public String secretSalt = "com.hb.wmgct.account";

	private UserModel currentUser = new UserModel();
	private boolean userLogin = false;
	private boolean launcherLogin = false;
	private GetStudyPlanResultData studyPlan = new GetStudyPlanResultData();

	private AppConfig() {
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * Reads the {@code wmgct.server} property ("host:port") and sets every address from it.
	 */
	static void loadServerSetting() {
		String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER).trim();
		int colon = server.lastIndexOf(':');
		String host = colon < 0 ? server : server.substring(0, colon);
		String port = colon < 0 ? "" : server.substring(colon);
		serverDomain = host;
		serverPort = port;
		ssoHost = "http://" + host;
		ssoPort = port;
		serverHost = "http://" + host + port + "/";
		videoStreamUrl = serverHost;
	}

	/**
	 * 业务服务器地址，以"/"结尾（接口路径不以"/"开头）
	 */
	public String getServerHost() {
		return serverHost;
	}

	/**
	 * 当前用户，未登录时为空的UserModel（不会返回null）
	 */
	public UserModel getCurrentUser() {
		if (currentUser == null) {
			currentUser = new UserModel();
		}
		return currentUser;
	}

	public void setCurrentUser(UserModel user) {
		this.currentUser = user;
	}

	public boolean isUserLogin() {
		return userLogin;
	}

	public void setUserLogin(boolean login) {
		this.userLogin = login;
	}

	/**
	 * Used by the base classes when they restore a saved state; the type has no other meaning here.
	 */
	public void setUserLogin(boolean login, int type) {
		setUserLogin(login);
	}

	/**
	 * 当前学习计划，没有时为空的GetStudyPlanResultData（不会返回null）
	 */
	public GetStudyPlanResultData getStudyPlan() {
		if (studyPlan == null) {
			studyPlan = new GetStudyPlanResultData();
		}
		return studyPlan;
	}

	public void setStudyPlan(GetStudyPlanResultData plan) {
		this.studyPlan = plan;
	}

	/**
	 * 是否由登录失效跳转到登录界面
	 */
	public void setLauncherLogin(boolean launcherLogin) {
		this.launcherLogin = launcherLogin;
	}
}
