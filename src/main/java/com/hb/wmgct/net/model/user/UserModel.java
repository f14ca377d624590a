/*
 * Serializable user profile with identity, school, contact and level fields, all plain getters and
 * setters. The one computed value is the level's display name, read from an Android string-array
 * resource through the application context.
 */
package com.hb.wmgct.net.model.user;

import com.hb.wmgct.R;
import com.hb.wmgct.WmgctApplication;

import java.io.Serializable;

public class UserModel implements Serializable {

    private String userId;
    private String account;
	private String displayPhotoUrl;// 照片
	private String name;//用户名
	/**
	 * The sex, register type and self-testing state fields are int codes with no validation or
	 * named constants here.
	 */
	private int sex;//性别
	private String schoolName;//学校名称
	private String schoolId;//学校id
	private int admissionYear;//入学年份
	/**
	 * Stored as a double exactly as set; no range is enforced.
	 */
	private double abilityValue;//能力值
	private String graduateSchool;//毕业学校
	private String telNumber;//报考手机号
	private int registerType;// 注册用户类型
	private int selfTestingState;//是否完成自测
	private int userLevel;//用户等级
	
	public double getAbilityValue() {
		return abilityValue;
	}
	public String getAccount() {
		return account;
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
	public String getUserId() {
		return userId;
	}
	public int getUserLevel() {
		return userLevel;
	}
	/**
	 * Uses userLevel as a zero-based index into the grade_item array, e.g. level 2 with five
	 * entries returns the third entry, while level 5 or -1 returns the fixed text 未知.
	 */
	public String getUserLevelName() {
		// Reads the array on every call through the application-wide context, so the name follows
		// the device's current resource configuration.
		String[] grades = WmgctApplication.getContext().getResources().getStringArray(R.array.grade_item);
		// Guards the index bounds before reading the array, so an unexpected level never throws.
		if (grades == null || this.getUserLevel() < 0 || this.getUserLevel() >= grades.length) {
			return "未知";
		}
		return grades[this.getUserLevel()];
	}
	public void setAbilityValue(double abilityValue) {
		this.abilityValue = abilityValue;
	}
    public void setAccount(String account) {
        this.account = account;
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
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

}
