/*
 * Builds a Tips02 dialog from a type code and shows it over whichever activity
 * ActivityLifecycleTracker reports as current. Pressing the dialog's button first calls the
 * caller's listener and then dismisses the dialog. Types "1" and "2" run identical steps, and any
 * other code shows nothing.
 */
package com.gallavik.ui.game;

import android.app.Activity;

import com.gallavik.internal.ActivityLifecycleTracker;

public class TipsMean {

    public interface ShowGameUiDialogListener {
        void onClick();
    }

    // 展示自定义游戏弹窗
    public static void showGameUiDialog(String showType, String showText, final ShowGameUiDialogListener showGameUiDialogListener) {
        // The dialog is bound to this activity, so it appears over whatever screen is in front
        // when the call is made.
        Activity context = ActivityLifecycleTracker.getCurrentActivity();
        // Switching on a String throws NullPointerException when showType is null.
        switch (showType) {
            case "1": {
                final Tips02 dialog1 = new Tips02(context);
                // 设置弹窗title
                dialog1.setTitle(showText);
                // 设置弹窗内容
                dialog1.setMessage(showText);
                // 设置弹窗确定弹出展示
                dialog1.setYesOnclickListener("确定", new Tips02.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The listener runs before dismiss, so a null showGameUiDialogListener
                        // throws here on the button press and the dialog stays open.
                        showGameUiDialogListener.onClick();
                        // 隐藏弹窗
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                break;
            }
            case "2": {
                final Tips02 dialog2 = new Tips02(context);
                // 设置弹窗title
                dialog2.setTitle(showText);
                // 设置弹窗内容
                dialog2.setMessage(showText);
                // 设置弹窗确定弹出展示
                dialog2.setYesOnclickListener("确定", new Tips02.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        showGameUiDialogListener.onClick();
                        // 隐藏弹窗
                        dialog2.dismiss();
                    }
                });
                dialog2.show();
                break;
            }
        }

    }
}
