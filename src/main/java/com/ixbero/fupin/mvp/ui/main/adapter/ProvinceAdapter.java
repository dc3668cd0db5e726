/*
 * Shows a grid of province names and forwards taps to a listener whose interface is declared in
 * ProvinceAdapter2. onCreateViewHolder and onBindViewHolder only call the public createHolder and
 * bindHolder, so other code can build and bind the same cells. selectedIndex is set once in the
 * constructor and only read after that. It picks which cell is highlighted and is passed back to
 * the listener with every tap.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.core.WProvinceData;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {

    private Context context;
    private List<WProvinceData> provinces;
    /**
     * Index given to the constructor; bindHolder compares it only against zero.
     */
    private int selectedIndex = 0;
    private ProvinceAdapter2.OnItemClickListener listener;

    public ProvinceAdapter(Context context, List<WProvinceData> provinces,
                           int selectedIndex) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.provinces = provinces == null ? new ArrayList<WProvinceData>() : provinces;
        this.selectedIndex = selectedIndex;
    }

    @Override
    @NonNull
    public ProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    @NonNull
    public ProvinceViewHolder createHolder(@NonNull ViewGroup parent, int position) {
        // Inflating with a null parent means the layout parameters on the item's root are not
        // applied against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.wrecycer_item_province_grid_item, null);
        return new ProvinceViewHolder(itemView);
    }


    public void bindHolder(@NonNull ProvinceViewHolder holder, final int position) {

        //高亮
        if (position == 0
                && selectedIndex == 0) {
            holder.container.setBackgroundResource(R.drawable.wshape_province_selected);
            holder.provinceName.setTextColor(Color.WHITE);

        } else {
            holder.container.setBackgroundResource(R.drawable.wshape_province);
            holder.provinceName.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        }
        holder.provinceName.setText(provinces.get(position).getProvince());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so calling setListener after binding still
                // takes effect. With no listener, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(selectedIndex, position, provinces.get(position), v);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    public class ProvinceViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public TextView provinceName;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fl_province_container);
            provinceName = itemView.findViewById(R.id.tv_province);
        }
    }

    public ProvinceAdapter2.OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(ProvinceAdapter2.OnItemClickListener listener) {
        this.listener = listener;
    }
}
