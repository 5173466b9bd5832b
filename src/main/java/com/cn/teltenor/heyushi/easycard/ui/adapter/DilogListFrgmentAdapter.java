/*
 * Lists FragmentListEntity names as rows whose background, blue or gray, marks a single chosen
 * row. The selection lives in each entity's isSelect flag. setSelectPoinBg sets the flag for one
 * index, clears it on the rest and rebinds, and onBindViewHolder picks the background from it. Row
 * taps are only reported to the OnItemClickListener, so the caller decides whether to pass that
 * position to setSelectPoinBg.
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
import com.cn.teltenor.heyushi.easycard.bean.FragmentListEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

import java.util.List;

/**
 * dialog fragment
 */

public class DilogListFrgmentAdapter extends RecyclerView.Adapter<DilogListFrgmentAdapter.ViewHolder> {
    private List<FragmentListEntity> productData;
    private Context context;
    OnItemClickListener mOnClickPiont;


    public DilogListFrgmentAdapter(Context context, List<FragmentListEntity> mData) {
        this.context = context;
        this.productData = mData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FragmentListEntity mData = productData.get(position);

        // An empty name skips setText, leaving the current text.
        if (!StringUtils.isEmpty(mData.name)) {
            holder.fragmentname.setText(mData.name);
        }

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position);
                }
            }
        });
        // The background is set on every bind, so a recycled row shows its own entity's selection
        // state.
        if (mData.isSelect) {
            holder.fragmentname.setBackgroundResource(R.drawable.collection_strike_select_bule);
        } else {
            holder.fragmentname.setBackgroundResource(R.drawable.collection_strike_select_gray);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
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

    public interface OnItemClickListener {
        public void onClick(int position);
    }


    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    /**
     * Single-select: for point 2 in a list of 4, entries 0, 1 and 3 become false and entry 2
     * becomes true. A point outside 0 to size - 1, such as -1, clears every entry.
     */
    public void setSelectPoinBg(int point) {
        for (int i = 0; i < productData.size(); i++) {
            if (i == point) {
                productData.get(i).isSelect = true;
            } else {
                productData.get(i).isSelect = false;
            }
        }
        // A full rebind is needed because both the newly chosen row and the previously chosen one
        // change background.
        notifyDataSetChanged();
    }
}
