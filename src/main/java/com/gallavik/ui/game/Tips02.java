/*
 * Shows a one-button modal dialog built from the game_ui_01 layout with the addialogstyle theme. A
 * caller registers a listener and then shows the dialog. onCreate finds the but_ok view and wires
 * its clicks to that listener. The listener field is read at click time, so it can be set or
 * replaced after showing.
 */
package com.gallavik.ui.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.gallavik.R;

public class Tips02 extends Dialog {

    private FrameLayout yes;

    private String yesStr;

    private String titleStr, messageStr;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    /**
     * Keeps the earlier yesStr when str is null, but always replaces the listener, so passing a
     * null listener makes button presses do nothing.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public Tips02(Context context) {
        super(context, R.style.addialogstyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_ui_01);
        setCanceledOnTouchOutside(false);

        // initView must run before initEvent, because initEvent calls setOnClickListener on the
        // view found there and would throw on a null field.
        initView();
        initData();
        initEvent();

    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
    }

    /*
     * 初始化界面控件
     */
    private void initView() {
        yes = findViewById(R.id.but_ok);


    }


    /**
     * Because this takes a String, a String argument picks this overload over Dialog's
     * setTitle(CharSequence), so only titleStr is set.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }


    public void setMessage(String message) {
        this.messageStr = message;
    }

    private void initData() {

    }
}
