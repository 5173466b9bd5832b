/*
 * Shows one row per CompanyTranDetailEntity from the caller's list. No field of the entity is
 * written into the row: each row only forwards a tap to the item listener, with its bound position
 * and an empty type string. addData and setRemoveObject change that list and notify the
 * RecyclerView.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.CompanyListEntity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyTranDetailEntity;

import java.util.List;

public class CompanyProjectAdapter extends RecyclerView.Adapter<CompanyProjectAdapter.ViewHolder> {
    OnItemClickListener mOnClickPiont;
    /**
     * Held by reference, so changes made here reach the caller's list.
     */
    private List<CompanyTranDetailEntity> productData;
    private Context context;


    /**
     * Adds the batch at postion and notifies only the inserted range. postion must be within
     * 0..size, or addAll throws IndexOutOfBoundsException.
     */
    public void addData(int postion, List<CompanyTranDetailEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }


    public CompanyProjectAdapter(Context context, List<CompanyTranDetailEntity> productData) {
        this.context = context;
        this.productData = productData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_projectcompanytrandetaillist, parent, false);
        // 实例化viewholder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CompanyTranDetailEntity mData = productData.get(position);
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null) {
                    // This adapter always passes an empty string as the type, so the position is
                    // the only information the listener gets.
                    mOnClickPiont.onClick(position, "");
                }
            }
        });
    }


    // 获取数据的数量
    @Override
    public int getItemCount() {
        // A null list means no rows.
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }


    // 点击回调
    public interface OnItemClickListener {
        void onClick(int position, String type);
    }

    public void setRemoveObject(CompanyListEntity bean) {
        // Removes the first element equal to bean and rebinds every row with notifyDataSetChanged.
        productData.remove(bean);
        notifyDataSetChanged();
    }


    // 点击事件接口初始化
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
}
