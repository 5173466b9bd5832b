/*
 * Starts a Glide image request for a path string. Paths beginning with "http" are wrapped in a
 * GlideUrl with an empty LazyHeaders set, and any other path is handed to Glide as a plain string.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.content.Context;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

public class XDGlide {
    public static DrawableTypeRequest  load(Context context,String mPath){

            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            GlideUrl cookie = new GlideUrl(mPath, builder.build());
            // "https" paths also match this prefix test, so they take the GlideUrl branch too. The
            // GlideUrl is built for every path but used only in the http case.
            return mPath.startsWith("http")?Glide.with(context).load(cookie):Glide.with(context).load(mPath);
        }
}
