package com.cn.teltenor.heyushi.easycard;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享的回调class
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
