/*
 * Pairs a form field name with the file to upload under it; both are set once in the constructor.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.File;

/**
 * 上传文件参数：表单字段名与文件
 */
public class FileParam {
    private String key;
    private File file;

    public FileParam(String key, File file) {
        this.key = key;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }
}
