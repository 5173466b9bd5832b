/*
 * Shows order remarks in a RecyclerView, one row per Remark with its time and content text. The
 * adapter holds the list passed to its constructor itself, so addData changes the caller's list,
 * and getItemCount reports zero while that list is null.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Remark;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

import java.util.List;

public class OrderDetailRemarkListAdapter extends RecyclerView.Adapter<OrderDetailRemarkListAdapter.ViewHolder> {
    private Context context;
    OnItemClickListener mOnClickPiont;
    private List<Remark> productData;

    /**
     * postion must lie in 0..size of the current list, or addAll throws IndexOutOfBoundsException.
     * For example, inserting 3 remarks at 2 into a list of 4 marks rows 2 to 4 as new and shifts
     * the old rows 2 and 3 to 5 and 6.
     */
    public void addData(int postion, List<Remark> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }


    public OrderDetailRemarkListAdapter(Context context, List<Remark> mData) {
        this.context = context;
        productData = mData;
    }

    @Override
    public OrderDetailRemarkListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderremarkdetaillist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderDetailRemarkListAdapter.ViewHolder holder, final int position) {
        final Remark mData = productData.get(position);
        // A time or content that StringUtils.isEmpty rejects leaves that TextView's current text
        // unchanged.
        if (!StringUtils.isEmpty(mData.time)) {
            holder.time.setText(mData.time);
        }
        if (!StringUtils.isEmpty(mData.contnet)) {
            holder.content.setText(mData.contnet);
        }
    }

    @Override
    public int getItemCount() {
        return productData != null ? productData.size() : 0;
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding only sets their text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView time, content;

        public ViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }

}
