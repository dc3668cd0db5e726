/*
 * Declares a Dagger component pairing EighthModule with the AppComponent dependency; it declares
 * no injection or provision methods, so callers can obtain nothing through it.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.EighthModule;

import dagger.Component;

@Component(modules = EighthModule.class, dependencies = AppComponent.class)
@PerComponent
public interface SettingsComponent {
}
