/*
 * Lays out text in a TextView that can be cut to a line limit with a coloured suffix, and tests
 * whether text would need cutting. setExpandableText waits for the first global layout so the view
 * width is known, measures with TextUtils.ellipsize and sets the text once. When the text was cut,
 * it installs a click handler that reports expand or collapse to a listener. isEllipsized does the
 * same measurement immediately, without reserving room for a suffix.
 */
package com.ixbero.fupin.app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ixbero.fupin.mvp.ui.news.adapter.PeopleSaidAnswerAdapter;

public class TextViewUtils {
	public static void setExpandableText(final Context context, final TextView textView, final int maxLines, final String text, final String suffix,
										 int colorId, final boolean isExpansion, PeopleSaidAnswerAdapter.ContentToggleListener listener) {
		if (TextUtils.isEmpty(text)) {
			return;
		}
		//设置默认监听
		textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int paddingLeft = textView.getPaddingLeft();
				int paddingRight = textView.getPaddingRight();
				TextPaint mPaint = textView.getPaint();
				float mChildWidth = textView.getTextSize();
				// Room for the suffix is estimated as text size × suffix length × 3, or × 4 when
				// the font scale is below 1. For example, a 40px text size and a two-character
				// suffix at scale 1 reserve 240px.
				float mPaddingWidth = mChildWidth * suffix.length() * (getFontScale(context) < 1 ? 4 : 3);

				// Total width over all lines, minus the suffix room. For example, a 300px content
				// width, 3 lines and a 240px reservation leave 660px for the text.
				float charWidth = (textView.getWidth() - paddingLeft - paddingRight) * maxLines - mPaddingWidth;
				//充满剩余宽度的文字
				CharSequence ellipsizeText = TextUtils.ellipsize(text, mPaint, charWidth, TextUtils.TruncateAt.END);

				boolean hasEllipsized = false;
				if (ellipsizeText.length() < text.length()) {
					hasEllipsized = true;
					//省略的文字长度小于原始内容，说明展示不全
					SpannableStringBuilder onShowBuilder = new SpannableStringBuilder(
							ellipsizeText + suffix);
					// Colours only the suffix at the end of the ellipsized text.
					onShowBuilder.setSpan(
							new ForegroundColorSpan(context.getResources().getColor(colorId)),
							onShowBuilder.length() - suffix.length(),
							onShowBuilder.length(),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

					if (!isExpansion) {
						textView.setText(onShowBuilder);
					} else {
						// The expanded state lifts the line limit and shows the full text, so no
						// suffix appears.
						textView.setMaxLines(Integer.MAX_VALUE);
						textView.setText(text);
					}
				} else {
					textView.setText(text);
				}
				//取消观测器
				textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				if (hasEllipsized) {
					// The tag holds the expansion state read by the click handler; this code does
					// not change it after a click, so the listener must refresh the view.
					textView.setTag(isExpansion);
					textView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							boolean isExpansion = Boolean.valueOf(v.getTag().toString());
							if (listener != null) {
								if (isExpansion) {
									//condensed
									listener.onCollapse(v);
								} else {
									listener.onExpand(v);
								}
							}

						}
					});
				}
			}
		});
	}

	public static boolean isEllipsized(final Context context, final String text, final TextView textView, final int maxLines) {
		boolean canEllipsized = false;
		if (TextUtils.isEmpty(text) || textView == null || maxLines <= 0) {
			return canEllipsized;
		}

		int paddingLeft = textView.getPaddingLeft();
		int paddingRight = textView.getPaddingRight();
		TextPaint mPaint = textView.getPaint();

		// Uses the view's current width, so it needs a view that has already been laid out; no
		// suffix room is subtracted here.
		float charWidth = (textView.getWidth() - paddingLeft - paddingRight) * maxLines;
		//充满剩余宽度的文字
		CharSequence ellipsizeText = TextUtils.ellipsize(text, mPaint, charWidth, TextUtils.TruncateAt.END);

		if (ellipsizeText.length() < text.length()) {
			canEllipsized = true;
		}
		return canEllipsized;
	}

	private static float getFontScale(Context context) {
		return context.getResources().getConfiguration().fontScale;
	}
}
