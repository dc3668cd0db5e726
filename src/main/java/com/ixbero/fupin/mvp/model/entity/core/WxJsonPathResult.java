/*
 * Wraps a list of WNewsAllTypeData named contents, which stays null until assigned from outside.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import java.util.List;

public class WxJsonPathResult {

    private List<WNewsAllTypeData> contents;

    public List<WNewsAllTypeData> getContents() {
        return contents;
    }
}
