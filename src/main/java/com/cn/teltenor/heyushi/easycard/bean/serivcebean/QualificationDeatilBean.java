package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 资质详情
 */
public class QualificationDeatilBean {
    public int code;
    public String msg;
    public Qualif data;
    public class Qualif{
        public String id;//资质id
        public String category;//类别
        public String name;//名称
        public String level;//等级
        public String number;//证书编号
        /**
         * Both dates stay strings in whatever format the server sends.
         */
        public String issue_date;//发证日期
        public String effective_date;//有效日期
        public String issuing_department;//发证部门
        public String remarks;//备注
        /**
         * images is an array and stays null when the payload omits it.
         */
        public String images[];//资质图片

    }
}
