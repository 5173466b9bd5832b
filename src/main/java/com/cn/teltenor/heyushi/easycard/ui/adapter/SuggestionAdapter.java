/*
 * Shows search suggestions, each row with a key in one text view and the city and district in
 * another. The tapped row's position goes to a listener set through setOnItemClickListenerAdapter.
 * addData inserts more suggestions into the shared list at a chosen index.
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
import com.cn.teltenor.heyushi.easycard.bean.SuggesttionEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {
    private Context context;
    private List<SuggesttionEntity> productData;
    // 新增数组数据
    public void addData(int postion, List<SuggesttionEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }
    public SuggestionAdapter(Context context, List<SuggesttionEntity> mData) {
        this.context = context;
        productData = mData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestionrecycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SuggesttionEntity mData = productData.get(position);
        if (!StringUtils.isEmpty(mData.key)) {
            holder.loc.setText(mData.key);
        }
        // City and district are joined with no separator, so city "A" and district "B" show as
        // "AB". The text is set only when the joined string is not empty.
        if (!StringUtils.isEmpty(mData.city + mData.district)) {
            holder.city.setText(mData.city + mData.district);
        }
        holder.onItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set, and the position sent is the one
                // captured at bind time.
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView loc;
        private TextView city;
        private LinearLayout onItemClick;

        public ViewHolder(View itemView) {
            super(itemView);
            loc = (TextView) itemView.findViewById(R.id.loc);
            city = (TextView) itemView.findViewById(R.id.city);
            onItemClick = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }

    OnItemClickListener mOnClickPiont;

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
