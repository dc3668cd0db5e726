/*
 * Offers camera, gallery and cancel choices in a dialog pinned to the bottom of its window. Each
 * tap goes to a PictureSelectorListener through one shared onClick that switches on the view id.
 * None of the taps dismisses the dialog, so the listener decides when to close it.
 */
package com.ixbero.fupin.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pdmi.zgfp.R;

/**
 * 图片选择 对话框
 */
public class PictureSelectorDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private TextView cameraButton;
	private TextView galleryButton;
	private TextView cancelButton;

	private PictureSelectorListener listener;

	public interface PictureSelectorListener {
		void onCamera();

		void onGallery();

		void onCancel();
	}

	public PictureSelectorDialog(Context context) {
		this(context, R.style.user_default_dialog);
	}

	public PictureSelectorDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// The content is set before the gravity change, and all three buttons share this class as
		// their click handler.
		View root = LayoutInflater.from(context).inflate(R.layout.picture_selector_dialog, null);
		cameraButton = root.findViewById(R.id.tv_camera);
		galleryButton = root.findViewById(R.id.tv_gallery);
		cancelButton = root.findViewById(R.id.tv_cancel);
		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		setContentView(root);
		// The window is checked because getWindow may return null; without it the dialog keeps its
		// theme's position.
		if (getWindow() != null) {
			getWindow().setGravity(Gravity.BOTTOM);
		}
	}

	@Override
	public void onClick(View v) {
		// Ids other than the three buttons are ignored, and with no listener set a tap does
		// nothing.
		switch (v.getId()) {
			case R.id.tv_camera:
				if (listener != null) {
					listener.onCamera();
				}
				break;
			case R.id.tv_gallery:
				if (listener != null) {
					listener.onGallery();
				}
				break;
			case R.id.tv_cancel:
				if (listener != null) {
					listener.onCancel();
				}
				break;
		}
	}

	public void setListener(PictureSelectorListener listener) {
		this.listener = listener;
	}
}
