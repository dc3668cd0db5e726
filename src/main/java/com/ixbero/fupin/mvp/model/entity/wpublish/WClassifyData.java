/*
 * An id and name pair with getters only; the class never assigns either field.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish;

public class WClassifyData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
