/*
 * Shows a list of image URLs, one per row, in a zoomable SubsamplingScaleImageView, with an
 * optional title above the first row only. Glide downloads each URL to a file before the view gets
 * it. The row view's tag holds the URL the download was started for, so a late result cannot land
 * on a row that now shows something else. Tapping a row builds a dialog that loads the same URL
 * again into a plain ImageView, and tapping that image closes the dialog.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class AgmentIntroductionAdapter extends RecyclerView.Adapter<AgmentIntroductionAdapter.ViewHolder> {
    OnItemClickListener mOnClickPiont;
    /**
     * Image URLs, one per row. When null, the adapter still reports one row, and that row shows
     * only the title.
     */
    private String[] productData;
    private Context context;
    /**
     * Text for the first row. When empty, the text view is hidden instead.
     */
    private String title;


    public AgmentIntroductionAdapter(Context context, String[] productData, String title) {
        this.context = context;
        this.productData = productData;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_introductiontype, parent, false);
        // 实例化viewholder
        ViewHolder holder = new ViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (productData != null) {
            // Final so that the download callback and the click listener, which run after bind
            // returns, can still read this row's URL.
            final String mData = productData[position];
            // Stores this exact String object under the view's own id. The callback below compares
            // against it to tell whether the view still belongs to this URL.
            holder.mLinearLayout.setTag(R.id.reyrecImageview, mData);
            // downloadOnly hands back a local file rather than a decoded bitmap, because the
            // zoomable view below takes its source as a file URI.
            Glide.with(context).load(mData).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    // The holder may have been rebound to another item while this file was loading.
                    if (holder.mLinearLayout.getTag(R.id.reyrecImageview) != mData) {
                        // The check uses !=, so it compares references. Only the String stored in
                        // this bind passes, and a rebind to any other entry makes this download be
                        // dropped.
                        return;
                    }
                    // The ImageViewState arguments are scale, center and orientation. They are
                    // passed as fixed literals for every row rather than kept from the view's
                    // previous image.
                    holder.mLinearLayout.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                }
            });
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new layout and a new dialog are built on each tap. Nothing is kept between
                    // taps.
                    final View imgEntryView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_entry, null); // 加载自定义的布局文件
                    final AlertDialog dialog = new AlertDialog.Builder(context).create();
                    ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                    Log.e("-----image", mData);
                    // Loads the same URL again through XDGlide, showing the placeholder drawable
                    // until the image arrives.
                    XDGlide.load(context, mData).placeholder(R.mipmap.imageselector_photo).into(img1);
                    dialog.setView(imgEntryView); // 自定义dialog
                    dialog.show();
                    // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
                    imgEntryView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View paramView) {
                            dialog.cancel();
                        }
                    });
                }
            });
        }
        // Only row 0 can show the title. Every other row hides the text view explicitly, so a
        // recycled first row cannot bring the title along.
        if (position == 0) {
            if (StringUtils.isEmpty(title)) {
                holder.introductionTv.setVisibility(View.GONE);
            } else {
                holder.introductionTv.setVisibility(View.VISIBLE);
                holder.introductionTv.setText("" + title);
            }
        } else {
            holder.introductionTv.setVisibility(View.GONE);
        }
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        // With no data there is still one row, so the title can appear on its own. In that case
        // onBindViewHolder skips the image block because productData is null.
        return productData != null ? productData.length : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView introductionTv;
        /**
         * Holds the zoomable image view. Its id is also the tag key used in onBindViewHolder.
         */
        private SubsamplingScaleImageView mLinearLayout;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            mLinearLayout = (SubsamplingScaleImageView) itemView.findViewById(R.id.reyrecImageview);
            introductionTv = (TextView) itemView.findViewById(R.id.introductionTv);
        }
    }

    // 点击回调
    public interface OnItemClickListener {
        void onClick(int position);
    }

    // 点击事件接口初始化
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
}
