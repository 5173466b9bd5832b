/*
 * Wraps an optional INetCallBack and passes success, fail and complete to it unchanged. With the
 * no-argument constructor or a null listener, every call is ignored, so it acts as a listener that
 * does nothing.
 */
package com.cn.teltenor.heyushi.easycard.callback;

public class DefaultCallBack implements INetCallBack {
    private INetCallBack callBack;
    public DefaultCallBack() {
    }

    public DefaultCallBack(INetCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void success(Object response) {
        if(callBack!=null){
            callBack.success(response);
        }
    }

    @Override
    public void fail(Object errorMsg) {
        if(callBack!=null){
            callBack.fail(errorMsg);
        }
    }

    @Override
    public void complete(Object completeData) {
        if(callBack!=null){
            callBack.complete(completeData);
        }
    }
}
