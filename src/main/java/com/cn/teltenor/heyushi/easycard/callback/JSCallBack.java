/*
 * Declares a single no-argument callback method for implementers to run.
 */
package com.cn.teltenor.heyushi.easycard.callback;

public interface JSCallBack {
    void callBack();
}
