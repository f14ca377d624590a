/*
 * Result that wraps a list of RecommendCourseModel entries.
 */
package com.hb.wmgct.net.model.question.real;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendingCommoditiesResultData {

    private List<RecommendCourseModel> recommendCourseList;

    /**
     * Stores an empty ArrayList when the field is null, so callers always receive the same
     * non-null list.
     */
    public List<RecommendCourseModel> getRecommendCourseList() {
        if(recommendCourseList == null){
            recommendCourseList = new ArrayList<>();
        }
        return recommendCourseList;
    }

    public void setRecommendCourseList(List<RecommendCourseModel> recommendCourseList) {
        this.recommendCourseList = recommendCourseList;
    }

}
