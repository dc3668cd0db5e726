/*
 * Provides a text-entry dialog. The constructor inflates input_dialog_layout, wires a text watcher
 * plus cancel, confirm and clear buttons, and ties showing and hiding the keyboard to the dialog's
 * show and dismiss. Callers chain setTitle, setHint, setMaxLengthWithTip and setText, then show
 * the dialog and receive the typed text through an InputListener. maxLength is shared by setText,
 * which cuts text to it, and by the watcher, which only warns with a toast when typed text goes
 * past it. Neither button dismisses the dialog, so the listener must close it.
 */
package com.ixbero.fupin.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ToastUtils;

/**
 * 文本输入对话框
 */
public class InputDialog extends Dialog {

	/**
	 * 输入框字符串长度限制
	 */
	private int maxLength = 15;

	/**
	 * 当输入字符串太长时给出的提示
	 */
	private String overLengthTip;

	/**
	 * Needed for the layout inflater, the input method service and colour resources.
	 */
	private Context context;
	private EditText editText;
	private ImageView clearButton;
	private TextView cancelButton;
	private TextView confirmButton;
	private TextView titleView;

	private InputListener listener;

	public interface InputListener {
		/**
		 * 取消点击事件
		 */
		void onCancel() ;

		/**
		 * 确定回调事件
		 *
		 * @param input
		 */
		void onConfirm(String input);
	}

	public InputDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		this.context = context;
		initViews();
	}

	public InputDialog(Context context) {
		this(context, R.style.user_default_dialog);
	}

	private void initViews() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.input_dialog_layout, null);
		clearButton = rootView.findViewById(R.id.ivClearText);
		cancelButton = rootView.findViewById(R.id.cancelTV);
		confirmButton = rootView.findViewById(R.id.sureTV);
		titleView = rootView.findViewById(R.id.tvDigTitle);
		editText = rootView.findViewById(R.id.editText);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This runs on every change while the text is longer than maxLength, so each extra
				// keystroke shows the toast again. Typing past the limit is not blocked, and with
				// no tip set nothing is shown at all.
				if (s.length() > maxLength && !TextUtils.isEmpty(overLengthTip)) {
					ToastUtils.show(overLengthTip);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is visible only while the box has text; setText("") from the
				// clear button comes back through here and hides it.
				if (s.length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				} else {
					clearButton.setVisibility(View.GONE);
				}
			}
		});
		// Cancel only notifies the listener; the dialog stays open unless the listener dismisses
		// it.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Passes the full text untrimmed, which may be longer than maxLength if the
					// user typed past it.
					listener.onConfirm(editText.getText().toString());
				}
			}
		});
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
		// A Dialog keeps one show listener and one dismiss listener, so a caller that sets its own
		// replaces this keyboard handling.
		setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				// This runs on show so the edit text is already attached to a window and can
				// receive the keyboard.
				inputMethodManager.showSoftInput(editText, 1);
			}
		});
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Uses the edit text's window token to close the keyboard opened on show, so it
				// does not stay up after the dialog is gone.
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制隐藏键盘
			}
		});
		setContentView(rootView);
	}

	/**
	 * 设置输入框内容
	 *
	 * @param txt
	 */
	public InputDialog setText(String txt) {
		// Null becomes empty text, and longer text is cut: with the default limit of 15, a
		// 20-character string keeps its first 15 characters. Call setMaxLengthWithTip first if a
		// different limit should apply.
		if (txt == null) {
			txt = "";
		}
		if (txt.length() > maxLength) {
			txt = txt.substring(0, maxLength);
		}
		editText.setText(txt);
		if (!TextUtils.isEmpty(txt)) {
			// Puts the cursor at the end so typing continues after the preset text.
			editText.setSelection(txt.length());
		}
		return this;
	}

	/**
	 * 设置标题
	 *
	 * @param title
	 */
	public InputDialog setTitle(String title) {
		titleView.setText(title);
		return this;
	}

	/**
	 * 设置提示
	 *
	 * @param hint
	 */
	public InputDialog setHint(String hint, boolean singleLine) {
		editText.setSingleLine(singleLine);
		editText.setHint(hint);
		return this;
	}

	/**
	 * 设置文本最大长度并设置超出最大长度时的提示
	 *
	 * @param maxLength   文本最大长度
	 * @param overTip     超出最大长度时的提示
	 */
	public InputDialog setMaxLengthWithTip(int maxLength, String overTip) {
		// Only changes the limit for later setText calls and the typing toast; text already in the
		// box is not cut.
		this.maxLength = maxLength;
		this.overLengthTip = overTip;
		return this;
	}

	/**
	 * 获取输入框内容
	 */
	public String getText() {
		return editText.getText().toString();
	}

	/**
	 * 获取输入框对象
	 */
	public EditText getEditText() {
		return editText;
	}

	public InputListener getListener() {
		return listener;
	}

	public void setListener(InputListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置确定和取消的文本颜色
	 *
	 * @param confirmColor 确定按钮文本颜色
	 * @param cancelColor  取消按钮文本颜色
	 */
	public void setButtonColors(int confirmColor, int cancelColor) {
		// The arguments are colour resource ids. A value of 0 or less keeps that button's layout
		// colour, so for example setButtonColors(id, 0) recolours only the confirm button.
		if (confirmColor > 0) {
			confirmButton.setTextColor(context.getResources().getColor(confirmColor));
		}
		if (cancelColor > 0) {
			cancelButton.setTextColor(context.getResources().getColor(cancelColor));
		}
	}
}
