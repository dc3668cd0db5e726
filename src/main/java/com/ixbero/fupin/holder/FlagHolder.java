/*
 * Wraps one mutable boolean flag, given at construction and changeable later through its setter.
 */
package com.ixbero.fupin.holder;

public class FlagHolder {

    boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
