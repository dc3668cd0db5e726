/*
 * Pages a list of image URLs as zoomable PhotoViews, one page per URL. instantiateItem builds a
 * new view, adds it to the container and returns that same view as the page key. isViewFromObject
 * then matches views to keys by identity, and destroyItem removes the view again. getCount follows
 * the list size, so a changed list only shows after notifyDataSetChanged, which setImageUrls
 * calls.
 */
package com.ixbero.fupin.mvp.ui.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Starts empty, so the one-argument constructor gives zero pages. The two-argument constructor
     * keeps the caller's list object itself, so later edits to that list change what is paged.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private Context context;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public PhotoPagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    /**
     * No views are reused: each call builds a new PhotoView and starts a new image load. For
     * example, position 2 loads imageUrls.get(2), and a position beyond the list throws
     * IndexOutOfBoundsException.
     */
    public View createPage(ViewGroup parent, int position) {
        PhotoView photoView = new PhotoView(parent.getContext());
        ImageLoader.newBuilder(context)
                .placeholder(R.drawable.wbg_common_default_16_9_rect)
                .load(imageUrls.get(position)).into(photoView);
        // The page must be added to the container here, because the pager only gets back the key
        // and does not add the view itself.
        parent.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by createPage is the view itself, so identity is enough to match them.
        return view == object;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        // Null is ignored and the current pages stay. The list the adapter already holds is kept
        // as it is, since clearing it would empty the source too.
        if (imageUrls != null) {
            if (imageUrls != this.imageUrls) {
                this.imageUrls.clear();
                this.imageUrls.addAll(imageUrls);
            }
            notifyDataSetChanged();
        }
    }
}
