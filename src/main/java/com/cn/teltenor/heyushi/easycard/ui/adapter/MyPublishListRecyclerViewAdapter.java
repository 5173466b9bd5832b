/*
 * Shows a user's published entries as RecyclerView rows with a title, a date, a validity date and
 * a formatted price. The list passed to the constructor is used directly and edited in place by
 * addData and setRemoveObject. A tap on the row body goes to OnItemClickListener and a tap on the
 * delete icon goes to OnItemClickDeteleEditListener. A tap on the edit icon is handled here by
 * opening MyPublishEitor with the entry's identifiers.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.MyPublishListview;
import com.cn.teltenor.heyushi.easycard.ui.other.MyPublishEitor;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MyPublishListRecyclerViewAdapter extends RecyclerView.Adapter<MyPublishListRecyclerViewAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's own list; getItemCount treats null as empty, but addData and setRemoveObject
     * need it non-null.
     */
    private List<MyPublishListview> productData;

    OnItemClickListener mOnClickPiont;
    /**
     * Separate from mOnClickPiont. Each stays null until its setter is called, and taps on its
     * view are ignored until then.
     */
    OnItemClickDeteleEditListener mOnItemClickDeteleEditListener;
    /**
     * postion must lie in 0..size; only the new range is announced to the RecyclerView.
     */
    public void addData(int postion, List<MyPublishListview> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }
    public MyPublishListRecyclerViewAdapter(Context context, List<MyPublishListview> mData) {
        this.context = context;
        this.productData = mData;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // In onCreateViewHolder(), you inflate the XML layout and initialize the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypubliclistrecycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyPublishListview mData = productData.get(position);
        // All four fields are cleared first, so a recycled holder never keeps the previous row's
        // text when a value is missing.
        holder.title.setText("");
        holder.date.setText("");
        holder.yx_data.setText("");
        holder.price.setText("");
        if (!StringUtils.isEmpty(mData.title)) {
            holder.title.setText(mData.title);
        }
        if (!StringUtils.isEmpty(mData.date)) {
            holder.date.setText(mData.date);
        }
        if (!StringUtils.isEmpty(mData.yx_date)) {
            holder.yx_data.setText("有效日期："+mData.yx_date);
        }
        if (!StringUtils.isEmpty(mData.price)) {
            // Only the exact string "0.00" shows the label 面议 instead of a number; other zero
            // forms such as "0" go through the numeric path.
            if (mData.price.equals("0.00")){
                holder.price.setText("面议");
            }else {
                // Stripping ".00" before parsing turns "25000.00" into 25000. A string
                // Double.valueOf cannot parse throws NumberFormatException.
                Double p_db = Double.valueOf(mData.price.replace(".00", ""));
                // Only amounts strictly above 10000 are shown in ten-thousands with a W suffix.
                // 30000 gives 3.00 and then "3W", while 25000 gives "2.50W" because only an exact
                // ".00" is removed. 10000 gives 1.0, which is not above 1, so it falls to the
                // plain branch.
                if ((p_db / 10000) > 1) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String p_string = decimalFormat.format(p_db / 10000);//format 返回的是字符串
                    String p = p_string.replace(".00", "") + "W";
                    holder.price.setText(p);
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String t = decimalFormat.format(p_db);//format 返回的是字符串
                    // Whole amounts lose their decimals, so 1500 becomes "1500", while 1500.5
                    // stays "1500.50".
                    t = t.replace(".00", "");
                    holder.price.setText(t);
                }
            }

        }
        // Reports the row's current adapter position at the time of the tap.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnClickPiont != null && pos != RecyclerView.NO_POSITION) {
                    mOnClickPiont.onClick(pos);
                }

            }
        });
        holder.tradeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edit screen gets the entry captured at bind time. server_id, project_id
                // (taken from the entry's id) and tindex are passed as Bundle extras.
                Intent intent=new Intent(context, MyPublishEitor.class);
                Bundle bundle = new Bundle();
                bundle.putString("server_id", mData.server_id);
                bundle.putString("project_id", mData.id);
                bundle.putString("tindex", mData.tindex);
                intent.putExtras(bundle);
                context.startActivity(intent);


            }
        });
        // Deletion is left to the listener, which receives the current position and the type
        // "detele".
        holder.tradeDetel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickDeteleEditListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickDeteleEditListener.onClickDetele(pos,"detele");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout mLinearLayout;
        private TextView title;
        private TextView date;
        private TextView yx_data;
        private TextView price;
        private ImageView tradeEdit;
        private ImageView tradeDetel;

        public ViewHolder(View itemView) {

            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            title = (TextView) itemView.findViewById(R.id.title);
            date = (TextView) itemView.findViewById(R.id.date);
            yx_data = (TextView) itemView.findViewById(R.id.yx_data);
            price = (TextView) itemView.findViewById(R.id.price);
            tradeEdit = (ImageView) itemView.findViewById(R.id.tradeEdit);
            tradeDetel = (ImageView) itemView.findViewById(R.id.tradeDetel);

        }


    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
    public interface OnItemClickDeteleEditListener {
        void onClickDetele(int point, String type);
    }

    public void setOnItemClickDeteleEditListenerAdapter(OnItemClickDeteleEditListener onItemClickListener) {
        this.mOnItemClickDeteleEditListener = onItemClickListener;
    }
    /**
     * Removes the first element equal to bean and refreshes all rows, even when nothing was
     * removed.
     */
    public void setRemoveObject(MyPublishListview bean){
        productData.remove(bean);
        notifyDataSetChanged();
    }

}
