/*
 * A text view for tags that, from every constructor, clears its text and uses the tag_bg drawable
 * as its background, and holds a flag for whether it may be checked.
 */
package com.ixbero.fupin.mvp.ui.widget.tag;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pdmi.zgfp.R;

public class TagView extends AppCompatTextView {
    // 选择样式
    private boolean checkEnabled = true;

    public TagView(Context context) {
        super(context);
        initView();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        initView();
    }

    /**
     * Runs after the superclass has applied XML attributes, so any text or background given in XML
     * is replaced here.
     */
    private void initView() {
        setText("");
        setBackgroundResource(R.drawable.tag_bg);
    }

    /**
     * 可被选择
     */
    public void setCheckEnable(boolean enable) {
        checkEnabled = enable;
        if (!checkEnabled) {
        }
    }

    public void setChecked(boolean isChecked) {
        if (checkEnabled) {
        }
    }
}
