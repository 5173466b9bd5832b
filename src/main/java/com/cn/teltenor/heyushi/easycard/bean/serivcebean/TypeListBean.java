/*
 * Response holding a three-level category tree. CompanyType entries contain child entries, which
 * in turn contain level entries.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

/**
 * 分类列表
 */
public class TypeListBean {
    public int code;
    public String msg;
    public List<CompanyType> data;

    public class CompanyType{
        public String id;//分类id
        public String pid;//上级分类id
        public String name;//分类名称
        public List<child> child; //下级分类
    }
    public class child{
        public String id;//分类id
        public String pid;//上级分类id
        public String name;//分类名称
        public List<level> level;
    }
    /**
     * Leaf of the tree: it has no pid and no further list.
     */
    public class level{
        public String id;//分类id
        public String name;//分类名称
    }

}
