/*
 * A serializable value object for a tag, holding an id, a name, a checked flag and the numbers
 * sort, count, position and type. The two-argument constructor sets only id and name. The
 * no-argument constructor leaves every field at its Java default (0, false or null), and the
 * setters fill the fields later. There is no logic beyond the plain getters and setters.
 */
package com.ixbero.fupin.mvp.ui.widget.tag.model;

import java.io.Serializable;

public class TagInfo implements Serializable {
    /**
     * The fixed serialVersionUID keeps streams written before a compatible change to this class
     * readable afterwards, because Java would otherwise compute a new id from the class shape.
     */
    private static final long serialVersionUID = 2684657309332033242L;

    private int sort;
    private boolean checked;
    private int id;
    private int count;
    private int position;
    private String name;
    private int type;

    public TagInfo(){

    }

    public TagInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
