/*
 * Describes one chat group in a list, with its plain attributes as strings plus two nested objects
 * for extra data.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class ChatListBean {

    /**
     * 群组ID
     */
    public  String id;

    /**
     * 群组名字
     */
    public  String group_name;

    /**
     * 群组标志
     */
    public  String imageicon;

    /**
     * 群组人数
     */
    public  String news;

    /**
     * 群组种类:one 不能恢复后台  default 可以恢复成后台
     */
    public  String type;

    /**
     * yard_talk_type 写这个群是什么作用的
     */
    public  String friend_interact_sign;

    /**
     * 消息模式(false为免打扰  true正常 )
     */
    public String messagetype;

    /**
     * 群别名
     */
    public String group_alias;

    /**
     * 群主
     */
    public String group_owner;

    /**
     * Nested Ext_Data carrying product and tag identifiers; it stays null until assigned, so check
     * it before reading.
     */
    public Ext_Data ext_data;

    /**
     * Nested Extend with member limit, headcount and a type that is separate from the outer type
     * field.
     */
    public Extend extend;

    /**
     * 进群时间
     */
    public String join_time;

    /**
     * Its type uses 1 and 2 for single and group chat, unlike the outer type, which uses one and
     * default.
     */
    public class Extend{
        /**
         * 人数上限
         */
        public String upper_limit;
        /**
         * 人数
         */
        public String headcount;
        /**
         * 群类别1单聊2群聊
         */
        public String type;
    }

    public class Ext_Data{
        /**
         * 产品编号
         */
        public String server_id;
        /**
         * 标签信息
         */
        public String tindex;
        /**
         * 产品id
         */
        public String project_id;
    }
}
