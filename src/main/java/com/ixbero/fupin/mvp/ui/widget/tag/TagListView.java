/*
 * Rebuilds its children from a list of TagInfo. Each entry becomes a TagView with a fixed text
 * size and padding, and carries its TagInfo as the view tag. This view is the click listener for
 * every tag: it reads that tag back and passes it to OnTagClickListener. A text colour set here
 * applies both to tags already shown and to tags added later.
 */
package com.ixbero.fupin.mvp.ui.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixbero.fupin.mvp.ui.widget.tag.model.TagInfo;

import java.util.List;

/**
 * A flow of tags, one TagView per TagInfo showing its name. Tapping a tag hands the view and its
 * TagInfo to the OnTagClickListener.
 */
public class TagListView extends FlowLayout implements View.OnClickListener {

    private OnTagClickListener mOnTagClickListener;
    /**
     * A colour value (not a resource id, despite the setter's name); 0 leaves the TagView's own
     * text colour.
     */
    private int mTagViewTextColor;

    public TagListView(Context context) {
        super(context);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * @param color a colour value, e.g. from getResources().getColor(..)
     */
    public void setTagViewTextColorRes(int color) {
        mTagViewTextColor = color;
        // Existing tags are recoloured here, and addTag reads the stored value for tags created
        // afterwards. So this call and setTags can come in either order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                ((TagView) child).setTextColor(color);
            }
        }
    }

    /**
     * Replaces all tags; null or an empty list leaves no tags.
     */
    public void setTags(List<TagInfo> tags) {
        // Old tags are removed first, so repeated calls replace the tags rather than append to
        // them.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (TagInfo tag : tags) {
            addTag(tag);
        }
    }

    private void addTag(TagInfo tag) {
        TagView tagView = new TagView(getContext());
        tagView.setText(tag.getName());
        // The TagInfo travels on the view, so onClick can hand it back without a lookup.
        tagView.setTag(tag);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (mTagViewTextColor != 0) {
            tagView.setTextColor(mTagViewTextColor);
        }
        // Padding is given in dp and converted to pixels; at density 2.0, 12 dp gives 24 px and 5
        // dp gives 10 px.
        int horizontal = dp(12);
        int vertical = dp(5);
        tagView.setPadding(horizontal, vertical, horizontal, vertical);
        tagView.setOnClickListener(this);
        addView(tagView);
    }

    @Override
    public void onClick(View v) {
        if (mOnTagClickListener != null && v instanceof TagView && v.getTag() instanceof TagInfo) {
            mOnTagClickListener.onTagClick((TagView) v, (TagInfo) v.getTag());
        }
    }

    private int dp(float value) {
        // applyDimension returns a float, which the cast truncates. At density 1.5, 5 dp is 7.5
        // and becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, TagInfo tag);
    }
}
