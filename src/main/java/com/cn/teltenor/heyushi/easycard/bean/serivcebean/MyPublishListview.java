package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 我的发布bean
 */

public class MyPublishListview {
    /**
     * id : 6
     * project_id : 13
     * server_id : 1
     * price : 0.00
     * tindex : 0
     * date : 0
     * yx_date : 0
     * title : 条形码
     */

    public String id;
    /**
     * All fields are text; the sample shows price 0.00 and date 0, so parse them before use.
     */
    public String project_id;
    public String server_id;
    public String price;
    public String tindex;
    public String date;
    public String yx_date;
    public String title;

}
