/*
 * Declares a Dagger component under the PerComponent scope whose only method injects a
 * WProvincePickerActivity that the caller passes in.
 */
package com.ixbero.fupin.di.component2;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module2.DetailModule;
import com.ixbero.fupin.mvp.ui.main.activity.WProvincePickerActivity;

@Component(modules = DetailModule.class, dependencies = AppComponent.class)
@PerComponent
public interface ProvincePickerComponent {/*提供了两个依赖注入来源，分别是DetailModule和AppComponent.class  */

    void injectProvincePicker(WProvincePickerActivity provincePickerActivity);

}
