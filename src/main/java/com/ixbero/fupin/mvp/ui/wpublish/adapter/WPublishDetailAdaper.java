/*
 * Shows an account's news list, picking a row layout from each item's item type: text only, image
 * with text, big image, three images, or a date header. bindItem dispatches to a binder per type.
 * Each binder sets the title and images, then picks a container background from the item's
 * position within its date group and its isEnd flag. The list screen fills those two fields before
 * adding rows, so a group's first and last rows get rounded tops and bottoms.
 */
package com.ixbero.fupin.mvp.ui.wpublish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.wpublish.WPublishNewsListItemData;

/**
 *政务号 资讯列表数据适配器
 */
public class WPublishDetailAdaper extends BaseMultiItemQuickAdapter {
    /**
     * Each constant is registered with a layout in the constructor. An item's getItemType value
     * must equal one of them for its layout to be found.
     */
    public static final int ITEM_TYPE_TEXT =24;//文本  只显示标题
    public static final int ITEM_TYPE_IMGTEXT =21;//图文
    public static final int ITEM_TYPE_BIGIMG =22; //大图 标题+大图
    public static final int ITEM_TYPE_3IMGS =23;  //三张图  标题+三张小图
    public static final int ITEM_TYPE_TIME =25; //时间头

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        WPublishNewsListItemData newsItem=(WPublishNewsListItemData)item;
        bindItem(helper,newsItem);
    }

    public WPublishDetailAdaper() {
        // Starts with no data. Rows arrive later through replaceData or addData from the list
        // screen.
        super(null);
        addItemType(ITEM_TYPE_TEXT, R.layout.wrecycer_item_pub_txt);
        addItemType(ITEM_TYPE_IMGTEXT, R.layout.wrecycer_item_pub_img_txt);
        addItemType(ITEM_TYPE_BIGIMG, R.layout.wrecycer_item_pub_img_big);
        addItemType(ITEM_TYPE_3IMGS, R.layout.wrecycer_item_pub_img_three);
        addItemType(ITEM_TYPE_TIME, R.layout.wrecycer_item_pub_time);
    }

    protected void bindItem(BaseViewHolder helper, WPublishNewsListItemData item){
        // Any unlisted type falls back to the text binder, which needs only a title view, a
        // container and a divider line.
        switch (item.getItemType()) {
            case WPublishDetailAdaper.ITEM_TYPE_TEXT:
                bindText(helper,item);
                break;
            case WPublishDetailAdaper.ITEM_TYPE_IMGTEXT:
                bindImageText(helper,item);
                break;
            case WPublishDetailAdaper.ITEM_TYPE_BIGIMG:
                bindBigImage(helper,item);
                break;
            case WPublishDetailAdaper.ITEM_TYPE_3IMGS:
                bindThreeImages(helper,item);
                break;
            case WPublishDetailAdaper.ITEM_TYPE_TIME:
                bindTime(helper,item);
                break;
            default:
                bindText(helper,item);
                break;
        }
    }


    private void bindTime(BaseViewHolder helper, WPublishNewsListItemData item){
        // Header rows carry only the date string, set on them when the list screen builds each
        // group.
        TextView  tv_time=helper.getView(R.id.list_item_time);
        tv_time.setText(item.getPublishTimeStr());

    }

    private void bindText(BaseViewHolder helper, WPublishNewsListItemData item){
        TextView tv_title=helper.getView(R.id.list_item_title);
        tv_title.setText(item.getTitle());
        View container=helper.getView(R.id.list_item_container);
        View line=helper.getView(R.id.list_item_line);
        // The four conditions exclude one another, so exactly one background applies. A group of 3
        // gets top, none, bottom; a single-item group (position 0 and isEnd) gets all corners
        // rounded.
        if (item.isEnd&&item.position==0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_all);
        }
        if (!item.isEnd&&item.position==0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_top);
        }
        if (!item.isEnd&&item.position!=0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_none);
        }
        // The divider is hidden only for the last row of a group that has more than one row.
        if (item.isEnd&&item.position!=0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_bottom);
            line.setVisibility(View.GONE);
        }
    }

    private void bindThreeImages(BaseViewHolder helper, WPublishNewsListItemData item){
        TextView tv_title=helper.getView(R.id.list_item_title);
        tv_title.setText(item.getTitle());
        ImageView img1=helper.getView(R.id.list_item_threeimage_image1);
        ImageView img2=helper.getView(R.id.list_item_threeimage_image2);
        ImageView img3=helper.getView(R.id.list_item_threeimage_image3);
        // The three cells load in the same way, each with the 3:2 placeholder and a 3-pixel corner
        // radius.
        ImageLoader.newBuilder(mContext)
                .placeholder(R.drawable.wbg_common_default_3_2)
                .cornerRadius(3)
                .scaleType(1)
                .load(item.getmCoverImg1())
                .into(img1);
        ImageLoader.newBuilder(mContext)
                .placeholder(R.drawable.wbg_common_default_3_2)
                .cornerRadius(3)
                .scaleType(1)
                .load(item.getmCoverImg2())
                .into(img2);
        ImageLoader.newBuilder(mContext)
                .placeholder(R.drawable.wbg_common_default_3_2)
                .cornerRadius(3)
                .scaleType(1)
                .load(item.getmCoverImg3())
                .into(img3);
        // Same background rule as the text row, with the divider again hidden only on the last row
        // of a multi-row group.
        View container=helper.getView(R.id.list_item_container);
        View line=helper.getView(R.id.list_item_line);
        if (item.isEnd&&item.position==0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_all);
        }
        if (!item.isEnd&&item.position==0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_top);
        }
        if (!item.isEnd&&item.position!=0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_none);
        }
        if (item.isEnd&&item.position!=0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_bottom);
            line.setVisibility(View.GONE);
        }
    }
    private void bindBigImage(BaseViewHolder helper, WPublishNewsListItemData item){
        TextView tv_title=helper.getView(R.id.list_item_title);
        tv_title.setText(item.getTitle());
        ImageView img=helper.getView(R.id.list_item_img);
        // Uses a 2:1 placeholder with no corner radius, unlike the smaller image layouts.
        ImageLoader.newBuilder(mContext)
                .placeholder(R.drawable.wbg_common_default_2_1_rect)
                .scaleType(1)
                .load(item.getmCoverImg())
                .into(img);
        // Applies the corner background rule only, without a divider line.
        View container=helper.getView(R.id.list_item_container);
        if (item.isEnd&&item.position==0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_all);
        }
        if (!item.isEnd&&item.position==0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_top);
        }
        if (!item.isEnd&&item.position!=0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_none);
        }
        if (item.isEnd&&item.position!=0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_bottom);
        }
    }

    private void bindImageText(BaseViewHolder helper, WPublishNewsListItemData item){
        TextView tv_title=helper.getView(R.id.list_item_title);
        tv_title.setText(item.getTitle());
        ImageView img=helper.getView(R.id.list_item_img);
        // Uses a square placeholder with a 3-pixel corner radius for the thumbnail beside the
        // title.
        ImageLoader.newBuilder(mContext)
                .placeholder(R.drawable.wbg_common_default_1_1)
                .cornerRadius(3)
                .scaleType(1)
                .load(item.getmCoverImg())
                .into(img);

        // Same corner and divider rule as the text and three-image rows.
        View container=helper.getView(R.id.list_item_container);
        View line=helper.getView(R.id.list_item_line);
        if (item.isEnd&&item.position==0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_all);
        }
        if (!item.isEnd&&item.position==0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_top);
        }
        if (!item.isEnd&&item.position!=0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_none);
        }
        if (item.isEnd&&item.position!=0){
            container.setBackgroundResource(R.drawable.wshape_publish_item_radius_bottom);
            line.setVisibility(View.GONE);
        }
    }
}
