/*
 * Shows PayProductEntity products, each row with a name, type, location, price and a logo loaded
 * through GlideLoader. onBindViewHolder writes all five fields on each bind, clearing a field
 * whose value is empty, so a recycled row shows none of its earlier content. addData inserts a
 * batch and notifies only that range. setRemoveObject drops one object and redraws every row. The
 * two listener setters only store the callbacks.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.MyPublishListview;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class ChoseProductAdapter extends RecyclerView.Adapter<ChoseProductAdapter.ViewHolder> {
    OnItemClickListener mOnClickPiont;
    OnItemClickDeteleEditListener mOnItemClickDeteleEditListener;
    /**
     * Held by reference, so the caller's list and this adapter change together.
     */
    private List<PayProductEntity> productData;
    private Context context;


    /**
     * Adds the batch at postion and notifies just the inserted range. postion must be between 0
     * and the current size, or addAll throws IndexOutOfBoundsException.
     */
    public void addData(int postion, List<PayProductEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }


    public ChoseProductAdapter(Context context, List<PayProductEntity> productData) {
        this.context = context;
        this.productData = productData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choseproduct, parent, false);
        // 实例化viewholder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fetched by position. The list must not be null here, although getItemCount allows null
        // by reporting zero rows.
        final PayProductEntity mData = productData.get(position);
        // Each field is written only when its value is non-empty. An empty or null value clears
        // the text or image that a recycled row still holds.
        if (!StringUtils.isEmpty(mData.name)) {
            holder.companyNmae.setText(mData.name);
        } else {
            holder.companyNmae.setText("");
        }
        if (!StringUtils.isEmpty(mData.type)) {
            holder.quanbuxininforamtionType.setText(mData.type);
        } else {
            holder.quanbuxininforamtionType.setText("");
        }
        if (!StringUtils.isEmpty(mData.loc)) {
            holder.typelocation.setText(mData.loc);
        } else {
            holder.typelocation.setText("");
        }
        if (!StringUtils.isEmpty(mData.price)) {
            holder.privce.setText(mData.price);
        } else {
            holder.privce.setText("");
        }
        if (!StringUtils.isEmpty(mData.url)) {
            new GlideLoader().displayImage(context, mData.url, holder.companyLogo);
        } else {
            // Glide.clear cancels any load still pending for this view and drops its image.
            // Without it, a logo requested for a previous row could arrive here after rebinding.
            Glide.clear(holder.companyLogo);
        }

    }


    // 获取数据的数量
    @Override
    public int getItemCount() {
        // A null list means no rows.
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout;
        private TextView quanbuxininforamtionType, companyNmae, privce, typelocation;
        private ImageView companyLogo;


        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
            quanbuxininforamtionType = (TextView) itemView.findViewById(R.id.quanbuxininforamtionType);
            companyNmae = (TextView) itemView.findViewById(R.id.companyNmae);
            privce = (TextView) itemView.findViewById(R.id.privce);
            typelocation = (TextView) itemView.findViewById(R.id.typelocation);
            companyLogo = (ImageView) itemView.findViewById(R.id.companyLogo);
        }
    }


    // 点击回调
    public interface OnItemClickListener {
        void onClick(int position);
    }

    // 点击回调
    public interface OnItemClickDeteleEditListener {
        void onClickDetele(int position, String type);
    }

    public void setRemoveObject(MyPublishListview bean) {
        // Removes the first element that equals bean, then calls notifyDataSetChanged, which
        // rebinds every row because the removed index is not known here.
        productData.remove(bean);
        notifyDataSetChanged();
    }


    // 点击事件接口初始化
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    /**
     * Replaces any earlier listener. Passing null clears it.
     */
    public void setOnItemClickDeteleEditListenerAdapter(OnItemClickDeteleEditListener onItemClickListener) {
        this.mOnItemClickDeteleEditListener = onItemClickListener;
    }
}
