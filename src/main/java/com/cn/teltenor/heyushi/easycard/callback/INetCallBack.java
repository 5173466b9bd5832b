package com.cn.teltenor.heyushi.easycard.callback;

/**
 * Network result listener; a raw listener gets plain Objects and casts them, a typed one names the payload.
 */
public interface INetCallBack<T> {
    void success(T response);
    void fail(T errorMsg);
    void complete(T completeData);
}
