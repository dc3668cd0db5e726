/*
 * Fills a two-type list with the user-center menu. The constructor registers two row layouts and
 * builds one MenuItem per title in a string array, taking the icon at the same index from a typed
 * array. Each row then shows that icon and title.
 */
package com.ixbero.fupin.mvp.ui.login.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.ui.login.bean.MenuItem;

public class WUserCenterAdapter extends BaseMultiItemQuickAdapter<MenuItem, BaseViewHolder> {

    private int selectedIndex;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MenuItem menuItem) {
        renderItem( baseViewHolder, menuItem);
    }


    public WUserCenterAdapter(Context mContext) {
        // No initial data is passed here; loadMenuItems fills the adapter's list right after the
        // layouts are registered.
        super(null);
        this.mContext = mContext;
        addItemType(0, R.layout.wlist_item_my_info_has_head);//我的信息
        addItemType(1, R.layout.wlist_item_my_info_no_head);//我的信息2
        loadMenuItems();
    }

    /**
     * 加载MenuItem
     */
    private void loadMenuItems() {
        mData.clear();
        String[] titles = mContext.getResources().getStringArray(R.array.wmy_infos_name);
        TypedArray icons = mContext.getResources().obtainTypedArray(R.array.wmy_infos_icon);
        MenuItem menuItem;
        for (int i = 0; i < titles.length; i++) {
            menuItem = new MenuItem();
            menuItem.setTitle(titles[i]);
            // If the icon array has no resource at index i, the default argument 0 is stored as
            // the icon.
            menuItem.setIcon(icons.getResourceId(i, 0));
            // Rows 0, 2 and 4 use the layout with a head (type 0); every other row uses the layout
            // without one (type 1).
            if(i==0||i==2||i==4){
                menuItem.setItemType(0);
            }else {
                menuItem.setItemType(1);
            }
            mData.add(menuItem);
        }
    }

    protected void renderItem(BaseViewHolder baseViewHolder, MenuItem menuItem) {
        ImageView menuIcon = baseViewHolder.getView(R.id.iv_user_item_icon);
        menuIcon.setImageResource(menuItem.getIcon());
        TextView menuTitle = baseViewHolder.getView(R.id.tv_user_item_name);
        menuTitle.setText(menuItem.getTitle());
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

}
