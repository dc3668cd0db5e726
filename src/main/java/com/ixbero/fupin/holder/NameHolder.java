/*
 * Wraps one mutable name string; the field is package-private, so code in the same package can
 * bypass the accessors.
 */
package com.ixbero.fupin.holder;

public class NameHolder {

    String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
