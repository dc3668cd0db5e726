/*
 * Lists accounts, each row showing a logo, name, description and a follow button styled by the
 * account's isFollow flag. Taps on the button go to an optional FollowListener, which receives the
 * account id and should send the follow or unfollow request. After a request succeeds, the caller
 * reports it through updateFollowState, which updates the flag and moves the row to the top or the
 * bottom. A tap reads the flag when it happens, so it always matches the latest update.
 */
package com.ixbero.fupin.mvp.ui.wpublish.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;

import java.util.Collections;
import java.util.List;

/**
 * 所有账号 及我的订阅
 */
public class WAccountsAdapter extends BaseQuickAdapter {
    /**
     * The callback receives only the account id; the adapter does not change its own data until
     * updateFollowState is called.
     */
    public interface FollowListener{
         void subscribe(String accountId);
         void unsubscribe(String accountId);
    }
    private FollowListener followListener;

    public WAccountsAdapter( ) {
        super(R.layout.wrecycer_item_pub_subscribe_all);
    }

    /**
     * Lets a caller supply another row layout, which must still contain the view ids that
     * bindAccount looks up.
     */
    public WAccountsAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        WAccountDetailData item1= (WAccountDetailData) item;
        bindAccount(helper,item1);
    }

    protected void bindAccount(BaseViewHolder helper, final WAccountDetailData item){
        ImageView img=helper.getView(R.id.list_item_img);
        ImageLoader.newBuilder(mContext)
                .crop()
                .scaleType(1)
                .load(item.getLogo())
                .into(img);

        TextView tv_account=helper.getView(R.id.list_item_title);
        tv_account.setText(item.getName());
        TextView tv_des=helper.getView(R.id.list_item_content);
        tv_des.setText(item.getDescription());

        TextView tv_subscribe=helper.getView(R.id.list_item_subscribe);
        // Only 0 counts as not followed. Any other value shows the followed style and makes a tap
        // send an unfollow.
        if (item.getIsFollow()==0){
            setSubscribeButton(tv_subscribe,R.string.publish_unsubscribe,R.color.unsubscribe_btn,R.drawable.wshape_publish_unsubscribe);
        }else{
            setSubscribeButton(tv_subscribe,R.string.publish_subscribed,R.color.white,R.drawable.wshape_publish_subscribed);
        }
        // With no listener set, taps do nothing.
        tv_subscribe.setOnClickListener(v->{
                if (followListener!=null){
                    if (item.getIsFollow()==0){
                        followListener.subscribe(item.getId());
                    }else{
                        followListener.unsubscribe(item.getId());
                    }
                }
        });
    }

    private void setSubscribeButton(TextView tv, int stringId, int colorId, int bgId){
        tv.setText(mContext.getString(stringId));
        tv.setTextColor(ContextCompat.getColor(mContext,colorId));
        tv.setBackgroundResource(bgId);
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    /**
     * Matches on account id, updates the first matching row and stops. An empty id does nothing. A
     * missing id still triggers a full redraw. For example, following C in [A,B,C] gives [C,A,B],
     * and unfollowing A in [A,B,C] gives [B,C,A].
     */
    public void updateFollowState(String accountId,boolean isSubscribe){
        if (!TextUtils.isEmpty(accountId)){
            // len is read once; moveItem only reorders, so the size does not change during the
            // loop.
            int len=mData.size();
            for (int i=0;i<len;i++){
                if (mData.get(i)!=null&&TextUtils.equals(((WAccountDetailData) mData.get(i)).getId(),accountId)){
                    ((WAccountDetailData) mData.get(i)).setIsFollow(isSubscribe?1:0);
                    if (isSubscribe){
                        //关注放在第一位
                        moveItem(mData,i,0);
                    }else{
                        //取消关注  放在末尾
                        moveItem(mData,i,len-1);
                    }
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Moves one element by repeated neighbor swaps, so the others keep their relative order.
     * Moving index 0 to index 2 in [A,B,C] gives [B,C,A]. Equal indexes leave the list unchanged.
     */
    private <T> void moveItem(List<T> list, int fromIndex, int toIndex) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }

        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                Collections.swap(list, i, i + 1);
            }
        }

        if (fromIndex > toIndex) {
            for (int i = fromIndex; i > toIndex; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }
}
