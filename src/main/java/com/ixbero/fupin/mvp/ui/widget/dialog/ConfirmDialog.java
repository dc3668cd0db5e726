/*
 * Shows a confirm prompt built from confirm_dialog_layout. The constructor puts the layout into
 * the window and wires both buttons to report to a ConfirmListener and then dismiss. Callers shape
 * the dialog with setStyle, setTexts, setTextColors or setRootWidth before calling show(). The
 * stored style is shared by setStyle and showConfirm, which both colour the title from it.
 * showConfirm turns the dialog into a single-button notice and replaces the sure button's click
 * handler, so after it the ConfirmListener's onConfirm is no longer reached.
 */
package com.ixbero.fupin.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pdmi.zgfp.R;

/**
 * @description 确认对话框界面
 */
public class ConfirmDialog extends Dialog {

	/**
	 * Kept to resolve colour resource ids in setTextColors.
	 */
	private Context context;

	private LinearLayout rootLayout;
	private TextView titleView;
	private TextView contentView;
	private TextView cancelButton;
	private TextView sureButton;
	private View bottomLine;
	private ConfirmListener listener;

	/**
	 * Read by showConfirm to pick the title colour: WARNING gives red and anything else gives the
	 * fixed colour.
	 */
	private ConfirmStyle style = ConfirmStyle.REMIND;

	public enum ConfirmStyle {
		WARNING, REMIND
	}

	public ConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		this.context = context;
		initViews();
	}

	public ConfirmDialog(Context context) {
		this(context, R.style.user_default_dialog);
	}

	/**
	 * Views are looked up through the window right after its content is set, and every public
	 * method relies on these fields being filled here.
	 */
	private void initViews() {
		Window window = getWindow();
		window.setContentView(R.layout.confirm_dialog_layout);
		rootLayout = window.findViewById(R.id.ll_root);
		titleView = window.findViewById(R.id.tvTitle);
		cancelButton = window.findViewById(R.id.cancelTV);
		sureButton = window.findViewById(R.id.sureTV);
		contentView = window.findViewById(R.id.tvContent);
		bottomLine = window.findViewById(R.id.lineBottom);
		// The listener is read at click time, so setListener may be called after construction;
		// with no listener the button still dismisses.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancel();
				}
				dismiss();
			}
		});
		// Same pattern as cancel: report onConfirm first, then close, so the callback runs while
		// the dialog is still showing.
		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onConfirm();
				}
				dismiss();
			}
		});
	}

	/**
	 * 设置dialog 窗口宽度
	 */
	public void setRootWidth(int width) {
		// The width is in pixels and is written into the existing layout params; requestLayout
		// makes a dialog that is already showing measure again with the new width.
		rootLayout.getLayoutParams().width = width;
		rootLayout.requestLayout();
	}

	/**
	 * 设置弹框样式
	 *
	 * @param style
	 * @param showCancle
	 * @param showTitle
	 */
	public void setStyle(ConfirmStyle style, boolean showCancle, boolean showTitle) {
		this.style = style;
		// The divider is shown and hidden together with the cancel button, so a single-button
		// dialog has no stray line.
		titleView.setTextColor(style == ConfirmStyle.WARNING ? Color.RED : Color.parseColor("#323232"));
		cancelButton.setVisibility(showCancle ? View.VISIBLE : View.GONE);
		bottomLine.setVisibility(showCancle ? View.VISIBLE : View.GONE);
		titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
	}

	/**
	 * 弹出警告对话框
	 *
	 * @param title
	 * @param content
	 * @param positiveLabel
	 * @param listener
	 */
	public void showConfirm(String title, String content, String positiveLabel, View.OnClickListener listener) {
		// The colour comes from the stored style, so setStyle must be called first to get the red
		// warning title.
		titleView.setTextColor(style == ConfirmStyle.WARNING ? Color.RED : Color.parseColor("#323232"));
		titleView.setText(title);
		if (TextUtils.isEmpty(content)) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(content);
		}
		cancelButton.setVisibility(View.GONE);
		sureButton.setVisibility(View.VISIBLE);
		sureButton.setText(positiveLabel);
		// A non-null listener replaces the handler set in initViews and must dismiss the dialog
		// itself if that is wanted; with null the button only dismisses. In both cases the
		// ConfirmListener no longer hears the sure button.
		if (listener != null) {
			sureButton.setOnClickListener(listener);
		}else{
			sureButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
		bottomLine.setVisibility(View.GONE);
	}

	/**
	 * 设置对话框三个文本
	 */
	public void setTexts(String title, String content, String sure, String cancle) {
		// An empty title or content hides its view instead of leaving blank space; ShareDialog
		// relies on this by passing a null title.
		if (TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
		if (TextUtils.isEmpty(content)) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(content);
		}
		// Only null falls back to the cancel and sure string resources; any other value, including
		// an empty one, is used as given.
		cancelButton.setText(cancle == null ? getContext().getString(R.string.cancel) : cancle);
		sureButton.setText(sure == null ? getContext().getString(R.string.sure) : sure);
	}

	public ConfirmListener getListener() {
		return listener;
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	public interface ConfirmListener {
		/**
		 * 确定
		 */
		void onConfirm();

		/**
		 * 取消
		 */
		void onCancel();
	}

	/**
	 * The arguments are colour resource ids, not colour values. They are applied in the order
	 * sure, cancel, title, content, and if one id fails to resolve, the exception is printed and
	 * the views after it keep their old colours.
	 */
	public void setTextColors(int sureButtonColor, int cancelButtonColor, int titleColor, int contentColor) {
		try {
			sureButton.setTextColor(context.getResources().getColor(sureButtonColor));
			cancelButton.setTextColor(context.getResources().getColor(cancelButtonColor));
			titleView.setTextColor(context.getResources().getColor(titleColor));
			contentView.setTextColor(context.getResources().getColor(contentColor));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public TextView getContentView() {
		return contentView;
	}

	public TextView getTitleView() {
		return titleView;
	}
}
