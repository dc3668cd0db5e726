/*
 * Abstract serializable push message that subclasses build from parsed payloads.
 * GetuiIntentService reads its content, title, image URL and dialog and big-picture flags to
 * choose how to show it. Serializable lets the item travel as an Intent extra.
 */
package com.dravator.xinhuasdk.push;

import java.io.Serializable;

/**
 * 推送消息的实体类
 */
public abstract class PushItem2 implements Serializable {

    /**
     * @return 推送消息的正文，必须字段
     */
    public abstract String getContent();

    /**
     * @return 要显示在右侧的图片链接
     */
    public abstract String getImageUrl();

    public abstract int getNewsType();

    /**
     * @return 推送消息的标题，非必须字段
     */
    public abstract String getTitle();

    public abstract boolean isMulti();

    public abstract boolean isNewsNotification();

    /**
     * @return 是否显示大图
     */
    public abstract boolean isShowBigPictrue();

    /**
     * 是否禁用系统通知，禁用后，个推推送的消息会通过能弹出窗口的方式展示出来。
     * 为了防止通知太多，您也可以根据具体情况改写本方法。例如，只在收到某种类型的推送消息时弹出窗口
     *
     * @return true表示打开个推弹出窗口
     */
    public abstract boolean isShowGetuiDialog();

}
