/*
 * Lists orders in a RecyclerView. Each row shows the order number, order time, amount, payment
 * status, service agent and a title, each value except the title preceded by a fixed Chinese
 * label. Only row 0 shows the ItmeAdd view. Clicks reach a single listener as (position, "add")
 * from that view or (position, "item") from the row body. The adapter works on the caller's list
 * directly and treats a null list as empty.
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
import com.cn.teltenor.heyushi.easycard.bean.OrderItemsEntity;

import java.util.List;

public class OrderItemsListAdapter extends RecyclerView.Adapter<OrderItemsListAdapter.ViewHolder> {
    private Context context;
    OnItemClickListener mOnClickPiont;
    private List<OrderItemsEntity> productData;

    /**
     * Inserts into the caller's list. postion must lie in 0..size, or addAll throws
     * IndexOutOfBoundsException. The rows moved down are bound again, so their listeners report
     * their new positions and only row 0 shows the add action.
     */
    public void addData(int postion, List<OrderItemsEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
        // The count is the number of rows after the inserted block. For example, with 7 items,
        // inserting 3 at 2 makes 10, so rows 5 to 9 (count 10-2-3=5) are rebound. Appending at the
        // end gives a count of 0.
        notifyItemRangeChanged(postion + addData.size(), productData.size() - postion - addData.size());
    }


    public OrderItemsListAdapter(Context context, List<OrderItemsEntity> mData) {
        this.context = context;
        productData = mData;
    }

    @Override
    public OrderItemsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderitemslist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderItemsListAdapter.ViewHolder holder, final int position) {
        final OrderItemsEntity mData = productData.get(position);

        // Both branches set visibility. A holder recycled from row 0 to another row therefore
        // hides the view again, and one moving to row 0 shows it.
        if (position != 0) {
            holder.ItmeAdd.setVisibility(View.GONE);
        } else {
            holder.ItmeAdd.setVisibility(View.VISIBLE);
        }

        // Each field is checked only for null. A null field leaves the view's current text
        // unchanged, while an empty string still shows the label.
        if (mData.order_sn != null) {
            holder.sn.setText("订单编号：" + mData.order_sn);
        }
        if (mData.add_time != null) {
            holder.addtime.setText("下单时间：" + mData.add_time);
        }
        if (mData.total_money != null) {
            holder.money.setText("订单金额：" + mData.total_money);
        }
        // The null check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (mData.order_status != null) {
            // Strings are matched with equals: "0" unpaid, "1" paid, "2" cancelled. Any other
            // value writes nothing to pay_type.
            switch (mData.order_status) {
                case "0":
                    holder.pay_type.setText("支付状态：未支付");
                    break;
                case "1":
                    holder.pay_type.setText("支付状态：已支付");
                    break;
                case "2":
                    holder.pay_type.setText("支付状态：已取消");
                    break;
            }
        }
        if (mData.left_name != null) {
            holder.company.setText("服务代理：" + mData.left_name);
        }
        if (mData.title != null) {
            holder.tradeCompanyName.setText(mData.title);
        }
        // Every row gets this listener, but a GONE view receives no taps, so in practice only row
        // 0 reports "add".
        holder.ItmeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position, "add");
                }
            }
        });
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position, "item");
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return productData != null ? productData.size() : 0;
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    /**
     * type is "add" for the ItmeAdd view and "item" for the row body.
     */
    public interface OnItemClickListener {
        public void onClick(int position, String type);
    }

    /**
     * Finds the row's eight views once per inflated layout so that binding only sets text and
     * visibility.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView ItmeAdd;
        private TextView tradeCompanyName;
        private TextView sn;
        private TextView addtime;
        private TextView money;
        private TextView pay_type;
        private TextView company;
        private LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            ItmeAdd = (TextView) itemView.findViewById(R.id.ItmeAdd);
            tradeCompanyName = (TextView) itemView.findViewById(R.id.tradeCompanyName);
            sn = (TextView) itemView.findViewById(R.id.sn);
            addtime = (TextView) itemView.findViewById(R.id.addtime);
            money = (TextView) itemView.findViewById(R.id.money);
            pay_type = (TextView) itemView.findViewById(R.id.pay_type);
            company = (TextView) itemView.findViewById(R.id.company);
        }
    }

}
