/*
 * Header view wrapping an image carousel. showBanners fills it with banner items and controls its
 * visibility and auto-scrolling. configureBanner sizes the carousel and insets its pager by a
 * fraction of the screen width. The last list shown is kept for getDataList.
 */
package com.ixbero.fupin.mvp.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.ui.main.widget.transformer.ScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class WRecyclerViewHeader extends LinearLayout {

    private ConvenientBanner banner;

    private Context context;

    private int screenWidth;

    /**
     * Number of pages kept alive on each side of the current one.
     */
    private final int offscreenPageLimit = 3;

    private float defaultRatio = 0.5f;
    /**
     * Last non-empty list passed to showBanners, or the list set through setDataList; starts
     * empty.
     */
    private List<WxCycleBannerData> bannerData;

    private float heightRatio = 1.0f;

    public WRecyclerViewHeader(Context context) {
        this(context, null);
    }

    public WRecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        bannerData = new ArrayList<>();

        this.context = context;

        initView();

    }

    private void initView() {

        screenWidth = (int) ScreenUtils.getScreenWidth(context);

        LayoutInflater.from(context).inflate(R.layout.t_header_recommend, this, true);

        banner = (ConvenientBanner) findViewById(R.id.t_header_rat_banner);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void showBanners(List<WxCycleBannerData> data) {
        // Null and empty input both hide the carousel and leave bannerData as it was.
        if (data != null) {
            if (data.size() == 0) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                bannerData = data;
                // Auto-scroll is stopped before the pages are replaced and restarted every 3000 ms
                // only when there is more than one page.
                banner.stopTurning();
                banner.setPages(new CBViewHolderCreator<WxCycleBannerHolder>() {
                            @Override
                            public WxCycleBannerHolder createHolder() {
                                return new WxCycleBannerHolder();
                            }
                        },
                        data)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator_gray_dot, R.drawable.ic_page_indicator_blue_dot})
                        .setPointViewVisible(false);

                banner.notifyDataSetChanged();

                if (data.size() > 1) {
                    banner.startTurning(3_000L);
                }
            }

        } else {
            banner.setVisibility(View.GONE);
        }


    }

    public void configureBanner(int pageMargin, float ratio) {
        banner.getLayoutParams().width = screenWidth;
        // Height is half the ratio times the screen width: with a 1080 px screen and ratio 0.9 it
        // is 486 px.
        banner.getLayoutParams().height = (int) (screenWidth * (ratio / 2));

        CBLoopViewPager viewPager = banner.getViewPager();

        this.heightRatio = ratio;
        viewPager.setPageMargin(pageMargin);

        // The pager is inset by the remaining fraction of the screen width, split evenly: ratio
        // 0.9 on 1080 px gives about 108 px, which is 54 on each side.
        int margin = (int) (ScreenUtils.getScreenWidth(getContext()) * (1f - ratio));
        // Assumes the pager sits in a RelativeLayout; the cast throws otherwise.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();

        lp.leftMargin = margin / 2;
        lp.rightMargin = margin / 2;
        viewPager.setLayoutParams(lp);
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.setPageTransformer(true, new ScalePageTransformer(1.0f));

    }


    public boolean isAutoTurning() {
        return banner.isTurning();
    }

    public void startAutoTurning() {
        // Uses the same 3000 ms period as showBanners.
        banner.startTurning(3_000L);
    }

    public void stopAutoTurning() {
        banner.stopTurning();
    }

    public List<WxCycleBannerData> getDataList() {
        return bannerData;
    }

    /**
     * Only replaces the stored list; the carousel keeps its pages until showBanners is called.
     */
    public void setDataList(List<WxCycleBannerData> dataList) {
        this.bannerData = dataList;
    }


}
