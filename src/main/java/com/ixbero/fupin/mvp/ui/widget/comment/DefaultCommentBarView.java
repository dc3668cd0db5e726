/*
 * Adds nothing to CommentBarView; its constructor only passes the activity up.
 */
package com.ixbero.fupin.mvp.ui.widget.comment;

import android.app.Activity;

public class DefaultCommentBarView extends CommentBarView {


    public DefaultCommentBarView(Activity activity) {
        super(activity);
    }
}
