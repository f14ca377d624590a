/*
 * Wraps the list of course catalog entries.
 */
package com.hb.wmgct.net.model.store;

import java.util.ArrayList;
import java.util.List;

public class GetProduceCourseCatalogResultData {
    private List<ProduceCourseCatalogModel> coursePackageList;

    public List<ProduceCourseCatalogModel> getCoursePackageList() {
        // When unset, a fresh empty list is returned but not stored, so items added to it are not
        // kept here.
        return coursePackageList == null ? new ArrayList<ProduceCourseCatalogModel>() : coursePackageList;
    }

    public void setCoursePackageList(List<ProduceCourseCatalogModel> coursePackageList) {
        this.coursePackageList = coursePackageList;
    }
}
