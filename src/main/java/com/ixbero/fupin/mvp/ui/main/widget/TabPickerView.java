/*
 * Channel picker view holding two four-column grids: subscribed channels on top and recommended
 * ones below. Both grids are backed by the lists of a TabPickerManager, which the adapters edit in
 * place. setTabPickerManager builds the adapters. Taps move channels between the two lists,
 * long-press drags reorder the subscribed list, and the done button toggles the subscribed
 * adapter's edit mode. Removals and moves keep currentIndex, the selected subscribed channel, in
 * step with the list, and the changes are reported to an OnTabPickingListener.
 */
package com.ixbero.fupin.mvp.ui.main.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;

import java.util.ArrayList;
import java.util.List;

public class TabPickerView extends FrameLayout {
    private RecyclerView activeRecycler;

    private RecyclerView inactiveRecycler;

    private NestedScrollView scrollView;

    private TextView doneView;
    private TextView operatorView;

    private ItemTouchHelper itemTouchHelper;

    private ChannelAdapter<ChannelAdapter.ChannelViewHolder> activeAdapter;
    private ChannelAdapter<ChannelAdapter.ChannelViewHolder> inactiveAdapter;

    private TabPickerManager tabPickerManager;

    /**
     * Position of the selected channel in the subscribed list; the remove and move handlers shift
     * it so it keeps naming the same channel where possible.
     */
    private int currentIndex = 0;

    private OnTabPickingListener onTabPickingListener;

    public TabPickerView(Context context) {
        this(context, null);
    }

    public TabPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without attaching, then added explicitly at the end of initView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_picker, this, false);

        activeRecycler = rootView.findViewById(R.id.view_recycler_active);
        inactiveRecycler = rootView.findViewById(R.id.view_recycler_inactive);
        scrollView = rootView.findViewById(R.id.view_scroller);
        doneView = (android.widget.TextView) rootView.findViewById(R.id.tv_done);
        operatorView = rootView.findViewById(R.id.tv_operator);

        // Acts as an edit/done toggle; only leaving edit mode through this button reports the
        // final lists via onChannelsChanged.
        doneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeAdapter == null) {
                    return;
                }

                if (!activeAdapter.isEditMode()) {
                    activeAdapter.enterEditMode();
                } else {
                    activeAdapter.exitEditMode();
                    if (onTabPickingListener != null) {
                        onTabPickingListener.onChannelsChanged(tabPickerManager.subscribedChannels, tabPickerManager.recommendedChannels);
                    }
                }
            }
        });

        addView(rootView);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Requires a manager and a currentIndex inside the subscribed list, since get throws for an
     * index outside it.
     */
    public void dispatchChannelChange() {
        if (onTabPickingListener != null && tabPickerManager != null) {
            onTabPickingListener.onChannelsChanged(tabPickerManager.subscribedChannels, tabPickerManager.recommendedChannels);
            onTabPickingListener.onChannelInserted(tabPickerManager.subscribedChannels.get(currentIndex), currentIndex);
        }
    }

    private void setupAdapters() {
        // Setup runs only while a recycler still lacks an adapter, so a later setTabPickerManager
        // call keeps the adapters on the first manager's lists.
        if (activeRecycler.getAdapter() == null || inactiveRecycler.getAdapter() == null) {
            if (tabPickerManager.subscribedChannels == null) {
                tabPickerManager.subscribedChannels = new ArrayList<>();
            }
            // The adapter holds the manager's list itself, so adds, removes and moves through the
            // adapter change the manager's subscribedChannels.
            activeAdapter = new ActiveChannelAdapter(this, tabPickerManager.subscribedChannels);
            activeAdapter.setAddListener(new ValueListener<Integer>() {
                @Override
                public void accept(Integer pos) {
                    // getAdapterPosition can return -1 while a layout is pending; such taps and
                    // stale positions are ignored.
                    if (pos < 0 || pos >= activeAdapter.getItemCount()) {
                        return;
                    }
                    TabPickerView.this.currentIndex = pos;
                    dispatchChannelChange();
                }
            });
            activeAdapter.setRemoveListener(new ValueListener<Integer>() {
                @Override
                public void accept(Integer pos) {

                    WxChannelData channel = activeAdapter.getChannel(pos);


                    // getChannel returns null for out-of-range positions, and fixed channels are
                    // never removed.
                    if (channel == null || channel.isFixed()) {
                        return;
                    }
                    // The size is taken before removal, so cnt - 1 is the index of the last item
                    // before it left the list.
                    int cnt = activeAdapter.getItemCount();
                    channel = activeAdapter.removeChannel(pos);
                    inactiveAdapter.addChannel(channel);

                    // Example: with five channels and currentIndex 4, removing position 4 (the
                    // last) moves the selection to 3. With currentIndex 3 and pos 1, the next
                    // branch drops it to 2 so it still names the same channel. Removing the
                    // selected channel when it is not last keeps the index, which then names the
                    // following channel.
                    if (currentIndex == pos) {
                        currentIndex = pos == cnt - 1 ? currentIndex - 1 : currentIndex;
                        // Refreshes the cell now at the selected index.
                        activeAdapter.notifyItemChanged(currentIndex);

                    } else if (currentIndex > pos) {
                        currentIndex--;
                        activeAdapter.notifyItemChanged(currentIndex);
                    }

                    if (onTabPickingListener != null) {
                        onTabPickingListener.onChannelRemoved(pos, channel);
                    }

                }
            });

            activeRecycler.setAdapter(activeAdapter);

            // Long-press drags are handled in the subscribed grid only; the recommended grid gets
            // no touch helper.
            ChannelAdapter.ItemDragCallback itemDragCallback = activeAdapter.createItemTouchCallback();
            itemTouchHelper = new ItemTouchHelper(itemDragCallback);
            itemTouchHelper.attachToRecyclerView(activeRecycler);
            activeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));

            if (tabPickerManager.recommendedChannels == null) {
                tabPickerManager.recommendedChannels = new ArrayList<>();
            }

            inactiveRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Like the subscribed adapter, this adapter edits the manager's recommendedChannels
            // list directly.
            inactiveAdapter = new InactiveChannelAdapter(this, tabPickerManager.recommendedChannels);
            inactiveAdapter.setAddListener(new ValueListener<Integer>() {
                @Override
                public void accept(Integer pos) {
                    if (pos < 0 || pos >= inactiveAdapter.getItemCount()) {
                        return;
                    }
                    // The channel is appended to the end of the subscribed list, so currentIndex
                    // needs no adjustment.
                    WxChannelData channel = inactiveAdapter.removeChannel(pos);
                    activeAdapter.addChannel(channel);

                    if (onTabPickingListener != null) {
                        onTabPickingListener.onChannelAdded(channel);
                    }

                }
            });
            inactiveRecycler.setAdapter(inactiveAdapter);
        }
    }

    /**
     * A null manager is ignored and the previous one is kept.
     */
    public void setTabPickerManager(TabPickerManager tabPickerManager) {
        if (tabPickerManager != null) {
            this.tabPickerManager = tabPickerManager;
            setupAdapters();
        }
    }

    public TabPickerManager getTabPickerManager() {
        return this.tabPickerManager;
    }

    public void setOnTabPickingListener(OnTabPickingListener onTabPickingListener) {
        this.onTabPickingListener = onTabPickingListener;
    }

    /**
     * Unlike the done button, this does not call onChannelsChanged; the return value tells the
     * caller whether edit mode was actually left.
     */
    public boolean exitEditMode() {
        if (activeAdapter != null && activeAdapter.isEditMode()) {
            activeAdapter.exitEditMode();
            return true;
        }
        return false;
    }

    /**
     * Base for both grids: keeps a channel list, an edit flag and the add and remove listeners,
     * and turns cell clicks into adapter positions. As an inner class, its edit-mode methods set
     * the outer view's done and operator labels, and its drag callback updates the outer
     * currentIndex.
     */
    abstract class ChannelAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        List<WxChannelData> channels;
        private boolean editMode = false;
        private ValueListener<Integer> addListener;
        private ValueListener<Integer> removeListener;
        /**
         * Optional hook that ActiveChannelAdapter calls at the end of each bind.
         */
        ValueListener<ChannelViewHolder> bindListener;

        ChannelAdapter(List<WxChannelData> channels) {
            this.channels = channels;
        }

        /**
         * The caller must pass a position inside the list; the list's remove throws otherwise.
         */
        WxChannelData removeChannel(int position) {
            WxChannelData channel = channels.remove(position);
            notifyItemRemoved(position);
            return channel;
        }

        /**
         * Appends, then notifies only the new last row.
         */
        void addChannel(WxChannelData channel) {
            channels.add(channel);
            notifyItemInserted(channels.size() - 1);
        }

        void insertChannel(WxChannelData channel, int pos) {
            channels.add(pos, channel);
            notifyItemInserted(pos);
        }

        WxChannelData getChannel(int pos) {
            if (pos < 0 || pos >= channels.size()) {
                return null;
            }
            return channels.get(pos);
        }

        
        /**
         * Both mode switches set the shared labels and then call notifyDataSetChanged, so every
         * cell is rebound with the visuals and click listener of the new mode.
         */
        void enterEditMode() {
            operatorView.setText(R.string.drag_sort);
            doneView.setText(R.string.done);
            editMode = true;
            notifyDataSetChanged();
        }
        
        void exitEditMode() {
            operatorView.setText(R.string.click_into_channel);
            doneView.setText(R.string.edit);
            editMode = false;
            notifyDataSetChanged();
        }

        boolean isEditMode() {
            return editMode;
        }

        private OnClickListener addClickListener;
        private OnClickListener removeClickListener;

        /**
         * Created once and shared by every holder; each holder is found through the tag set on its
         * frame, so one listener serves all positions.
         */
        View.OnClickListener getAddClickListener() {
            if (addClickListener == null) {
                addClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChannelViewHolder viewHolder = (ChannelViewHolder) view.getTag();
                        if (viewHolder != null && addListener != null) {
                            addListener.accept(viewHolder.getAdapterPosition());
                        }
                    }
                };
            }
            return addClickListener;
        }

        View.OnClickListener getRemoveClickListener() {
            if (removeClickListener == null) {
                removeClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChannelViewHolder viewHolder = (ChannelViewHolder) v.getTag();
                        if (viewHolder != null && removeListener != null) {
                            removeListener.accept(viewHolder.getAdapterPosition());
                        }
                    }
                };
            }
            return removeClickListener;
        }

        void setAddListener(ValueListener<Integer> addListener) {
            this.addListener = addListener;
        }

        void setRemoveListener(ValueListener<Integer> removeListener) {
            this.removeListener = removeListener;
        }

        ItemDragCallback createItemTouchCallback() {
            return new ItemDragCallback();
        }

        /**
         * The constructor tags the frame with the holder and installs the add listener;
         * ActiveChannelAdapter replaces that listener on each bind.
         */
        class ChannelViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            RelativeLayout frameLayout;
            android.widget.ImageView deleteFlag;

            ChannelViewHolder(View itemView) {
                super(itemView);
                this.frameLayout = itemView.findViewById(R.id.rl_channel_frame);
                this.nameView = itemView.findViewById(R.id.tv_channel_content);
                this.deleteFlag = itemView.findViewById(R.id.iv_channel_delete_flag);
                // Two states: the first matches when the view is not activated and gives
                // text_black; the empty second set matches everything else, that is activated,
                // giving the red colour.
                nameView.setTextColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_activated},
                        new int[0]
                },            //(-state_activated)
                        new int[]{getContext().getResources().getColor(R.color.text_black),
                                getContext().getResources().getColor(R.color.wx_main_red_txt_color)
                        })
                );
                frameLayout.setTag(this);
                frameLayout.setOnClickListener(getAddClickListener()); // the two listener can be changed


            }
        }

        class ItemDragCallback extends ItemTouchHelper.Callback {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int index = viewHolder.getAdapterPosition();
                // Position 0, fixed channels and out-of-range positions get no drag flags, so they
                // never start a drag; swiping is off for every cell.
                final int dragFlags = (index > 0 && index < channels.size() && !channels.get(index).isFixed())
                        ? ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        : 0;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder tarHolder) {
                int srcIndex = srcHolder.getAdapterPosition();
                int tarIndex = tarHolder.getAdapterPosition();

                // No move is made onto a fixed channel or onto the same position, but true is
                // still returned.
                if (srcIndex == tarIndex || channels.get(tarIndex).isFixed()) {
                    return true;
                }

                // Removing and then inserting places the dragged channel at tarIndex and shifts
                // the items in between by one.
                WxChannelData channel = channels.remove(srcIndex);
                channels.add(tarIndex, channel);

                // Example with srcIndex 1 and tarIndex 3: a selection at 1 follows to 3, one at 3
                // moves to 2, and one at 2 shifts back to 1. Moving up with srcIndex 3 and
                // tarIndex 1 shifts selections at 1 or 2 forward by one.
                if (currentIndex == srcIndex) {
                    currentIndex = tarIndex;
                } else if (currentIndex == tarIndex) {
                    currentIndex = srcIndex > tarIndex ? currentIndex + 1 : currentIndex - 1;
                } else if (tarIndex <= currentIndex && currentIndex < srcIndex) {
                    currentIndex++;
                } else if (srcIndex < currentIndex && currentIndex < tarIndex) {
                    currentIndex--;

                }

                // Notified after the list change so RecyclerView animates the single move.
                notifyItemMoved(srcIndex, tarIndex);


                if (onTabPickingListener != null) {
                    onTabPickingListener.onChannelMoved(srcIndex, tarIndex);
                }

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return super.isLongPressDragEnabled();
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Selecting a cell for a drag switches into edit mode if it is not already on.
                if (!isEditMode()) {
                    enterEditMode();
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }
        }

    }

    public static abstract class TabPickerManager {

        public TabPickerManager() {
            // Both factories are called from this constructor, before any subclass field
            // initializers run, so their implementations cannot rely on the subclass's own fields.
            subscribedChannels = createSubscribedChannels();
            recommendedChannels = createRecommendedChannels();
        }

        public List<WxChannelData> subscribedChannels;
        public List<WxChannelData> recommendedChannels;

        public abstract List<WxChannelData> createSubscribedChannels();

        public abstract List<WxChannelData> createRecommendedChannels();

        public List<WxChannelData> getSubscribedChannels() {
            return subscribedChannels;
        }

        public List<WxChannelData> getRecommendedChannels() {
            return recommendedChannels;
        }

    }

    public interface OnTabPickingListener {

        void onChannelAdded(WxChannelData channel);

        void onChannelRemoved(int index, WxChannelData channel);

        void onChannelInserted(WxChannelData channel, int position);

        void onChannelMoved(int fromPos, int tarPos);

        void onChannelsChanged(List<WxChannelData> subscribedChannels, List<WxChannelData> recommendedChannels);

        boolean canExitEditing();
    }

    /**
     * Single-method callback used for tap positions and the bind hook.
     */
    public interface ValueListener<T> {
        void accept(T input);
    }
}
