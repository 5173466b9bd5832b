/*
 * Single-method callback that hands eight string fields of one entry to its implementer through
 * countDownEnd.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

public interface BillCallBack {
    void countDownEnd(String id,String title,String content,String express_num,String cotent_icon,String type,String add_time,String price);

}
