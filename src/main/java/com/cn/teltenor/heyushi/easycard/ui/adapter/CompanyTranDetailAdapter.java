/*
 * Presents CompanyTranDetailEntity rows inflated from item_companytrandetaillist and forwards taps
 * to one listener. The list passed to the constructor is used directly, so addData and
 * setRemoveObject edit the caller's list and then notify the RecyclerView. Each row has two tap
 * targets, the comment text view with tag "tradeEdit" and the whole row with an empty tag. The
 * position is read from the holder when the tap happens, not when the row is bound.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.CompanyListEntity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyTranDetailEntity;

import java.util.List;

public class CompanyTranDetailAdapter extends RecyclerView.Adapter<CompanyTranDetailAdapter.ViewHolder> {
    private Context context;
    private List<CompanyTranDetailEntity> productData;
    /**
     * Set through setOnItemClickListenerAdapter; taps are dropped while it is null.
     */
    OnItemClickListener mOnClickPiont;


    /**
     * Adds the batch at postion and notifies just that range, e.g. three items at 0 notify (0, 3)
     * and move every existing row down by three. A postion outside 0..size throws from
     * List.addAll.
     */
    public void addData(int postion, List<CompanyTranDetailEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    public CompanyTranDetailAdapter(Context context, List<CompanyTranDetailEntity> mData) {
        this.context = context;
        this.productData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_companytrandetaillist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CompanyTranDetailEntity mData = productData.get(position);
        holder.tradeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickPiont != null) {
                    // getAdapterPosition is read at click time, so after addData shifts rows the
                    // listener gets the row's current index. It is RecyclerView.NO_POSITION (-1)
                    // when the holder has no current adapter position, and that value is passed on
                    // unchanged.
                    mOnClickPiont.onClick(holder.getAdapterPosition(), "tradeEdit");
                }
            }
        });
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(holder.getAdapterPosition(), "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return productData != null ? productData.size() : 0;
    }

    public interface OnItemClickListener {
        public void onClick(int position, String tag);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        mOnClickPiont = onItemClickListener;
    }

    public void setRemoveObject(CompanyListEntity bean) {
        // Removes the first element equal to bean, if one exists, and redraws all rows.
        productData.remove(bean);
        this.notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tradeEdit;
        private LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            // Binding sets listeners on both views without a null check, so
            // item_companytrandetaillist must define both ids.
            tradeEdit = (TextView) itemView.findViewById(R.id.companytrandetailcommenttv);
        }
    }
}
