/*
 * Pluggable image loading: implementations show the image at a path in an ImageView and must be
 * serializable.
 */
package com.cn.teltenor.heyushi.easycard.callback;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 自定义图片加载接口
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context , String path, ImageView imageView);
}
