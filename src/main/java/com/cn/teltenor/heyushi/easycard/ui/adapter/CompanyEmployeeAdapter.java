/*
 * Lists employees from EmployeeListBean, each row showing a nickname and an avatar. On each bind
 * it logs the entry as JSON, fills the row, and sets two handlers on the row: a tap that does
 * nothing, and a long press that reports the row's position to the item listener. addData and
 * setRemoveObject change the list the caller passed in and then notify the RecyclerView.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EmployeeListBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CompanyEmployeeAdapter extends RecyclerView.Adapter<CompanyEmployeeAdapter.ViewHolder> {
    OnItemClickListener mOnClickPiont;
    private List<EmployeeListBean.Employee> productData;
    private Context context;


    /**
     * Inserts the batch at postion and notifies only that range. postion must be between 0 and
     * size, or addAll throws IndexOutOfBoundsException.
     */
    public void addData(int postion, List<EmployeeListBean.Employee> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }


    public CompanyEmployeeAdapter(Context context, List<EmployeeListBean.Employee> productData) {
        this.context = context;
        this.productData = productData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employeelist, parent, false);
        // 实例化viewholder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final EmployeeListBean.Employee mData = productData.get(position);
        // Builds a new Gson and logs the whole entry on every bind, including each bind caused by
        // scrolling.
        Logger.json(new Gson().toJson(mData));
        // The nickname and the avatar are set only when non-empty. Otherwise the view keeps what
        // it last showed.
        if (!StringUtils.isEmpty(mData.nickname)) {
            holder.companyemployee.setText(mData.nickname);
        }
        if (!StringUtils.isEmpty(mData.avatar)) {
            new GlideLoader().displayImage50(context, mData.avatar, holder.userHead);
        }

        // An empty handler: it makes the row clickable but does nothing on a tap.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.mLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position);
                }
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still run after the callback.
                return false;
            }
        });
    }


    // 获取数据的数量
    @Override
    public int getItemCount() {
        // A null list means no rows.
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout;
        private TextView companyemployee;
        private ImageView userHead;


        public ViewHolder(View itemView) {
            super(itemView);
            userHead = (ImageView) itemView.findViewById(R.id.userHead);
            companyemployee = (TextView) itemView.findViewById(R.id.companyemployee);

            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }


    // 点击回调
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setRemoveObject(EmployeeListBean.Employee bean) {
        // Removes the first entry equal to bean and redraws every row, since no index is passed
        // here.
        productData.remove(bean);
        notifyDataSetChanged();
    }


    // 点击事件接口初始化
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
}
