/*
 * Binds account entries into rows showing a logo, name, description and a follow toggle, and turns
 * taps on the toggle into follow or unfollow requests by account id sent to an optional
 * SubscribeListener. The adapter does not change follow state on a tap. The caller reports the
 * outcome back through updateFollowState, which sets the flag on the matching entry, moves that
 * entry to the top when followed or to the end when unfollowed, and redraws the whole list.
 */
package com.ixbero.fupin.mvp.ui.user.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;

import java.util.Collections;
import java.util.List;

public class WSubscribeListAdapter extends BaseQuickAdapter<WAccountDetailData, BaseViewHolder> {
    private SubscribeListener subscribeListener;



    public WSubscribeListAdapter() {
        super(R.layout.wrecycer_item_pub_subscribe_my);
    }

    @Override
    protected void convert(BaseViewHolder helper, WAccountDetailData item) {
        bindAccount(helper, item);
    }

    
    protected void bindAccount(BaseViewHolder helper, final WAccountDetailData account) {
        ImageView imageView = helper.getView(R.id.list_item_img);
        ImageLoader.newBuilder(mContext).scaleType(1).load(account.getLogo()).into(imageView);
        TextView textView = helper.getView(R.id.list_item_title);
        textView.setText(account.getName());
        TextView textView1 = helper.getView(R.id.list_item_content);
        textView1.setText(account.getDescription());
        TextView textView2 = helper.getView(R.id.list_item_subscribe);
        // An isFollow of 0 gets the not-followed style. Any other value, not only 1, gets the
        // followed style.
        if (account.getIsFollow() == 0)//未关注
        {
            this.setSubscribeButton(textView2, R.string.publish_unsubscribe, R.color.unsubscribe_btn, R.drawable.wshape_publish_unsubscribe);
        } else {
            this.setSubscribeButton(textView2, R.string.publish_subscribed, R.color.white, R.drawable.wshape_publish_subscribed);
        }
        // The listener field and the entry's isFollow are both read at click time, not at bind
        // time. A listener set after rows are bound still receives clicks, and once
        // updateFollowState flips the flag, the same row sends the opposite request.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeListener != null) {
                    if (account.getIsFollow() == 0) {//未关注
                        subscribeListener.onSubscribe(account.getId());
                    } else {
                        subscribeListener.onUnsubscribe(account.getId());
                    }
                }
            }
        });
    }

    private void setSubscribeButton(TextView textView, int textResId, int textColorId, int backgroundResId) {
        textView.setText(mContext.getString(textResId));
        textView.setTextColor(ContextCompat.getColor(mContext, textColorId));
        textView.setBackgroundResource(backgroundResId);
    }

    public void setSubscribeListener(SubscribeListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    public interface SubscribeListener {
        void onSubscribe(String accountId);

        void onUnsubscribe(String accountId);
    }


    /**
     * Only the first entry whose id matches is changed. An empty id returns before any redraw, but
     * when nothing matches, notifyDataSetChanged still runs. Example with four entries [a,b,c,d]:
     * following c moves it to index 0, giving [c,a,b,d]; unfollowing b then moves it to index
     * size-1, giving [c,a,d,b].
     */
    public void updateFollowState(String accountId, boolean follow) {
        if (TextUtils.isEmpty(accountId)) return;
        int pos = -1;
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (mData.get(i) == null || !TextUtils.equals(mData.get(i).getId(), accountId))
                continue;
            pos = i;
            // The flag is set before the move, so the value travels with the object to its new
            // index.
            mData.get(i).setIsFollow(follow == true ? 1 : 0);
            if (follow) {
                moveItem(mData, pos, 0);
            } else {
                moveItem(mData, pos, size - 1);
            }

            // Stopping here matters because the list has just been reordered and the loop index no
            // longer points at the same entries.
            break;
        }
        notifyDataSetChanged();
    }

    /**
     * Moves one element by swapping neighbours one step at a time, which acts like a remove
     * followed by an insert. Every element between the two positions shifts one place toward
     * positionA. Equal positions leave the list unchanged.
     */
    private <T> void moveItem(List<T> list, int positionA, int positionB) {
        if (list == null) throw new IllegalStateException("The list can not be empty...");
        if (positionA < positionB)
            for (int i = positionA; i < positionB; i++)
                Collections.swap(list, i, i + 1);
        if (positionA > positionB)
            for (int i = positionA; i > positionB; i--)
                Collections.swap(list, i, i - 1);
    }
}
