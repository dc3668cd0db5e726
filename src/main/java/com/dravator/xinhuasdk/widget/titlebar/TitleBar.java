/*
 * Builds its three child TextViews in code while being constructed, so no layout file is inflated
 * and the children exist before any setter runs. Each child is BAR_HEIGHT_DP tall; the buttons are
 * pinned to the left and right edges, and the title is centred with fixed 64 dp side margins, not
 * the buttons' real width, keeping it clear of them. setLeftButton and setRightButton go through
 * setButton, which decides visibility from text and icon together. The narrower setters change one
 * aspect of a button and force it visible, or touch only its colour, state or listener.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar with a left button, a centred title and a right button. A button shows text, an
 * icon or both, and stays hidden until one of its setters gives it something to show.
 */
public class TitleBar extends RelativeLayout {
    private static final int BAR_HEIGHT_DP = 48;

    private TextView leftButton;
    private TextView titleView;
    private TextView rightButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // dp converts with the display density of this view; 48 dp is 144 px at density 3.
        int barHeight = dp(BAR_HEIGHT_DP);

        leftButton = createButton(context);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        // The buttons are added before the title, so where they overlap the title is drawn on top.
        addView(leftButton, leftParams);

        rightButton = createButton(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightButton, rightParams);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        // CENTER_IN_PARENT centres the title on the whole bar, not on the space left between the
        // buttons.
        titleParams.addRule(CENTER_IN_PARENT);
        // Long titles stop short of the buttons.
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(titleView, titleParams);
    }

    private TextView createButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setSingleLine(true);
        button.setCompoundDrawablePadding(dp(4));
        int padding = dp(12);
        button.setPadding(padding, 0, padding, 0);
        // Buttons start GONE, so a bar no setter has touched shows only its title.
        button.setVisibility(View.GONE);
        return button;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    /**
     * Returns the live view, so callers can style the title beyond what these setters offer.
     */
    public TextView getTitle() {
        return titleView;
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * @param text     null for an icon-only button
     * @param iconRes  0 for a text-only button
     * @param listener the click
     */
    public void setLeftButton(String text, @DrawableRes int iconRes, View.OnClickListener listener) {
        setButton(leftButton, text, iconRes, listener);
    }

    /**
     * @param text     null for an icon-only button
     * @param iconRes  0 for a text-only button
     * @param listener the click
     */
    public void setRightButton(String text, @DrawableRes int iconRes, View.OnClickListener listener) {
        setButton(rightButton, text, iconRes, listener);
    }

    /**
     * Shows the left button as this icon alone; its click listener is kept.
     */
    public void setLeftBtnOnlyImage(@DrawableRes int resId) {
        // Clearing the text makes the button icon-only; the icon goes in the left compound slot
        // and replaces any earlier one.
        leftButton.setText(null);
        leftButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        leftButton.setVisibility(View.VISIBLE);
    }

    public void setLeftBtnTextColor(int color) {
        leftButton.setTextColor(color);
    }

    public void setLeftBtnOnClickListen(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /**
     * Shows the right button as this text alone; its click listener is kept.
     */
    public void setRightBtnOnlyText(@StringRes int resId) {
        rightButton.setText(resId);
        // Passing 0 for every slot removes an icon set earlier, leaving the text alone.
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightBtnTextColor(int color) {
        rightButton.setTextColor(color);
    }

    /**
     * A disabled right button ignores taps.
     */
    public void setRightBtnTextEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
    }

    public void setRightBtnOnClickListen(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    private void setButton(TextView button, String text, int iconRes, View.OnClickListener listener) {
        button.setText(text);
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setOnClickListener(listener);
        // The button hides only when the text is null or empty and iconRes is 0; ("", 0, l) hides
        // it but still stores l, while (null, an icon id, l) shows an icon-only button.
        button.setVisibility(TextUtils.isEmpty(text) && iconRes == 0 ? View.GONE : View.VISIBLE);
    }

    private int dp(float value) {
        // applyDimension returns a float and the cast truncates it; 1 dp at density 1.5 gives 1.5,
        // which becomes 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
