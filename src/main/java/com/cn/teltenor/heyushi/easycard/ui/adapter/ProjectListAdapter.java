/*
 * Lists ProjectListBean entries in item_project rows that show name and yy, and a tap on a row
 * opens CompanyNeedDetaileFActivity with that bean as the "user" extra. The list given to the
 * constructor is kept by reference and changed in place by addData, setRemoveObjectList and
 * setRemoveObject, each of which notifies the RecyclerView.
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
import com.cn.teltenor.heyushi.easycard.bean.ProjectListBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBean;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyNeedDetaileFActivity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

import java.util.ArrayList;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder>{
    private ArrayList<ProjectListBean> productData;
    private Context context;

    //添加数据
    public void addData(int postion,ArrayList<ProjectListBean> addData){
        // postion must lie between 0 and the current size. Only the inserted range is notified and
        // rows below are not rebound, because each row's click listener holds its bean rather than
        // a position.
        productData.addAll(postion,addData);
        notifyItemRangeInserted(postion,addData.size());
    }

    public ProjectListAdapter(Context context, ArrayList<ProjectListBean> mData){
        this.context=context;
        this.productData=mData;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // name and yy are set only when non-empty; otherwise a reused row keeps its earlier text.
        final ProjectListBean mData=productData.get(position);

        if (!StringUtils.isEmpty(mData.name)) {
            holder.name.setText(mData.name);//名称
        }

        if (!StringUtils.isEmpty(mData.yy)) {
            holder.yy.setText(mData.yy);
        }


        holder.onItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean itself travels as an Intent extra, so ProjectListBean must be a type
                // putExtra accepts, such as Serializable or Parcelable.
                Intent it = new Intent(context, CompanyNeedDetaileFActivity.class);
                it.putExtra("user",mData);
                context.startActivity(it);
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but addData and the remove methods need it non-null.
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView yy;
        TextView go_detaile;
        LinearLayout onItemClick;

        public ViewHolder(View itemView) {
            super(itemView);
            name=(TextView)itemView.findViewById(R.id.name);
            yy=(TextView)itemView.findViewById(R.id.yy);
            go_detaile=(TextView)itemView.findViewById(R.id.go_detail);
            onItemClick=(LinearLayout)itemView.findViewById(R.id.onItemClick);
        }
    }


    //设置回调接口
    OnItemClickListener mOnClickPiont;
    PushImageAdapter baseAdapter;
    public interface OnItemClickListener {
        /**
         * Receives a position and a type string; setOnItemClickListenerAdapter stores the
         * callback.
         */
        void onClick(int point ,String type);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    /**
     * 清除集合全部对象
     */
    public void setRemoveObjectList() {
        // The list is shared, so this empties the caller's list too before rebinding every row.
        productData.clear();
        notifyDataSetChanged();
    }


    /**
     * 清除集合对象
     */
    public void setRemoveObject(EnterpriseQualificationsBean.Qualif bean) {
        // Removes only the first element equal to bean; if none matches, the list is unchanged but
        // every row is still rebound.
        productData.remove(bean);
        notifyDataSetChanged();
    }


}
