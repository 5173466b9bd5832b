/*
 * Lists company qualifications by name and time. Tapping a row opens CompanyNeedDetaileFActivity
 * with a ProjectListBean built from that entry, under the extra key "user". setRemoveObjectList
 * empties the list and setRemoveObject removes one entry, each followed by a full redraw. addData
 * inserts a batch and notifies only its range.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.CompanyQulListBean;
import com.cn.teltenor.heyushi.easycard.bean.ProjectListBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBean;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyNeedDetaileFActivity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

import java.util.ArrayList;

public class CompanyQulAdapter extends RecyclerView.Adapter<CompanyQulAdapter.ViewHolder> {
    OnItemClickListener mOnClickPiont;
    PushImageAdapter baseAdapter;
    /**
     * The caller's own ArrayList, so clearing or adding here changes it too.
     */
    private ArrayList<CompanyQulListBean> productData;
    private Context context;


    /**
     * Inserts at postion and notifies that range only. postion must lie in 0..size, or addAll
     * throws IndexOutOfBoundsException.
     */
    public void addData(int postion, ArrayList<CompanyQulListBean> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }


    public CompanyQulAdapter(Context context, ArrayList<CompanyQulListBean> productData) {
        this.context = context;
        this.productData = productData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_companyqul, parent, false);
        // 实例化viewholder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CompanyQulListBean mData = productData.get(position);
        // The name and the time are written only when non-empty. Otherwise the recycled view keeps
        // its earlier text.
        if (!StringUtils.isEmpty(mData.name)) {
            holder.name.setText(mData.name);
        }
        if (!StringUtils.isEmpty(mData.time)) {
            holder.time.setText(mData.time);
        }
        holder.onItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CompanyNeedDetaileFActivity.class);
                // Copies name, introduction and photo into a new ProjectListBean, which is what
                // the detail screen is handed. For putExtra to accept it, the bean must be
                // Serializable or Parcelable.
                ProjectListBean bean = new ProjectListBean();
                bean.name = mData.name;
                bean.yy = mData.introduction;
                bean.images = mData.photo;
                intent.putExtra("user", bean);
                context.startActivity(intent);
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
        LinearLayout onItemClick;
        TextView name;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            onItemClick = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }


    // 点击回调
    public interface OnItemClickListener {
        void onClick(int position, String type);
    }

    public void setRemoveObjectList() {
        // Empties the list in place rather than replacing it, so the caller and the adapter keep
        // sharing the same object.
        productData.clear();
        notifyDataSetChanged();
    }


    public void setRemoveObject(EnterpriseQualificationsBean.Qualif bean) {
        // Removes the first element equal to bean, then rebinds every row.
        productData.remove(bean);
        notifyDataSetChanged();
    }


    // 点击事件接口初始化
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
}
