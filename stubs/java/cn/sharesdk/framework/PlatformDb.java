/* Stand-in for ShareSDK's PlatformDb (sign-in/share service): the authorisation a platform holds for its user. */
package cn.sharesdk.framework;

public class PlatformDb {

	private final String platformName;
	private String token;
	private String userId;
	private String userName;
	private String userIcon;
	private String userGender;
	private long expiresIn;
	private long expiresTime;

	PlatformDb(String platformName) {
		this.platformName = platformName;
	}

	/** The platform's name (the spelling is the one the callers use). */
	public String getPlatformNname() {
		return platformName;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	/** "m", "f" or null. */
	public String getUserGender() {
		return userGender;
	}

	/** Seconds the token stays valid. */
	public long getExpiresIn() {
		return expiresIn;
	}

	/** When the token runs out, in milliseconds since the epoch. */
	public long getExpiresTime() {
		return expiresTime;
	}

	void fill(String token, String userId, String userName, String userIcon, String userGender, long expiresIn) {
		this.token = token;
		this.userId = userId;
		this.userName = userName;
		this.userIcon = userIcon;
		this.userGender = userGender;
		this.expiresIn = expiresIn;
		this.expiresTime = System.currentTimeMillis() + expiresIn * 1000L;
	}
}
