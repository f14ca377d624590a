/*
 * Holds the latest-version record that the update check parses from JSON through these setters.
 * PgyUpdateManager reports a newer version only when verCode is greater than the installed
 * versionCode.
 */
package com.hb.update.net.model;

import java.io.Serializable;

/**
 * The latest version as the update server describes it, the same JSON that b00li.update.Update
 * reads: {"verCode":"N","name":"x.y","hashCode":"md5 of the apk","fileSize":n,"installer":"apk url"}.
 */
public class UpdateResponseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int verCode;
	private String name;
	/**
	 * This field is a string holding the installer's MD5. It is unrelated to Object.hashCode(),
	 * which this class does not override.
	 */
	private String hashCode;
	private long fileSize;
	private String installer;

	public int getVerCode() {
		return verCode;
	}

	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHashCode() {
		return hashCode;
	}

	public void setHashCode(String hashCode) {
		this.hashCode = hashCode;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getInstaller() {
		return installer;
	}

	public void setInstaller(String installer) {
		this.installer = installer;
	}
}
