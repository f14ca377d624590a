/*
 * ActiveAndroid model for table T_ACCOUNT holding one account's login, profile, school and level
 * data. Each field maps to a column of the same name, and the class holds only plain getters and
 * setters with no validation, defaults or conversion, so whatever a caller sets is what save()
 * writes.
 */
package com.hb.wmgct.sqlite.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "T_ACCOUNT")
public class DBAccount extends Model {
	@Column(name = "account")
	private String account;

	@Column(name = "password")
	private String password;

	/**
	 * accountType, sex, registerType, userLevel and selfTestingState are int codes whose meanings
	 * are not defined in this class; unset, they default to 0.
	 */
	@Column(name = "accountType")
	private int accountType;

	@Column(name = "displayPhotoUrl")
	private String displayPhotoUrl;

	/**
	 * userId is a String here, matching the userId columns of DBActionLog and DBDownloadCourse.
	 */
	@Column(name = "userId")
	private String userId;

	@Column(name = "name")
	private String name;

	@Column(name = "sex")
	private int sex;

	@Column(name = "telNumber")
	private String telNumber;

	/**
	 * Kept as raw JSON text; nothing in this class parses it.
	 */
	@Column(name = "thirdPartyInfoJson")
	private String thirdPartyInfoJson;

	@Column(name = "registerType")
	private int registerType;

	@Column(name = "schoolId")
	private String schoolId;

	@Column(name = "schoolName")
	private String schoolName;

	/**
	 * Stored as a bare int year; 0 when never set.
	 */
	@Column(name = "admissionYear")
	private int admissionYear;

	@Column(name = "graduateSchool")
	private String graduateSchool;

	@Column(name = "userLevel")
	private int userLevel;

	/**
	 * A double column, unlike the other numeric fields, which are ints.
	 */
	@Column(name = "abilityValue")
	private double abilityValue;

	@Column(name = "selfTestingState")
	private int selfTestingState;

	/**
	 * The accessors below only copy values; they neither read nor write the database, which
	 * happens through the inherited save().
	 */
	public double getAbilityValue() {
		return abilityValue;
	}

	public String getAccount() {
		return account;
	}

	public int getAccountType() {
		return accountType;
	}

	public int getAdmissionYear() {
		return admissionYear;
	}

	public String getDisplayPhotoUrl() {
		return displayPhotoUrl;
	}

	public String getGraduateSchool() {
		return graduateSchool;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public int getRegisterType() {
		return registerType;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public int getSelfTestingState() {
		return selfTestingState;
	}

	public int getSex() {
		return sex;
	}

	public String getTelNumber() {
		return telNumber;
	}

	public String getThirdPartyInfoJson() {
		return thirdPartyInfoJson;
	}

	public String getUserId() {
		return userId;
	}

	public int getUserLevel() {
		return userLevel;
	}

	public void setAbilityValue(double abilityValue) {
		this.abilityValue = abilityValue;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public void setAdmissionYear(int admissionYear) {
		this.admissionYear = admissionYear;
	}

	public void setDisplayPhotoUrl(String displayPhotoUrl) {
		this.displayPhotoUrl = displayPhotoUrl;
	}

	public void setGraduateSchool(String graduateSchool) {
		this.graduateSchool = graduateSchool;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRegisterType(int registerType) {
		this.registerType = registerType;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setSelfTestingState(int selfTestingState) {
		this.selfTestingState = selfTestingState;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setTelNumber(String telNumber) {
		this.telNumber = telNumber;
	}

	public void setThirdPartyInfoJson(String thirdPartyInfoJson) {
		this.thirdPartyInfoJson = thirdPartyInfoJson;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}
}
