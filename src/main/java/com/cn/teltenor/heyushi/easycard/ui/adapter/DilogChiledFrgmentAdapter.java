/*
 * Shows the child entries of a TypeListBean as a list of name rows and reports which row was
 * tapped. The caller keeps ownership of the list. A tap on a row's onItemClick layout passes that
 * row's bind-time position to the OnItemChildList set through setOnItemClickChildAdapter, and taps
 * are ignored while none is set. No selection state is kept here.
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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.TypeListBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

import java.util.List;

/**
 * 第二层
 */

public class DilogChiledFrgmentAdapter extends RecyclerView.Adapter<DilogChiledFrgmentAdapter.ViewHolder> {
    private List<TypeListBean.child> productData;
    private Context context;
    OnItemChildList mOnClickItem;


    public interface OnItemChildList {
        public void onItemClick(int position);
    }

    public DilogChiledFrgmentAdapter(Context context, List<TypeListBean.child> mData) {
        this.context = context;
        this.productData = mData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TypeListBean.child mData = productData.get(position);
        // An empty name skips setText, so the view keeps its previous text.
        if (!StringUtils.isEmpty(mData.name)) {
            holder.fragmentname.setText(mData.name);
        }

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItem != null) {
                    mOnClickItem.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return productData != null ? productData.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout;
        private TextView fragmentname;


        public ViewHolder(View itemView) {
            super(itemView);
            fragmentname = (TextView) itemView.findViewById(R.id.fragmentname);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }

    /**
     * Replaces any earlier callback; null turns row taps off, since the click handler checks for
     * it.
     */
    public void setOnItemClickChildAdapter(OnItemChildList onItemClickListener) {
        this.mOnClickItem = onItemClickListener;
    }

}
