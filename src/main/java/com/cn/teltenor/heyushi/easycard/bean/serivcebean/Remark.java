package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 订单备注
 */
public class Remark {
    /**
     * Note the spelling contnet; any code reading this field must use it as is.
     */
    public String contnet;//内容
    public String time;//添加时间
}
