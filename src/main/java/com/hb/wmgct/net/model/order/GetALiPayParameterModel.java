/*
 * Carries an Alipay parameter string together with a nullable existInUserRepository flag.
 */
package com.hb.wmgct.net.model.order;

public class GetALiPayParameterModel {

    private String alipayParameter;
    /**
     * A Boolean wrapper, so it stays null until set, and unboxing it into a boolean while null
     * throws NullPointerException.
     */
    private Boolean existInUserRepository;

    public String getAlipayParameter() {
        return alipayParameter;
    }

    public Boolean getExistInUserRepository() {
        return existInUserRepository;
    }

    public void setAlipayParameter(String alipayParameter) {
        this.alipayParameter = alipayParameter;
    }

    public void setExistInUserRepository(Boolean existInUserRepository) {
        this.existInUserRepository = existInUserRepository;
    }
}
