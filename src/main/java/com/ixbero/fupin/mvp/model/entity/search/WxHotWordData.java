/*
 * One hot search word, a single string value with a getter only.
 */
package com.ixbero.fupin.mvp.model.entity.search;

public class WxHotWordData {

    private String value;

    public String getValue() {
        return value;
    }
}
