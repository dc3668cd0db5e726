/*
 * Provides a bottom sheet dialog for text input. The constructor keeps the keyboard hidden when
 * the window first appears, resizes the window for it, and can make the status bar translucent.
 * setContentView also takes the sheet's BottomSheetBehavior. When the sheet is swiped hidden, the
 * dialog dismisses itself, resets the behavior to collapsed so the next show does not start
 * hidden, and lowers the keyboard.
 */
package com.ixbero.fupin.mvp.ui.widget.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dravator.xinhuasdk.utils.ScreenUtils;

public class InputBottomSheetDialog extends BottomSheetDialog {
    private BottomSheetBehavior behavior;
    private boolean translucentStatus;

    public InputBottomSheetDialog(@NonNull Context context, boolean translucentStatus) {
        super(context);
        this.translucentStatus = translucentStatus;
        Window window = getWindow();
        if (window != null) {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, which keeps the sheet's
            // input above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (translucentStatus) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    public void setContentView(View contentView) {
        // The behavior lookup must follow super.setContentView, since only then does the content
        // view have the sheet container as its parent.
        super.setContentView(contentView);
        setupBehavior(contentView);
    }

    @Override
    public void show() {
        super.show();
    }

    private void setupBehavior(final View contentView) {

        ViewGroup bottomSheet = (ViewGroup) contentView.getParent();

        // The sheet container's CoordinatorLayout params carry the BottomSheetBehavior;
        // setupBehavior casts both without checks.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        behavior = (BottomSheetBehavior) params.getBehavior();
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                    InputBottomSheetDialog.this.dismiss();
                    // Reset after dismissing so that reopening the same dialog starts collapsed
                    // instead of hidden.
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    ScreenUtils.hideSoftInput(getContext(), contentView);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }
}
