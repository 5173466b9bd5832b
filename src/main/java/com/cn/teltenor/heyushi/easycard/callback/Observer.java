/*
 * Declares three callbacks, for each value, for completion and for an error.
 */
package com.cn.teltenor.heyushi.easycard.callback;

public interface Observer<T> {
    void onCompleted();

    void onError(Throwable e);

    void onNext(T t);
}
