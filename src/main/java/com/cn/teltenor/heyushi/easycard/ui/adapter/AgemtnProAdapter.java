/*
 * RecyclerView adapter that shows each URL in the caller's list as a full-width picture. Taps are
 * reported through an optional OnItemClickBigListener that is set after construction. Rows are
 * plain ImageViews built in code, so there is no layout file or view lookup.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.util.List;

/**
 * Product pictures, one full-width image per row, from a list of image URLs shared with the
 * caller. Tapping a picture reports its position with the type "big" (show it enlarged).
 */
public class AgemtnProAdapter extends RecyclerView.Adapter<AgemtnProAdapter.ViewHolder> {
    private Context context;
    private List<String> data;
    private OnItemClickBigListener mOnItemClickBigListener;

    public AgemtnProAdapter(Context context, List<String> data) {
        this.context = context;
        // The list is stored as given, not copied: changes the caller makes show up after a notify
        // call, and a null list yields no rows.
        this.data = data;
    }

    public void setBigImgListenerAdapter(OnItemClickBigListener listener) {
        this.mOnItemClickBigListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With adjustViewBounds and a wrap-content height, each row takes the height that keeps
        // the picture's aspect ratio at full width.
        imageView.setAdjustViewBounds(true);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String url = data.get(position);
        // A null URL skips the load; the placeholder is shown while a real load runs.
        if (url != null) {
            XDGlide.load(context, url).placeholder(R.mipmap.imageselector_photo).into(holder.image);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickBigListener != null) {
                    // The position is the one captured at bind time. Because the listener is
                    // replaced on every bind, a reused holder reports its new row.
                    mOnItemClickBigListener.onClickBig(position, "big");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }

    public interface OnItemClickBigListener {
        void onClickBig(int point, String type);
    }
}
