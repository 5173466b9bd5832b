package com.cn.teltenor.heyushi.easycard.callback;

/**
 * Network result listener; payloads are plain Objects, so receivers must cast them.
 */
public interface INetCallBack {
    void success(Object response);
    void fail(Object errorMsg);
    void complete(Object completeData);
}
