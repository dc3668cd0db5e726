/*
 * Wraps one mutable int value behind a getter and setter.
 */
package com.ixbero.fupin.holder;

public class IntHolder {
    /**
     * The only constructor assigns this field, so the initial 1 is always replaced.
     */
    int value = 1;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
