/*
 * Wraps one mutable text string, given at construction and replaceable through its setter.
 */
package com.ixbero.fupin.holder;

public class TitleHolder {

    private String text;

    public TitleHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
