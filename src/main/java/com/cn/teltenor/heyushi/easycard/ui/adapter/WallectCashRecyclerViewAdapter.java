/*
 * Lists bank cards, each row showing a name, card type, number and a logo loaded from a URL.
 * Tapping a row passes its bind-time position to the listener from setOnItemClickListenerAdapter
 * and then turns that row's background grey. addData inserts more cards into the shared list at a
 * given index.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.WallectCashEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class WallectCashRecyclerViewAdapter extends RecyclerView.Adapter<WallectCashRecyclerViewAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, which addData inserts into directly.
     */
    private List<WallectCashEntity> productData;
    // 新增数组数据
    public void addData(int postion, List<WallectCashEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }
    public WallectCashRecyclerViewAdapter(Context context, List<WallectCashEntity> mData) {
        this.context = context;
        productData = mData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mybankcardrecycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        WallectCashEntity mData = productData.get(position);
        // Each text field is set only when its value is not empty. An empty value leaves the
        // view's current text as it is.
        if(!StringUtils.isEmpty(mData.backName)){
            holder.backName.setText(mData.backName);
        }
        if(!StringUtils.isEmpty(mData.backType)){
            holder.backCardType.setText(mData.backType);
        }
        if(!StringUtils.isEmpty(mData.backNumber)){
            holder.backCardNumber.setText(mData.backNumber);
        }
        // No image load starts without a URL, and the image view is left as it is.
        if(!StringUtils.isEmpty(mData.backLogoUrl)){
            GlideLoader glideLoader = new GlideLoader();
            glideLoader.displayImage50(context , mData.backLogoUrl ,holder.backLogo);
        }
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null){
                    mOnClickPiont.onClick(position);
                    // The grey is applied only when a listener is set, after that listener
                    // returns, and only to the row that was tapped.
                    holder.mLinearLayout.setBackgroundColor(Color.parseColor("#999999"));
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
        private ImageView backLogo;
        private TextView backName;
        private TextView backCardType;
        private TextView backCardNumber;
        private LinearLayout mLinearLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            backLogo = (ImageView) itemView.findViewById(R.id.backLogoImageview);
            backName = (TextView) itemView.findViewById(R.id.backName);
            backCardType = (TextView) itemView.findViewById(R.id.backCardType);
            backCardNumber = (TextView) itemView.findViewById(R.id.backCardNumber);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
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
