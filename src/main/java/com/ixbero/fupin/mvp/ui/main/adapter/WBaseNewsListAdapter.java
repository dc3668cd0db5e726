/*
 * Abstract base for multi-layout news lists. The constructor links each numeric item type to a row
 * layout, and bindItem routes each WNewsAllTypeData by its getItemType to one abstract bind method
 * per kind, which subclasses implement. The adapter starts with no data and stores the screen
 * width in pixels for subclasses to use.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;

public abstract class WBaseNewsListAdapter extends BaseMultiItemQuickAdapter<WNewsAllTypeData, BaseViewHolder> {

    protected int screenWidth;

    public WBaseNewsListAdapter(Context mContext) {
        // Passing null starts the adapter without a data list.
        super(null);
        this.mContext = mContext;
        // The screen width is computed only once, here in the constructor.
        screenWidth = (int) ScreenUtils.getScreenWidth(this.mContext);
        // Registered types are 1 to 6, 8, 9 and 12. Each must match a value returned by
        // getItemType and a case in bindItem.
        addItemType(1, R.layout.wrecycer_item_news_txt);
        addItemType(2, R.layout.wrecycer_item_news_img_txt);
        addItemType(3, R.layout.wrecycer_item_news_img_big);
        addItemType(4, R.layout.wrecycer_item_news_img_three);
        addItemType(5, R.layout.wrecycer_item_news_img_four);
        addItemType(6, R.layout.wrecycer_item_news_video);
        addItemType(8, R.layout.wrecycer_item_news_live);
        addItemType(9, R.layout.wrecycer_item_news_outlink);
        addItemType(12, R.layout.wrecycer_item_news_banner);
    }


    @Override
    protected void convert(BaseViewHolder helper, WNewsAllTypeData item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, WNewsAllTypeData item) {
        switch (item.getItemType()) {
            case 1:
                bindTextItem(helper, item);
                break;
            case 2:
                bindImageTextItem(helper, item);
                break;
            case 3:
                bindBigImageItem(helper, item);
                break;
            case 4:
                bindThreeImageItem(helper, item);
                break;
            case 5:
                bindFourImageItem(helper, item);
                break;
            case 6:
                bindVideoItem(helper, item);
                break;
            case 8:
                bindLiveItem(helper, item);
                break;
            case 9:
                bindOutLinkItem(helper, item);
                break;
            case 12:
                bindBannerItem(helper, item);
                break;
            // Any type without its own case, for example 7, is bound as an image-text item.
            default:
                bindImageTextItem(helper, item);
                break;
        }
    }

    /**
     * 纯文字新闻
     */
    protected abstract void bindTextItem(BaseViewHolder helper, WNewsAllTypeData item);

    /**
     * 图文新闻
     */
    protected abstract void bindImageTextItem(BaseViewHolder helper, WNewsAllTypeData item);

    /**
     * 大图 新闻
     */
    protected abstract void bindBigImageItem(BaseViewHolder helper, WNewsAllTypeData item);


    /**
     * 三组图新闻
     */
    protected abstract void bindThreeImageItem(BaseViewHolder helper, WNewsAllTypeData item);

    /**
     * 四组图新闻
     */
    protected abstract void bindFourImageItem(BaseViewHolder helper, WNewsAllTypeData item);

    /**
     * 视频新闻
     */
    protected abstract void bindVideoItem(BaseViewHolder helper, WNewsAllTypeData item);

    /**
     * 直播
     */
    protected abstract void bindLiveItem(BaseViewHolder helper, WNewsAllTypeData item);

    /**
     * 外链
     */
    protected abstract void bindOutLinkItem(BaseViewHolder helper, WNewsAllTypeData item);

    /**
     * Banner
     */
    protected abstract void bindBannerItem(BaseViewHolder helper, WNewsAllTypeData item);
}
