/*
 * Shows hot search words as a ranked list, numbering each row from its adapter position and
 * colouring the top three ranks differently.
 */
package com.ixbero.fupin.mvp.ui.search.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;

/**
 * 搜索关键词列表的item
 */
public class WxSearchItemAdapter extends BaseQuickAdapter<WxHotWordData, BaseViewHolder> {
    
    private int rank = 0;//排名
    
    @Override
    public void convert(BaseViewHolder helper, WxHotWordData item) {
        bindHotWord(helper,item);
    }
    
    public WxSearchItemAdapter() {
        super(R.layout.wx_recycle_item_hot_words);
    }
    
    public void bindHotWord(BaseViewHolder helper, WxHotWordData item) {
        TextView tvSeq =helper.getView(R.id.tv_hot_rank_seq);
        // Rank is position plus one, so position 0 shows "1." in the rank-one colour; this local
        // shadows the field of the same name.
        int rank = helper.getAdapterPosition()+1;
        tvSeq.setText(rank + ".");
        tvSeq.setTextColor(rankColor(rank));
        TextView tvContent =helper.getView(R.id.tv_hot_content);
        tvContent.setText(item.getValue());
    }
    
    /**
     * Ranks 1 to 3 each map to their own colour resource; every other rank, 4 and above, uses the
     * plain black text colour.
     */
    private int rankColor(int rank) {
        if(rank == 1) return mContext.getResources().getColor(R.color.wx_hotword_rank1_color);
        if(rank == 2) return mContext.getResources().getColor(R.color.wx_hotword_rank2_color);
        if(rank == 3) return mContext.getResources().getColor(R.color.wx_hotword_rank3_color);
        return mContext.getResources().getColor(R.color.text_black);//其它
    }
}
