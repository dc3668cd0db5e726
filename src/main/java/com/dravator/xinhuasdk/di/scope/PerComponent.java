package com.dravator.xinhuasdk.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The scope of a screen component: one instance per component of each binding marked with it.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface PerComponent {
}
