/*
 * Footer callbacks for network changes, errors, no more data and loading more.
 */
package com.cn.teltenor.heyushi.easycard.view.refresh;

public interface FooterViewListener {

    void onNetChange(boolean isNetConnected);

    void onError(CharSequence msg);

    void onNoMore(CharSequence noMoreMsg);

    void onLoadingMore();
}
