/*
 * Abstract RxJava observer that adds an onStart hook, which does nothing unless overridden.
 */
package com.cn.teltenor.heyushi.easycard.callback;

public abstract class Subscriber<T> implements io.reactivex.Observer<T> {

    public void onStart() {
    }
}
