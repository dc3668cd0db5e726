/*
 * Screen for writing a reply to the content whose id arrives in the "contentId" extra, with the
 * "title" extra shown as the topic name. A text watcher caps the text at 2000 characters, keeps
 * the "n/2000" counter current and enables the red "send" button only while the trimmed text is
 * non-empty. Sending passes the trimmed text to the injected presenter. The presenter reports back
 * through showAddCommentResult: status 250 or 200 posts a Tag event and closes the screen, and any
 * other status shows the server message.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.di.component.news.DaggerArticleComponent;
import com.ixbero.fupin.di.module.news.ArticleModule;
import com.ixbero.fupin.holder.Tag;
import com.ixbero.fupin.mvp.newsdetail.CommentAddContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.news.AddCommentPresenter;

import org.simple.eventbus.EventBus;

/**
 * 添加评论
 */
@Route(path = "/news/PeopleSaidAddAnswer")
public class PeopleSaidAddActivity extends
    HBaseTitleActivity<AddCommentPresenter> implements CommentAddContract.View2 {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content_count)
    TextView tv_content_count;
    @BindView(R.id.tvTopicName)
    TextView tvTopicName;
    /**
     * Hard cap enforced by the text watcher; the counter text and the initial "0/2000" label both
     * reflect this value.
     */
    private static final int MAX_CONTENT_LENGTH = 2000;
    /**
     * Starts empty, but is overwritten with whatever the bundle holds, which may be null if the
     * extra is missing.
     */
    private String contentId = "";
    private String title;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerArticleComponent
            .builder()
            .appComponent(appComponent)
            .articleModule(new ArticleModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            contentId = bundle.getString("contentId");
            title = bundle.getString("title");

        }

        // Fields are filled before the base class sees the bundle, so later setup steps can read
        // contentId and title.
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The watcher is attached before the first button update; with empty text that update
        // greys out and disables the send button.
        initContentCounter();
        updateSendButton();

        titleBar.setLeftBtnTextColor(getResources().getColor(R.color.text_gray));
        titleBar.setLeftButton("  取消", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        titleBar.setRightButton("发送  ", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkContentNotEmpty()) {
                    // Sends the trimmed text, so leading and trailing whitespace never reaches the
                    // server; the final argument is always 1 here.
                    mPresenter.addComment(PeopleSaidAddActivity.this, contentId, et_content.getText().toString().trim(), 1);
                }
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_people_said_add;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        tvTopicName.setText(title);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showAddCommentResult(WBaseResult result) {
        // Status 250 means posted but awaiting moderation, and 200 means posted; both post a Tag
        // event on EventBus so subscribers can react, then leave the screen.
        if (result.getStatus() == 250){
            ToastUtils.show("发表成功，请等待审核");
            EventBus.getDefault().post(new Tag());
            goBack();
        }else if (result.getStatus() == 200){
            ToastUtils.show("发表成功");
            EventBus.getDefault().post(new Tag());
            goBack();
        }else {
            // Any other status shows the server's message, or a fixed server-error text when the
            // message is null.
            ToastUtils.show(result.getMessage()==null?"服务器异常":result.getMessage());
        }

    }

    private void initContentCounter() {
        tv_content_count.setText("0/2000");
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the last character is removed, not necessarily the one just typed; since
                // editing the Editable inside afterTextChanged re-enters this watcher, a paste
                // reaching 2003 characters is trimmed one character per call until 2000 remain.
                if (s.length() > MAX_CONTENT_LENGTH) {
                    ToastUtils.show(R.string.tips_max_answer_length);
                    s.delete(s.length() - 1, s.length());
                }
                // Runs on every change, including after a trim, so the label shows the final
                // length, e.g. "2000/2000".
                tv_content_count.setText(s.length() + "/" + MAX_CONTENT_LENGTH);
                updateSendButton();
            }
        });

    }

    /**
     * Enabled state and colour follow the trimmed text, so input made only of spaces keeps the
     * button disabled.
     */
    private void updateSendButton() {
        String content = et_content.getText().toString().trim();
        if (content.length() > 0) {
            titleBar.setRightBtnTextColor(getResources().getColor(R.color.wx_main_red_txt_color));
            titleBar.setRightBtnTextEnabled(true);
        } else {
            titleBar.setRightBtnTextColor(getResources().getColor(R.color.text_gray));
            titleBar.setRightBtnTextEnabled(false);
        }

    }

    /**
     * Second guard on send: it repeats the trimmed-empty check and shows an error toast instead of
     * calling the presenter.
     */
    private boolean checkContentNotEmpty() {
        boolean result = true;
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.error_input_answer_content);
            result = false;
        }
        return result;
    }




}
