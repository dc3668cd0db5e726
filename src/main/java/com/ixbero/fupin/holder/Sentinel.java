/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ixbero.fupin.holder;

public class Sentinel {
}
