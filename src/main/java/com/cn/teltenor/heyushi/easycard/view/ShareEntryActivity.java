/*
 * Empty subclass; all behaviour comes from Umeng's ShareCallbackActivity.
 */
package com.cn.teltenor.heyushi.easycard.view;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
