/*
 * Declares a Dagger component under the PerComponent scope whose single method injects a
 * WChannelEditActivity that the caller has already created.
 */
package com.ixbero.fupin.di.component2;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module2.ListModule;
import com.ixbero.fupin.mvp.ui.main.activity.WChannelEditActivity;

@Component(modules = ListModule.class, dependencies = AppComponent.class)
@PerComponent
public interface ChannelEditComponent {/*提供了两个依赖注入来源，分别是ListModule和AppComponent.class  */

   void injectChannelEdit(WChannelEditActivity channelEditActivity);

}
