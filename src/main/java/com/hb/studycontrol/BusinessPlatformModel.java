/*
 * Holds the study platform type that StudyControl reports through getStudyPlatformType.
 */
package com.hb.studycontrol;

/**
 * 学习进度上报所用的业务平台信息
 */
public class BusinessPlatformModel {

    private int platformType;

    public BusinessPlatformModel(int platformType) {
        this.platformType = platformType;
    }

    public int getPlatformType() {
        return platformType;
    }
}
