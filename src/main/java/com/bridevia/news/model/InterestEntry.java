/*
 * Pairs an interest's display name with its code in a Serializable bean, with no checks on either
 * value.
 */
package com.bridevia.news.model;

import java.io.Serializable;

public class InterestEntry implements Serializable{
    private String interestName;
    private String code;

    public String getCode() {
        return code;
    }

    public String getInterestName() {
        return interestName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }
}
