package com.cn.teltenor.heyushi.easycard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The order description field. Callers use it as a plain EditText (text watcher, getText).
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
