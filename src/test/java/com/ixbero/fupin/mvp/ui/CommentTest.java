/*
 * Tests commenting from the article detail's bottom bar, and the lists that show comments and
 * people-said answers. Each posted text is checked both on screen and in the server store's
 * comments table. Several tests first add copies to that table or clear it, and the counts they
 * assert are the rows already there plus those changes. The helpers lay out a comment list and
 * read its texts, and collect one content's comments from the store in table order. Articles, tabs
 * and title bar buttons are reached through ArticleTest's helpers.
 */
package com.ixbero.fupin.mvp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneLoginActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.PeopleSaidAddActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.PeopleSaidDetailActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WCommentListActivity;
import com.pdmi.zgfp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ixbero.fupin.mvp.ui.ArticleTest.lastScript;
import static com.ixbero.fupin.mvp.ui.ArticleTest.openArticle;
import static com.ixbero.fupin.mvp.ui.ArticleTest.selectTab;
import static com.ixbero.fupin.mvp.ui.ArticleTest.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Comments on an article from its bottom bar, their list, people-said answers, and the user's own
 * comments and answers.
 */
public class CommentTest extends AppTestBase {

    /** The texts of the comment rows the list shows. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // findAll walks the list's child views, so only rows that have views are read. commentList
        // lays the list out first for this reason.
        for (TextView t : findAll(list, TextView.class)) {
            if (t.getId() == R.id.tv_comment_content) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    private static RecyclerView commentList(WCommentListActivity screen, int rows) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The wait is for the exact row count, not a minimum. The list is then laid out 4000 high
        // so every row gets a view for rows().
        waitUntil(rows + " comment rows", () -> list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static List<JsonObject> comments(String contentId) {
        // A new list is built, filtered on exact contentId and kept in table order. Tests read the
        // newly posted comment from its end, and can remove rows from the table while looping over
        // the result.
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : server.store().table("comments")) {
            if (c.get("contentId").getAsString().equals(contentId)) {
                found.add(c);
            }
        }
        return found;
    }

    @Test
    public void aCommentFromTheBarIsKeptAndListedPagedUnderTheArticle() {
        MainActivity main = launch();
        signIn(PHONE, PASSWORD);
        // Each copy of c2 keeps its contentId a1 and gets a new id, old0 to old8. a1 thus goes
        // from 2 to 11 comments, and the one posted below makes 12, so index 11 is the new one.
        for (int i = 0; i < 9; i++) {
            JsonObject old = server.store().find("comments", "id", "c2").deepCopy();
            old.addProperty("id", "old" + i);
            server.store().add("comments", old);
        }
        WxNewsDetailActivity detail = openArticle(main, "县里的新产业园开工了");
        detail.findViewById(R.id.ll_comment).performClick();
        // Tapping ll_comment with a user signed in shows the input instead of starting another
        // screen.
        assertTrue(detail.findViewById(R.id.include_input_root).isShown());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("好消息，盼早日投产");
        detail.findViewById(R.id.tv_send).performClick();
        waitUntil("the comment", () -> comments("a1").size() == 12);
        JsonObject kept = comments("a1").get(11);
        assertEquals("u1", kept.get("userId").getAsString());
        assertEquals("好消息，盼早日投产", kept.get("txt").getAsString());
        // The bar's count follows the server after sending, so it must change from 2 to 12.
        waitUntil("the count", () -> ((TextView) detail.findViewById(R.id.ib_comment)).getText().toString().equals("12"));

        detail.findViewById(R.id.rl_comment).performClick();
        WCommentListActivity screen = startNext(WCommentListActivity.class);
        // The first page holds 10 of the 12 comments and starts with the new one. Loading more
        // brings the count to 12, and the older text asserted below appears only then.
        RecyclerView list = commentList(screen, 10);
        assertEquals("好消息，盼早日投产", rows(list).get(0));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.getParent()).autoLoadMore();
        commentList(screen, 12);
        assertTrue(rows(list).contains("产业园建起来，在家门口就能上班了。"));
    }

    @Test
    public void signedOutTheBarAsksForSignInAnEmptyCommentIsRefusedAndAFirstOneShowsItsCount() {
        MainActivity main = launch();
        // Removing every a1 comment leaves the article with none, which the hidden count below
        // depends on.
        for (JsonObject c : comments("a1")) {
            server.store().remove("comments", c);
        }
        WxNewsDetailActivity detail = openArticle(main, "县里的新产业园开工了");
        TextView count = (TextView) detail.findViewById(R.id.ib_comment);
        // With no comments the count is hidden rather than shown as 0.
        assertFalse(count.isShown());
        // Signed out, the bar's comment button starts the phone sign-in screen and leaves the
        // input hidden.
        detail.findViewById(R.id.ll_comment).performClick();
        waitForStart();
        startNext(WPhoneLoginActivity.class);
        assertFalse(detail.findViewById(R.id.include_input_root).isShown());

        signIn(PHONE, PASSWORD);
        detail.findViewById(R.id.ll_comment).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("   ");
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        // The always-true wait gives any pending request a chance to run before the store is
        // checked to be still empty.
        waitUntil("the list to settle", () -> true);
        assertEquals(0, comments("a1").size());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("第一条评论");
        detail.findViewById(R.id.tv_send).performClick();
        // The first comment must make the hidden count appear, showing 1.
        waitUntil("the first comment's count", () -> count.isShown() && count.getText().toString().equals("1"));
    }

    @Test
    public void aPeopleSaidTopicOpensInItsModeAndAnAnswerIsKeptAndCounted() {
        MainActivity main = launch();
        // Opened from tab 3, the detail gets isPeopleSaid set. It then hides the bottom bar and
        // shows the add-answer button instead.
        selectTab(main, 3);
        WxNewsDetailActivity detail = openArticle(main, "你家乡的路修好了吗");
        assertTrue(detail.getIntent().getBooleanExtra("isPeopleSaid", false));
        assertFalse(detail.findViewById(R.id.ll_bottom_bar).isShown());
        View add = detail.findViewById(R.id.rlAddPeopleSaid);
        assertTrue(add.isShown());
        // Signed out, the add button starts the sign-in screen.
        add.performClick();
        waitForStart();
        startNext(WPhoneLoginActivity.class);

        signIn(PHONE, PASSWORD);
        add.performClick();
        waitForStart();
        PeopleSaidAddActivity answer = startNext(PeopleSaidAddActivity.class);
        ((EditText) answer.findViewById(R.id.et_content)).setText("我们村通了公交车。");
        // The answer page's title bar right button sends the text. s1 had 2 answers, so 3 means it
        // was stored, and the last one belongs to u1.
        titleRight(answer).performClick();
        waitUntil("the answer", () -> comments("s1").size() == 3);
        assertEquals("u1", comments("s1").get(2).get("userId").getAsString());
        waitUntil("the answer page to close", answer::isFinishing);
        // Once the answer page has closed, the detail must have run getCounts() in its page.
        assertEquals("javascript:getCounts()", lastScript(detail));
    }

    @Test
    public void thePeopleSaidDetailListsItsAnswersAndItsReplyOpensTheAnswerPage() {
        launch();
        signIn(PHONE, PASSWORD);
        // The detail is opened by its route path with a contentId extra, not from a list.
        ARouter.getInstance().build("/news/PeopleSaidDetailActivity").withString("contentId", "s1").navigation();
        waitForStart();
        PeopleSaidDetailActivity detail = startNext(PeopleSaidDetailActivity.class);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recyclerView);
        waitUntil("the answers", () -> list.getAdapter().getItemCount() == 3);
        // getData returns the adapter's items, so the first answer is checked without laying rows
        // out.
        List<?> answers = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("还差最后两公里。", ((WCommentItemData) answers.get(0)).getTxt());
        // The reply button opens the answer page for the same contentId, s1.
        detail.findViewById(R.id.tvReply).performClick();
        waitForStart();
        PeopleSaidAddActivity answer = startNext(PeopleSaidAddActivity.class);
        assertEquals("s1", answer.getIntent().getStringExtra("contentId"));
    }

    @Test
    public void theUserCentreListsMyCommentsAndMyAnswersAndARowOpensItsContent() {
        MainActivity main = launch();
        signIn(PHONE, PASSWORD);
        UserCenterActivity centre = openUserCentre(main);
        // In the user centre, ll_subscribe opens a WCommentListActivity. It lists three comments,
        // the first linking to a1.
        centre.findViewById(R.id.ll_subscribe).performClick();
        WCommentListActivity mine = startNext(WCommentListActivity.class);
        RecyclerView list = commentList(mine, 3);
        assertEquals("产业园建起来，在家门口就能上班了。", rows(list).get(0));
        list.getLayoutManager().findViewByPosition(0).performClick();
        waitForStart();
        WxNewsDetailActivity article = startNext(WxNewsDetailActivity.class);
        assertEquals("a1", article.getIntent().getStringExtra("contentId"));

        // The answers entry opens the same activity class. It must show the
        // wmy_people_said_answers title and hold exactly one row.
        tapMenu(centre, "我的回答");
        WCommentListActivity answers = startNext(WCommentListActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wmy_people_said_answers), findAll(answers.getWindow().getDecorView(), TitleBar.class).get(0).getTitle().getText().toString());
        assertEquals("我们村的路去年就修好了。", rows(commentList(answers, 1)).get(0));
    }
}
