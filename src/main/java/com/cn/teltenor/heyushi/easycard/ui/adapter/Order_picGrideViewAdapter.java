/*
 * Grid adapter that turns each URL into a fixed-height, centre-cropped ImageView, reusing the
 * convert view whenever the grid offers one.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of an order's attached pictures (image URLs), each a centre-cropped
 * thumbnail. setDatas replaces the pictures; the caller then calls notifyDataSetChanged.
 */
public class Order_picGrideViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> datas = new ArrayList<>();

    public Order_picGrideViewAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        // Keeps the given list itself rather than a copy; null becomes an empty list, so getCount
        // never fails.
        this.datas = datas == null ? new ArrayList<String>() : datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // The height is 80 dp converted to pixels: 160 px at density 2.0 and 120 px at 1.5,
            // while the width fills the column.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String url = datas.get(position);
        if (url != null) {
            // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so
            // scrolling back loads from cache; a null URL skips loading.
            XDGlide.load(context, url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.imageselector_photo).into(imageView);
        }
        return imageView;
    }
}
