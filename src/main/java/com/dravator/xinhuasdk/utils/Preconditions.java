/*
 * A null check that throws a NullPointerException with no message, and otherwise returns its
 * argument so it can be used inline.
 */
package com.dravator.xinhuasdk.utils;

/**
 * Argument checks.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
