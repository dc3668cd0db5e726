/*
 * Public id, boolean state and int count, read and written directly with no accessors.
 */
package com.ixbero.fupin.mvp.model.entity.json;

public class LoveData {

    public String id;
    public boolean state;
    public int count;
}
