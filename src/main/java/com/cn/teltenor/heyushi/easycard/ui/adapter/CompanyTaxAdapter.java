/*
 * Binds CompanyTranDetailEntity rows from the item_companytaxdetaillist layout and reports clicks
 * to a single listener. The adapter works on the list object passed to its constructor, so addData
 * and setRemoveObject mutate the caller's list before telling the RecyclerView what changed. In
 * each row, a tap on the comment text view sends the tag "tradeEdit" and a tap anywhere on the row
 * sends an empty tag, together with the position the row had at bind time.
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

public class CompanyTaxAdapter extends RecyclerView.Adapter<CompanyTaxAdapter.ViewHolder> {
    private Context context;
    private List<CompanyTranDetailEntity> productData;
    /**
     * Null until setOnItemClickListenerAdapter runs; while null, both tap targets do nothing.
     */
    OnItemClickListener mOnClickPiont;


    /**
     * postion must lie in 0..size: 0 prepends and size appends. Only the inserted range is
     * notified, e.g. two items at 1 in a list of 4 notify (1, 2) and shift the old rows 1..3 to
     * 3..5.
     */
    public void addData(int postion, List<CompanyTranDetailEntity> addData){
        productData.addAll(postion,addData);
        notifyItemRangeInserted(postion,addData.size());
    }
    public CompanyTaxAdapter(Context context, List<CompanyTranDetailEntity> mData){
        this.context=context;
        this.productData=mData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_companytaxdetaillist,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CompanyTranDetailEntity mData=productData.get(position);
        holder.tradeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnClickPiont !=null){
                    // Uses the position captured when this row was bound.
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
        // Treats a null list as empty.
        return productData !=null? productData.size():0;
    }
    public interface OnItemClickListener{
        public void onClick(int position,String tag);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener){
        mOnClickPiont =onItemClickListener;
    }

    public void setRemoveObject(CompanyListEntity bean) {
        // List.remove drops the first element equal to bean, if any; the whole list is then
        // redrawn.
        productData.remove(bean);
        this.notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tradeEdit;
        private LinearLayout mLinearLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout= (LinearLayout) itemView.findViewById(R.id.onItemClick);
            // Both ids must exist in item_companytaxdetaillist, since binding attaches listeners
            // to these views unchecked.
            tradeEdit= (TextView) itemView.findViewById(R.id.companytrandetailcommenttv);
        }
    }
}
