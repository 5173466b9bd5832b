/*
 * Shows a list of CompanyTranDetailEntity rows inflated from item_othercompanytrandetaillist and
 * passes taps to one registered listener. The constructor keeps the caller's list by reference, so
 * addData and setRemoveObject change that same list and then notify the RecyclerView. Each bound
 * row has two tap targets: the comment text view reports the tag "tradeEdit" and the whole row
 * reports an empty tag, both with the position captured when the row was bound.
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

public class CompanySpecialAdapter extends RecyclerView.Adapter<CompanySpecialAdapter.ViewHolder> {
    private Context context;
    private List<CompanyTranDetailEntity> productData;
    /**
     * Receives row taps; it is null until setOnItemClickListenerAdapter is called, and taps are
     * ignored while it is null.
     */
    OnItemClickListener mOnClickPiont;


    /**
     * Inserts the batch starting at postion and announces exactly that range. For example, a list
     * of 3 with two items added at 3 fills slots 3 and 4 and notifies (3, 2); a postion outside
     * 0..size makes List.addAll throw before any notify.
     */
    public void addData(int postion, List<CompanyTranDetailEntity> addData){
        productData.addAll(postion,addData);
        notifyItemRangeInserted(postion,addData.size());
    }
    public CompanySpecialAdapter(Context context, List<CompanyTranDetailEntity> mData){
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
                    // position is the index this row had when it was bound, not re-read at click
                    // time.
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
        // A null list is shown as zero rows.
        return productData !=null? productData.size():0;
    }
    public interface OnItemClickListener{
        public void onClick(int position,String tag);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener){
        mOnClickPiont =onItemClickListener;
    }

    public void setRemoveObject(CompanyListEntity bean) {
        // Removes the first element equal to bean, if there is one, then rebinds every row even
        // when nothing was removed.
        productData.remove(bean);
        this.notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tradeEdit;
        private LinearLayout mLinearLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout= (LinearLayout) itemView.findViewById(R.id.onItemClick);
            // The inflated layout must contain both ids, because onBindViewHolder sets listeners
            // on these views without a null check.
            tradeEdit= (TextView) itemView.findViewById(R.id.companytrandetailcommenttv);
        }
    }
}
