/*
 * Shows a list of Staffes in item_customerservicetype rows, filling the nickname and avatar only
 * when they are non-empty. The constructor keeps the caller's list by reference, and
 * setRemoveObject edits that list before a full redraw. A tap on the chat icon goes to the
 * registered listener with the position captured when the row was bound. This code never changes
 * the icon's visibility or image, so both stay as the layout defines them.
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
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Staffes;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class CustomerServiceAdapter1 extends RecyclerView.Adapter<CustomerServiceAdapter1.ViewHolder> {
    private Context context;
    private List<Staffes> productData;
    /**
     * Null until setOnItemClickListenerAdapter is called; icon taps are ignored while it is null.
     */
    OnItemClickListener mOnClickPiont;



    public CustomerServiceAdapter1(Context context, List<Staffes> mData){
        this.context=context;
        this.productData=mData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customerservicetype,parent,false);
        return new ViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Staffes mData=productData.get(position);
        if(!StringUtils.isEmpty(mData.nickname)) {
            holder.customUserNameTv.setText(mData.nickname);
        }
        if(!StringUtils.isEmpty(mData.avatar)) {
            // GlideLoader loads the avatar into the head view using the adapter's context.
            new GlideLoader().displayImage(context,mData.avatar,holder.customserviceHead);
        }
        holder.imageviewmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (mOnClickPiont != null) {
                    // position is the row's index at bind time and is not re-read when the tap
                    // happens.
                    mOnClickPiont.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return productData !=null? productData.size():0;
    }
    public interface OnItemClickListener{
        public void onClick(int position);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener){
        mOnClickPiont =onItemClickListener;
    }

    public void setRemoveObject(ServiceProductBean.Product bean) {
        // List.remove drops the first element equal to bean, if any; every row is redrawn even
        // when nothing matched.
        productData.remove(bean);
        this.notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView customUserNameTv;
        private LinearLayout mLinearLayout;
        private ImageView customserviceHead,imageviewmsg;
        public ViewHolder(View itemView,int ViewType) {
            super(itemView);
            mLinearLayout= (LinearLayout) itemView.findViewById(R.id.onItemClick);
            customUserNameTv= (TextView) itemView.findViewById(R.id.customUserNameTv);
            customserviceHead= (ImageView) itemView.findViewById(R.id.customserviceHead);
            // The name, avatar and chat-icon ids must exist in the layout, since onBindViewHolder
            // uses these views unchecked.
            imageviewmsg= (ImageView) itemView.findViewById(R.id.imageviewmsg);
        }
    }
}
