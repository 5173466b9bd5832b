/*
 * Turns a fixed array of strings into tappable rows of the item_fragment_show layout, the same
 * layout DilogChiledFrgmentAdapter uses. Each tap on a row's onItemClick layout hands the row
 * position to the OnItemClickListener set through setOnItemClickListenerAdapter. That position is
 * also the array index, so the caller can look the string up again in its own array.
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
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

/**
 * dialog fragment
 */

public class DilogFrgmentAdapter extends RecyclerView.Adapter<DilogFrgmentAdapter.ViewHolder> {
    /**
     * Held by reference; a null array gives zero rows.
     */
    private String[] productData;
    private Context context;
    OnItemClickListener mOnClickPiont;


    public DilogFrgmentAdapter(Context context, String[] mData) {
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
        String mData = productData[position];

        // An empty entry skips setText and leaves the row's current text in place.
        if (!StringUtils.isEmpty(mData)) {
            holder.fragmentname.setText(mData);
        }

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; nothing in this adapter changes the
                // array, so it remains the array index.
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Length of the array, or 0 when no array was given.
        return productData != null ? productData.length : 0;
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
}
