/*
 * Wraps one mutable label string, given by the constructor and replaceable through its setter;
 * null is not rejected.
 */
package com.ixbero.fupin.holder;

public class LabelHolder {

    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
