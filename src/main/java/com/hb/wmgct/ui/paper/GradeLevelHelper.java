package com.hb.wmgct.ui.paper;

/**
 * 分数等级帮助类
 *
 */
public class GradeLevelHelper {

    /**
     * 获取分数等级
     *
     * @param examType     考试类型
     * @param examTypeMark 分数
     * @return 对应的等级
     */
    public static int getGradeLevel(int examType, float examTypeMark) {
        // Any mark outside the listed ranges, including an unknown exam type, stays at level 1.
        int examLevel = 1;
        switch (examType) {
            // A mark just above a band, such as 40.5, falls in the next band.
            case 1:
                if (examTypeMark >= 0 && examTypeMark <= 40) {
                    examLevel = 1;
                } else if (examTypeMark > 40 && examTypeMark <= 60) {
                    examLevel = 2;
                } else if (examTypeMark > 60 && examTypeMark <= 100) {
                    examLevel = 3;
                }
                break;
            // Type 2 has bands 0-120, above 120 to 180 and above 180 to 300.
            case 2:
                if (examTypeMark >= 0 && examTypeMark <= 120) {
                    examLevel = 1;
                } else if (examTypeMark > 120 && examTypeMark <= 180) {
                    examLevel = 2;
                } else if (examTypeMark > 180 && examTypeMark <= 300) {
                    examLevel = 3;
                }
                break;
            // Type 3 has bands 0-240, above 240 to 360 and above 360 to 600.
            case 3:
                if (examTypeMark >= 0 && examTypeMark <= 240) {
                    examLevel = 1;
                } else if (examTypeMark > 240 && examTypeMark <= 360) {
                    examLevel = 2;
                } else if (examTypeMark > 360 && examTypeMark <= 600) {
                    examLevel = 3;
                }
                break;
        }
        return examLevel;
    }

}
