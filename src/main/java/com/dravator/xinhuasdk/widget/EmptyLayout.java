/*
 * A vertical, centred layout built in code from a spinner, an image and a line of text, whose
 * contents follow one recorded state. setErrorType changes the visibility and then redraws through
 * showState. The setters for the no-data text, the no-data image and the error message store their
 * value and redraw only when the current state shows it, so they can be called before or after the
 * state is set. Every tap goes to this view's own click handler, which filters by state.
 */
package com.dravator.xinhuasdk.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

/**
 * Covers a page's content with its loading, network error or no-data state. setErrorType takes
 * one of the type constants; any type but HIDE_LAYOUT makes the layout visible. A tap reaches the
 * listener of setOnLayoutClickListener only in the NETWORK_ERROR and NODATA_ENABLE_CLICK states.
 * The layout starts in the loading state; its visibility is left as the XML declares it.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;

    /**
     * Holds one of the constants above; after construction it is NETWORK_LOADING.
     */
    private int errorState;
    private String noDataContent;
    private int drawableNoData = R.drawable.ic_empty_layout_no_data;
    private String errorMessage;
    private View.OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Covers what is below it unless the XML gives a background.
        if (getBackground() == null) {
            setBackgroundResource(android.R.color.white);
        }
        // 16 dp is converted by dp(); for example, at density 2 that is 32 pixels on every side.
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        addView(textView, textParams);

        // The layout takes every tap while it is shown, so nothing under it is clicked.
        setOnClickListener(this);
        // Called last, after all three children exist, because showState changes each of them.
        showState(NETWORK_LOADING);
    }

    /**
     * @param type NETWORK_ERROR, NETWORK_LOADING, NODATA, HIDE_LAYOUT or NODATA_ENABLE_CLICK
     */
    public void setErrorType(int type) {
        // Hiding only records the state and sets GONE. The children keep what they showed until
        // the next setErrorType redraws them.
        if (type == HIDE_LAYOUT) {
            errorState = HIDE_LAYOUT;
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        showState(type);
    }

    private void showState(int type) {
        // The type is recorded before the switch, so any value is kept; when no case matches, the
        // views stay as they were.
        errorState = type;
        switch (type) {
            case NETWORK_ERROR:
                progressBar.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_empty_layout_error);
                imageView.setVisibility(View.VISIBLE);
                textView.setText(TextUtils.isEmpty(errorMessage)
                        ? getContext().getString(R.string.empty_layout_error) : errorMessage);
                break;
            case NETWORK_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                textView.setText(R.string.empty_layout_loading);
                break;
            // The two no-data states look the same; they differ only in whether onClick passes
            // taps on.
            case NODATA:
            case NODATA_ENABLE_CLICK:
                progressBar.setVisibility(View.GONE);
                imageView.setImageResource(drawableNoData);
                imageView.setVisibility(View.VISIBLE);
                textView.setText(TextUtils.isEmpty(noDataContent)
                        ? getContext().getString(R.string.empty_layout_no_data) : noDataContent);
                break;
            default:
                break;
        }
    }

    public int getErrorState() {
        return errorState;
    }

    /**
     * True while the loading state is shown; false once the layout is hidden, also by
     * setVisibility(GONE).
     */
    public boolean isLoading() {
        // For example, after setErrorType(NETWORK_LOADING), calling setVisibility(View.GONE)
        // leaves errorState at 2 but makes this return false.
        return errorState == NETWORK_LOADING && getVisibility() == View.VISIBLE;
    }

    /**
     * The text of the no-data states; null or empty restores the default.
     */
    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
        // Outside the no-data states the text is only stored, and it appears at the next NODATA or
        // NODATA_ENABLE_CLICK.
        if (errorState == NODATA || errorState == NODATA_ENABLE_CLICK) {
            showState(errorState);
        }
    }

    /**
     * The image of the no-data states.
     */
    public void setDrawableNoData(@DrawableRes int resId) {
        this.drawableNoData = resId;
        if (errorState == NODATA || errorState == NODATA_ENABLE_CLICK) {
            showState(errorState);
        }
    }

    /**
     * The text of the network error state; null or empty restores the default.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        // Same pattern: the message is stored now and drawn now only if the error state is
        // showing.
        if (errorState == NETWORK_ERROR) {
            showState(errorState);
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // v is this layout, since it is its own listener. In the loading and plain no-data states,
        // taps are taken and dropped.
        if ((errorState == NETWORK_ERROR || errorState == NODATA_ENABLE_CLICK) && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }

    private int dp(float value) {
        // applyDimension returns a float that the cast truncates. For example, 12 dp at density
        // 1.5 is 18.0, giving 18; at 1.3 it is 15.6, giving 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
