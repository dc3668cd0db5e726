/*
 * Builds a comment input that appears in a bottom sheet dialog. create inflates the layout and
 * wires the views once. showDialog opens the sheet and raises the keyboard a moment later, while
 * hide or the close button lowers the keyboard and dismisses the sheet. The send button stays gray
 * and disabled while the input is empty. Callers attach their own send handler and read the
 * trimmed text, and because showDialog casts the context to Activity, create must be given an
 * Activity.
 */
package com.ixbero.fupin.mvp.ui.widget.comment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ScreenUtils;

/**
 * 底部弹出式评论栏
 */
public class CommentBar {
    private Context context;
    private View barView;
    private EditText editText;
    private TextView sendButton;
    private TextView closeButton;
    private InputBottomSheetDialog bottomSheet;

    /**
     * Private so that instances come only from create, which sets barView before initViews reads
     * it.
     */
    private CommentBar(Context context) {
        this.context = context;
    }

    public static CommentBar create(Context context) {

        CommentBar commentBar = new CommentBar(context);
        // Inflated without a parent because the dialog becomes its parent when initViews passes it
        // to setContentView.
        commentBar.barView = LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_comment_bar, null, false);
        commentBar.initViews();
        return commentBar;
    }

    private void initViews() {


        editText = barView.findViewById(R.id.et_comment);
        sendButton = barView.findViewById(R.id.btn_comment);
        // Send starts disabled and gray to match the empty input; the text watcher below keeps
        // both in step afterwards.
        sendButton.setEnabled(false);
        sendButton.setTextColor(context.getResources().getColor(R.color.gray));
        closeButton = barView.findViewById(R.id.ibtnClose);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hide();
            }
        });

        bottomSheet = new InputBottomSheetDialog(context, false);
        // InputBottomSheetDialog.setContentView also looks up the sheet's behavior through this
        // view's parent, so the view must exist before this call.
        bottomSheet.setContentView(barView);


        // Runs on every dismissal, including a swipe that hides the sheet, so the keyboard is
        // lowered even when hide is not called.
        bottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                ScreenUtils.hideSoftInput(context, editText);

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any character, spaces included, enables send. getCommentText trims, so an input
                // of "   " enables the button but yields "".
                if (s.length() > 0) {
                    sendButton.setTextColor(context.getResources().getColor(R.color.black));
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setTextColor(context.getResources().getColor(R.color.gray));
                    sendButton.setEnabled(false);
                }
            }
        });

    }


    public void showDialog(String hint) {
        // Nothing is shown while the activity is finishing, so no dialog is opened on a closing
        // window.
        if (!((Activity)context).isFinishing()) {
            bottomSheet.show();
            // The 100 ms delay gives the dialog window time to appear before the keyboard is
            // requested; posting on barView runs the request on the UI thread.
            barView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    ScreenUtils.showSoftInput(context, editText);
                }
            }, 100);
        }
    }

    public void hide() {

        // The keyboard is lowered before dismissing; the dismiss listener lowers it again, which
        // is harmless.
        ScreenUtils.hideSoftInput(context, editText);
        bottomSheet.dismiss();
    }

    public void setSendClickListener(View.OnClickListener listener) {
        this.sendButton.setOnClickListener(listener);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getCommentText() {
        // Trimmed, so " hi " is returned as "hi".
        return editText.getText().toString().trim();
    }

    public TextView getSendButton() {
        return sendButton;
    }
}
