/*
 * A payment option made of an int image value and a name, both stored and returned unchanged.
 */
package com.hb.wmgct.net.model.order;

public class PayModeModel {

    private int payImage;
    private String payName;

    public int getPayImage() {
        return payImage;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayImage(int payImage) {
        this.payImage = payImage;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
