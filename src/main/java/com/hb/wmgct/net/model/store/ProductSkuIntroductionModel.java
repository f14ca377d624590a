/*
 * One introduction item for a product SKU, made of a text content and a picture path, both stored
 * as given; ProductSkuModel holds a list of these.
 */
package com.hb.wmgct.net.model.store;

import java.io.Serializable;

public class ProductSkuIntroductionModel implements Serializable {
    private String content;
    private String introductionPicPath;

    public String getContent() {
        return content;
    }

    public String getIntroductionPicPath() {
        return introductionPicPath;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntroductionPicPath(String introductionPicPath) {
        this.introductionPicPath = introductionPicPath;
    }
}
