/*
 * Renders CompanyTranDetailEntity rows using the item_othercompanytrandetaillist layout and hands
 * taps to one listener. The constructor stores the caller's list itself, so addData and
 * setRemoveObject change that list before notifying the RecyclerView. The comment text view in a
 * row reports the tag "tradeEdit" and the row as a whole reports an empty tag, each with the index
 * the row had when it was bound.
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

public class CompanyotherAdapter extends RecyclerView.Adapter<CompanyotherAdapter.ViewHolder> {
    private Context context;
    private List<CompanyTranDetailEntity> productData;
    /**
     * Null until setOnItemClickListenerAdapter is called; taps are ignored while it is null.
     */
    OnItemClickListener mOnClickPiont;


    /**
     * Inserts at postion, which must be within 0..size, and notifies only the new range. For
     * example, one item at 2 in a list of 2 appends it and notifies (2, 1).
     */
    public void addData(int postion, List<CompanyTranDetailEntity> addData){
        productData.addAll(postion,addData);
        notifyItemRangeInserted(postion,addData.size());
    }
    public CompanyotherAdapter(Context context, List<CompanyTranDetailEntity> mData){
        this.context=context;
        this.productData=mData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_othercompanytrandetaillist,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CompanyTranDetailEntity mData=productData.get(position);
        holder.tradeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnClickPiont !=null){
                    // The reported position was fixed when the row was bound and is not read again
                    // at click time.
                    mOnClickPiont.onClick(position,"tradeEdit");
                }
            }
        });
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnClickPiont !=null){
                    mOnClickPiont.onClick(position,"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return productData !=null? productData.size():0;
    }
    public interface OnItemClickListener{
        public void onClick(int position,String tag);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener){
        mOnClickPiont =onItemClickListener;
    }

    public void setRemoveObject(CompanyListEntity bean) {
        // Drops the first element equal to bean, if present, then refreshes every row.
        productData.remove(bean);
        this.notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tradeEdit;
        private LinearLayout mLinearLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout= (LinearLayout) itemView.findViewById(R.id.onItemClick);
            // The layout needs both ids, because onBindViewHolder calls setOnClickListener on
            // these views unchecked.
            tradeEdit= (TextView) itemView.findViewById(R.id.companytrandetailcommenttv);
        }
    }
}
