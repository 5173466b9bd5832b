package com.cn.teltenor.heyushi.easycard.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.teltenor.heyushi.easycard.R;

/**
 * The main screen's bottom tab bar. It holds the tab views of fragment_main (home, type, the
 * centre button, order, my), each tab found by the ids of its icon and label, and reports a tap
 * on a tab to OnBottonbarClick: home → onFirstClick, type → onSecondClick, centre → onCenterClick,
 * order → onThirdClick, my → onFouthClick. Selection looks are left to the listener.
 */
public class BottomBar extends LinearLayout {
    private static final int[][] TABS = {
            {R.id.tab_home_click, R.id.tab_home_text},
            {R.id.tab_type_click, R.id.tab_type_text},
            {R.id.center_iv_img, R.id.tab_notice_text, R.id.center_img},
            {R.id.tab_order_click, R.id.tab_order_text},
            {R.id.tab_my_click, R.id.tab_my_text}};
    private OnBottonbarClick onBottonbarClick;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottombarOnclick(OnBottonbarClick onBottonbarClick) {
        this.onBottonbarClick = onBottonbarClick;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int k = 0; k < TABS.length; k++) {
            for (int id : TABS[k]) {
                View v = findViewById(id);
                if (v == null) continue;
                // The whole tab is clickable: the largest container below the bar that holds no
                // other tab's views.
                while (v.getParent() != this && v.getParent() instanceof View && holdsOnly((View) v.getParent(), k)) {
                    v = (View) v.getParent();
                }
                final int tab = k;
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click(tab);
                    }
                });
            }
        }
    }

    private static boolean holdsOnly(View parent, int tab) {
        for (int j = 0; j < TABS.length; j++) {
            for (int id : TABS[j]) {
                if (j != tab && parent.findViewById(id) != null) return false;
            }
        }
        return true;
    }

    private void click(int tab) {
        if (onBottonbarClick == null) return;
        switch (tab) {
            case 0: onBottonbarClick.onFirstClick(); break;
            case 1: onBottonbarClick.onSecondClick(); break;
            case 2: onBottonbarClick.onCenterClick(); break;
            case 3: onBottonbarClick.onThirdClick(); break;
            default: onBottonbarClick.onFouthClick(); break;
        }
    }

    public interface OnBottonbarClick {
        void onFirstClick();

        void onSecondClick();

        void onThirdClick();

        void onFouthClick();

        void onCenterClick();
    }
}
