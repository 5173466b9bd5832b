/*
 * ListView adapter that turns each URL in the caller's list into a full-width ImageView, reusing
 * the convertView when one is offered. Taps are reported to an optional OnItemClickBigListener.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.util.List;

/**
 * Project pictures for a ListView, one full-width image per row, from a list of image URLs shared
 * with the caller. Tapping a picture reports its position with the type "big" (show it enlarged).
 */
public class ProjectLAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;
    private OnItemClickBigListener mOnItemClickBigListener;

    public ProjectLAdapter(Context context, List<String> data) {
        this.context = context;
        // Stored without copying, so edits to the caller's list appear after notifyDataSetChanged;
        // a null list gives zero rows.
        this.data = data;
    }

    public void setBigImgListenerAdapter(OnItemClickBigListener listener) {
        this.mOnItemClickBigListener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // adjustViewBounds with a wrap-content height lets each row's height follow the
            // picture's aspect ratio at full width.
            imageView.setAdjustViewBounds(true);
        }
        String url = data.get(position);
        // Null entries skip the load.
        if (url != null) {
            XDGlide.load(context, url).placeholder(R.mipmap.imageselector_photo).into(imageView);
        }
        // A new listener is set on every getView, so a recycled view reports the position it now
        // shows, not the one it first held.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickBigListener != null) {
                    mOnItemClickBigListener.onClickBig(position, "big");
                }
            }
        });
        return imageView;
    }

    public interface OnItemClickBigListener {
        /**
         * point is the row position, and type is always "big" when it comes from this adapter.
         */
        void onClickBig(int point, String type);
    }
}
