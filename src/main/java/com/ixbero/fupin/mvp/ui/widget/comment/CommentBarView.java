/*
 * Drives the bottom bar under an article, bound to one WxNewsDetailResult: favorite and share
 * buttons, a comment count entry that opens the comment list, and an inline comment input row.
 * create inflates the bar, adds it to the parent, and then initViews wires listeners and applies
 * the article's flags (isShield, isComment, islogin, ischeck, stroeStatus). The class is also the
 * StorePresenter's view. Send and favorite call the presenter, and its on…Result callbacks update
 * newsDetail and the widgets. A global layout listener, registered through setLayoutListening,
 * shows or hides the input row along with the keyboard unless keepInputVisible is set.
 */
package com.ixbero.fupin.mvp.ui.widget.comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.holder.Marker;
import com.ixbero.fupin.mvp.user.StoreContract;
import com.ixbero.fupin.mvp.model.data.remote2.StoreDataSource;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.presenter2.StorePresenter;
import com.ixbero.fupin.mvp.ui.user.activity.WCommentListActivity;
import com.ixbero.fupin.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class CommentBarView implements View.OnClickListener, StoreContract.View2 {

    /**
     * Upper bound enforced by the input's text watcher, which cuts text back to this many
     * characters.
     */
    protected static final int MAX_COMMENT_LENGTH = 200;
    protected ImageButton favButton, shareButton;
    protected TextView commentCountView;
    protected TextView commentHint;
    protected LinearLayout commentContainer;
    protected View horizontalLine;
    protected ImageView panIcon;
    protected ImageView commentIcon;

    /**
     * Only stored and returned for callers; nothing in this class reads it.
     */
    protected int position = 0;
    /**
     * Mirrors the last value given to setLayoutListening; the listener is not registered until
     * that method is called with true.
     */
    protected boolean layoutListening = true;
    /**
     * When true, the keyboard listener, hideInput and a successful send all leave inputRoot as it
     * is.
     */
    protected boolean keepInputVisible = false;

    protected EditText commentInput;
    protected TextView sendView;
    protected ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    protected ViewGroup parent;
    protected View rootView, commentCountLine, storeLine, shareLine;
    protected RelativeLayout commentEntry;
    protected Activity activity;
    protected HBaseApplication app;
    protected StorePresenter presenter;
    /**
     * Shared state: the favorite and comment handlers mutate stroeStatus and the comment count in
     * place.
     */
    protected WxNewsDetailResult newsDetail;
    protected CommentSentListener commentSentListener;
    protected WebView webView;
    /**
     * Created on first use by showCommentDialog and reused afterwards.
     */
    protected ShareDialog commentDialog;
    protected RelativeLayout inputRoot;
    protected View topLine;


    /**
     * Only the presenter is built here, with this object as its view so results come back to the
     * on…Result methods; rootView, newsDetail and every widget stay null until create fills them.
     */
    public CommentBarView(Activity activity) {
        this.activity = activity;
        this.app = HBaseApplication.getInstance();
        presenter = new StorePresenter(new StoreDataSource(app.getAppComponent().sdkConfig(), app), this, app.getAppComponent().rxErrorHandler(), app);
    }

    public static CommentBarView create(Activity activity, ViewGroup parent, WxNewsDetailResult newsDetail) {

        CommentBarView view = new CommentBarView(activity);
        // Inflated with the parent so layout params are resolved, but not attached; addView
        // attaches it explicitly.
        view.rootView = LayoutInflater.from(activity).inflate(R.layout.view_comment_bar_dson, parent, false);
        view.parent = parent;
        view.parent.addView(view.rootView);
        // Must be set before initViews, which reads its flags throughout.
        view.newsDetail = newsDetail;
        view.initViews();
        return view;
    }

    protected void initViews() {

        favButton = rootView.findViewById(R.id.ib_fav);
        // stroeStatus 1 means already favorited and selects the highlighted icon.
        favButton.setImageResource(newsDetail.stroeStatus == 1 ? R.mipmap.wic_collection_selecter : R.mipmap.wic_collection_normal);
        favButton.setOnClickListener(this);
        shareButton = rootView.findViewById(R.id.ib_share);
        shareButton.setOnClickListener(this);
        commentCountView = rootView.findViewById(R.id.ib_comment);

        commentEntry = rootView.findViewById(R.id.rl_comment);
        commentEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shielded article (isShield 1) shows a toast instead of opening the comment
                // list.
                if (newsDetail.isShield == 1) {
                    ToastUtils.show(R.string.not_support_comment);
                } else {
                    WCommentListActivity.launch(activity, newsDetail, 1);
                }
            }
        });
        commentHint = rootView.findViewById(R.id.tv_comment);
        commentContainer = rootView.findViewById(R.id.ll_comment);
        horizontalLine = rootView.findViewById(R.id.view_line_horzonital);
        commentCountLine = rootView.findViewById(R.id.bar_line_comment_count);
        storeLine = rootView.findViewById(R.id.bar_line_store);
        shareLine = rootView.findViewById(R.id.bar_line_share);
        panIcon = rootView.findViewById(R.id.iv_small_pan);
        commentIcon = rootView.findViewById(R.id.iv_see_comment_count);
        inputRoot = rootView.findViewById(R.id.include_input_root);

        commentInput = rootView.findViewById(R.id.et_comment);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send state is updated with the raw length before any trimming below.
                updateSendState(s.length());
                int len = s.length();
                // Deleting a character fires this watcher again, so pasted text that overshoots is
                // cut one character at a time from the end until it reaches 200, with a toast each
                // pass.
                if (len > MAX_COMMENT_LENGTH) {
                    ToastUtils.show("字数限制200字");
                    s.delete(len - 1, len);
                }
            }
        });

        topLine = rootView.findViewById(R.id.line_horizontal_top);

        commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens nothing when comments are off, the article is shielded, or login is
                // required and AppPrefs.ensureLogin returns false.
                if (newsDetail.isComment == 0 || newsDetail.isShield == 1
                        || (newsDetail.islogin == 1 && !AppPrefs.ensureLogin(activity))) {
                    return;
                }
                // Focus is taken first so that the keyboard, shown after the row becomes visible,
                // targets this input.
                commentInput.requestFocus();
                inputRoot.setVisibility(View.VISIBLE);
                ScreenUtils.showSoftInput(activity, commentInput);

            }
        });
        sendView = rootView.findViewById(R.id.tv_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed and checked for emptiness. Content type 7 is sent as 2 and any
                // other type as 1, and ischeck 1 is passed as true.
                String content = commentInput.getText().toString().trim();
                if (isValidContent(content)) {
                    presenter
                            .addComment(activity, newsDetail.getId(), content, newsDetail.contentType == 7 ? 2 : 1, newsDetail.ischeck == 1);
                }
            }
        });
        // Order matters: updateSendState must run after sendView's click listener is set, because
        // setting a click listener makes the view clickable again. createLayoutListener only
        // builds the listener and does not register it.
        setupInputTouch();
        createLayoutListener();
        updateSendState(commentInput.getText().toString().trim().length());
        updateVisibility();
        updateCountText();
    }

    private void updateCountText() {
        // Zero hides the count, 1 to 9999 are shown as they are, and anything larger, such as
        // 12345, shows "9999+".
        if (newsDetail.getCommentCount() == 0) {
            commentCountView.setVisibility(View.GONE);
        } else {
            if (newsDetail.getCommentCount() < 10000) {
                commentCountView.setText(String.valueOf(newsDetail.getCommentCount()));
            } else {
                commentCountView.setText("9999+");
            }
        }
    }

    private void setupInputTouch() {

        commentInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_DOWN is checked. Returning true consumes the touch, so the input
                // gains no focus or keyboard, while returning false lets the EditText handle the
                // touch normally.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        if (newsDetail == null) {
                            ToastUtils.show("数据异常");
                            return true;
                        }
                        if (newsDetail.isComment == 0 || newsDetail.isShield == 1) {
                            ToastUtils.show("不允许评论哦！");
                            return true;
                        } else if (newsDetail.islogin == 1 && !AppPrefs.ensureLogin(activity)) {
                            return true;
                        }
                    }
                    break;

                }
                return false;
            }
        });
    }

    private void updateSendState(int length) {
        // With zero length the view becomes unclickable, so its click listener does not fire and
        // no request is sent.
        sendView.setClickable(length > 0);
        sendView.setTextColor(length > 0 ? activity.getResources().getColor(R.color.wx_main_red_txt_color) : activity.getResources().getColor(R.color.text_gray_light));
        // A no-op listener makes the row clickable, so taps on an empty row are swallowed instead
        // of reaching views behind it.
        if (length == 0) {
            inputRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private void createLayoutListener() {
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                // The cast requires the hosting activity to be an AppCompatActivity.
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                appCompatActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = appCompatActivity.getWindow().getDecorView().getRootView().getHeight();
                Timber.d("软键盘挤压后的高度信息 rect.bottom==" + r.bottom + "#" + screenHeight);
                //计算软键盘高度
                int softKeyboardHeight = screenHeight - r.bottom;

                boolean isSoftKeyboardPop = softKeyboardHeight > screenHeight / 3;
                if (isSoftKeyboardPop) {
                    Timber.d("软键盘显示");

                    if (!keepInputVisible) {
                        inputRoot.setVisibility(View.VISIBLE);
                        commentInput.requestFocus();
                    }

                } else {
                    Timber.d("软键盘隐藏");
                    //隐藏输入栏布局
                    if (!keepInputVisible) {
                        commentInput.clearFocus();
                        inputRoot.setVisibility(View.GONE);
                    }
                }
            }
        };

    }

    /**
     * Receives trimmed text, so a blank input shows a toast and sends nothing.
     */
    private boolean isValidContent(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("内容为空");
            return false;
        }
        return true;
    }


    void updateVisibility() {

        // INVISIBLE rather than GONE keeps the bar's layout the same while the comment parts are
        // hidden.
        if (newsDetail.isShield == 1) {    //1 被屏蔽
            commentContainer.setVisibility(View.INVISIBLE);
            commentCountLine.setVisibility(View.INVISIBLE);
            commentEntry.setVisibility(View.INVISIBLE);
        } else {
            // When comments are off, only the input container is hidden; the count entry stays
            // visible.
            if (newsDetail.isComment == 0) {   // 0 不可评论
                commentContainer.setVisibility(View.INVISIBLE);

            } else {
                commentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置评论的hint
     */
    public void setCommentHint(String hint) {
        commentHint.setHint(hint);
    }

    public void applyStyle() {

        applyTheme();
    }

    /**
     * Recolors the bar for a transparent background with white input text and a light gray hint.
     * It also replaces any comment hint set earlier with "写评论".
     */
    public void applyTheme() {
        rootView.setBackgroundResource(R.color.all_transparent);

        horizontalLine.setBackgroundResource(R.color.w_gallery_title_bg);
        commentCountLine.setBackgroundResource(R.color.w_gallery_title_bg);
        storeLine.setBackgroundResource(R.color.w_gallery_title_bg);
        shareLine.setBackgroundResource(R.color.w_gallery_title_bg);

        commentContainer.setBackgroundResource(R.drawable.bg_text_comment_trans);
        panIcon.setVisibility(View.GONE);


        commentHint.setHint("写评论");

        inputRoot.setBackgroundResource(R.color.w_gallery_title_bg);
        topLine.setBackgroundResource(R.color.w_gallery_title_bg);

        commentInput.setBackgroundResource(R.drawable.bg_text_comment_trans);
        commentInput.setTextColor(activity.getResources().getColor(R.color.white));
        commentInput.setHintTextColor(activity.getResources().getColor(R.color.text_gray_light));

    }

    public void hideShare() {
        shareLine.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    public void hideFavorite() {
        storeLine.setVisibility(View.GONE);
        favButton.setVisibility(View.GONE);
    }

    public void hideCommentEntry() {
        commentCountLine.setVisibility(View.GONE);
        commentEntry.setVisibility(View.GONE);
    }

    /**
     * Goes through the container's click listener, so the same comment, shield and login checks
     * apply.
     */
    public void triggerCommentClick() {
        commentContainer.performClick();
    }

    /**
     * Hides the count divider and makes the input container invisible; the count text itself is
     * left alone.
     */
    public void hideCommentCount() {
        commentCountLine.setVisibility(View.GONE);
        commentContainer.setVisibility(View.INVISIBLE);
    }

    public TextView getCommentHintView() {
        return commentHint;
    }

    public void setPositionAndCheck(int position) {
        setPosition(position);
        if (newsDetail.isShield == 1) {
            ToastUtils.show(R.string.not_support_comment);
        }
    }

    /**
     * The keyboard is lowered only if the input is visible, then the presenter is destroyed and
     * the layout listener is removed from the observer.
     */
    public void release() {
        if (commentInput.getVisibility() == View.VISIBLE) {
            ScreenUtils.hideSoftInput(activity, commentInput);
        }

        if (presenter != null) {
            presenter.onDestroy();
        }

        if (layoutListener != null) {
            setLayoutListening(false);
        }
    }


    /**
     * The listener is added to and removed from commentInput's tree observer, so both calls must
     * go through the same view.
     */
    public void setLayoutListening(boolean layoutListening) {
        this.layoutListening = layoutListening;
        if (layoutListening) {
            if (layoutListener != null) {
                commentInput.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        } else {
            if (layoutListener != null) {
                commentInput.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    /**
     * These contract callbacks do nothing here; results are handled in the on…Result methods
     * below.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_fav: {     // 收藏
                // Chooses add or delete from the current stroeStatus. The status is flipped later,
                // in handleFavoriteResult, once the request succeeds.
                if (newsDetail.stroeStatus == 0) {
                    presenter.addStore(activity, newsDetail.getId());
                } else {
                    presenter.deleteStore(activity, newsDetail.getId());
                }
            }
            break;
            case R.id.ib_share: {
                // Share opens the share dialog with the font size option hidden.
                showCommentDialog(false);
            }
            break;

        }
    }

    public void openCommentDialog() {
        showCommentDialog(false);
    }

    /**
     * The dialog is reused, but the news item, the WebView and the font option are applied again
     * on every call, so it reflects the current state.
     */
    public void showCommentDialog(boolean showFont) {
        if (commentDialog == null) {
            commentDialog = new ShareDialog(activity);
        }
        commentDialog.setNews(newsDetail);
        commentDialog.setWebView(webView);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.setFontSizeVisible(showFont);
        commentDialog.show();
    }

    /**
     * Zero or negative counts change nothing and return false. Positive counts are added and shown
     * as the raw number without the 9999+ cap; for example, 9999 plus 5 shows "10004".
     */
    public boolean addCommentCount(int count) {
        if (count > 0) {
            long newValue = newsDetail.getCommentCount() + count;
            newsDetail.setCommentCount(newValue);
            if (commentCountView.getVisibility() == View.GONE) {
                commentCountView.setVisibility(View.VISIBLE);
            }
            commentCountView.setText("" + newValue);
            return true;
        }
        return false;
    }

    public void setCommentSentListener(CommentSentListener sentListener) {

        this.commentSentListener = sentListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onAddCommentResult(WBaseResult wBaseResult) {

        // On success the toast depends on ischeck, the listener is notified, and the count goes up
        // by one only when ischeck is 0. The input is cleared, the row is hidden unless kept
        // visible, the keyboard is lowered, and a Marker is posted on EventBus.
        if (wBaseResult.isSuccess()) {
            ToastUtils.show(newsDetail.ischeck == 1 ? R.string.comment_success_wait_check : R.string.comment_success);
            if (commentSentListener != null) {
                commentSentListener.onCommentSent();
            }
            if (newsDetail.ischeck == 0) {
                newsDetail.setCommentCount(newsDetail.getCommentCount() + 1);
                commentCountView.setText(String.valueOf(newsDetail.getCommentCount()));
                commentCountView.setVisibility(View.VISIBLE);
            }

            commentInput.setText("");
            if (!keepInputVisible) {
                inputRoot.setVisibility(View.GONE);
            }
            ScreenUtils.hideSoftInput(activity, commentInput);
            EventBus.getDefault().post(new Marker());
        } else {

            ToastUtils.show(wBaseResult.getMessage());
        }
    }

    @Override
    public void onAddStoreResult(WBaseResult wBaseResult) {
        handleFavoriteResult(wBaseResult);
    }

    @Override
    public void onDeleteStoreResult(WBaseResult wBaseResult) {

        handleFavoriteResult(wBaseResult);
    }

    /**
     * Serves both add and delete. stroeStatus still holds its value from before the request, so 0
     * means an add was attempted, and the status is flipped only on success.
     */
    private void handleFavoriteResult(WBaseResult wBaseResult) {

        if (wBaseResult.isSuccess()) {
            ToastUtils.show(newsDetail.stroeStatus == 0 ? R.string.add_favorite_success : R.string.del_favorite_success);
            newsDetail.stroeStatus = (newsDetail.stroeStatus == 0 ? 1 : 0);
            favButton.setImageResource(newsDetail.stroeStatus == 1
                    ? R.mipmap.wic_collection_selecter : R.mipmap.wic_collection_normal);
        } else {
            ToastUtils.show(newsDetail.stroeStatus == 0 ? R.string.add_favorite_faile : R.string.del_favorite_faile);
        }
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Passing false does not hide the row; it only lets the keyboard listener and hideInput hide
     * it later.
     */
    public void setKeepInputVisible(boolean visible) {
        keepInputVisible = visible;

        if (visible) {
            inputRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置底部跟评论相关的图标
     */
    public void setStyle(int panResId, int commentResId, String commentHint, String commentInputHint) {
        // Resource ids of zero or less and empty strings are ignored, so those parts keep their
        // current look.
        if (panResId > 0) {
            panIcon.setImageResource(panResId);
        }
        if (commentResId > 0) {
            Drawable drawable = activity.getResources().getDrawable(commentResId);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commentInput.setCompoundDrawables(drawable, null, null, null);
        }
        if (!TextUtils.isEmpty(commentHint)) {
            this.commentHint.setHint(commentHint);
        }
        if (!TextUtils.isEmpty(commentInputHint)) {
            commentInput.setHint(commentInputHint);
        }
    }

    public void setCommentIcon(int resId) {
        if (resId > 0) {
            commentIcon.setImageResource(resId);
        }
    }

    /**
     * Called from onAddCommentResult after the server accepts a comment.
     */
    public interface CommentSentListener {
        void onCommentSent();
    }

    /**
     * Respects keepInputVisible, like the keyboard listener.
     */
    public void hideInput() {
        if (!keepInputVisible) {
            inputRoot.setVisibility(View.GONE);
        }
    }
}
