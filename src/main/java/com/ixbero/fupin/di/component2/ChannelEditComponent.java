package com.ixbero.fupin.di.component2;

import a.d_2;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixbero.fupin.di.module2.ListModule;
import com.ixbero.fupin.mvp.ui.main.activity.WChannelEditActivity;

@d_2(a = ListModule.class, b = AppComponent.class)
@ActivityScope
public interface ChannelEditComponent {/*提供了两个依赖注入来源，分别是ListModule和AppComponent.class  */

   void injectChannelEdit(WChannelEditActivity channelEditActivity);

}
