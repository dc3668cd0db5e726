package com.ixbero.fupin.di.component2;

import a.d_2;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module2.DetailModule;
import com.ixbero.fupin.mvp.ui.main.activity.WProvincePickerActivity;

@d_2(a = DetailModule.class, b = AppComponent.class)
@PerComponent
public interface ProvincePickerComponent {/*提供了两个依赖注入来源，分别是DetailModule和AppComponent.class  */

    void injectProvincePicker(WProvincePickerActivity provincePickerActivity);

}
