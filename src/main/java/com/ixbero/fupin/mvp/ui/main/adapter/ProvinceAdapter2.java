/*
 * Shows a province list in a RecyclerView whose first two rows can be nested three-column grids
 * and whose other rows are single text entries. getItemViewType picks the row kind from the
 * position and the entry's item type, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then either fills a fresh nested ProvinceAdapter with the entry's sub-list or
 * sets the province name. The single listener from setItemClickListener goes to every nested
 * adapter and every text row.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.mvp.model.entity.core.WProvinceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份列表适配器
 */

public class ProvinceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WProvinceData> provinces;
    /**
     * Grid gap in pixels, converted once from 10dp using the context's density; both grid holders
     * read it.
     */
    private int spacing;

    private OnItemClickListener itemClickListener;

    public ProvinceAdapter2(Context context, List<WProvinceData> provinces) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and the position lookups never see
        // null.
        this.provinces = null == provinces ? new ArrayList<>() : provinces;
        spacing = (int) ScreenUtils.dpToPx(context, 10);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is only possible at position 0 with item type 1, and type 2 only at position 1
        // with item type 2; every other case is a text row (3). For example, item types [1,2,2]
        // give view types 1,2,3, while [2,1] give 3,3.
        int result;
        if (position == 0 && provinces.get(position).getItemType() == 1) {
            result = 1;
        } else if (position == 1 && provinces.get(position).getItemType() == 2) {
            result = 2;
        } else {
            result = 3;
        }
        return result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // Types 1 and 2 share the grid layout and differ only in holder class; 3 and any other
        // value use the list layout.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.wrecycer_item_province_grid, parent, false);
                viewHolder = new RecyclerViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.wrecycer_item_province_grid, parent, false);
                viewHolder = new GridViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.wrecycer_item_province_list, parent, false);
                viewHolder = new ProvinceViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            // A new nested adapter is built on every bind, so a rebound grid row always carries
            // the current listener; the row position is passed along with the sub-list.
            ProvinceAdapter provinceAdapter = new ProvinceAdapter(context, provinces.get(position).getProvinceList(), position);
            provinceAdapter.setListener(itemClickListener);
            ((RecyclerViewHolder) holder).recyclerView.setAdapter(provinceAdapter);
        }
        if (holder instanceof GridViewHolder) {
            ProvinceAdapter provinceAdapter = new ProvinceAdapter(context, provinces.get(position).getProvinceList(), position);
            provinceAdapter.setListener(itemClickListener);
            ((GridViewHolder) holder).recyclerView.setAdapter(provinceAdapter);
        }
        if (holder instanceof ProvinceViewHolder) {
            ((ProvinceViewHolder) holder).nameText.setText(provinces.get(position).getProvince());
            ((ProvinceViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position, 0, provinces.get(position), v);
                }
            });
        }
    }

    public ProvinceAdapter2.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ProvinceAdapter2.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_province);
        }
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        /**
         * The layout manager and spacing decoration are set once per holder, not on each bind, so
         * a recycled holder does not collect extra decorations.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public GridViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Text rows always pass 0 as grodpPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int grodpPosition, Object item, View v);
    }

}
