/*
 * Response listing product categories, where each entry carries a category id, merchant id, name
 * and image.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

public class ProductListTypeBean {
    public int code;
    public String msg;
    public List<User> data;
    public class User{
        public String id;//产品分类ID
        public String merchant_id;//商户ID
        public String name;//产品分类名称
        public String image;//分类图片
    };
}
