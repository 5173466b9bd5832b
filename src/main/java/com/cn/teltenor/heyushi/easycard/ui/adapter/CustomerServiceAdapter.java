/*
 * Lists AgmentDataDetailBean.staffes entries as item_customerservicetype rows showing a nickname,
 * an avatar and a chat icon. For each row, binding compares the user_id stored through
 * Tools.getYiZhengParam with the entry's user_id to decide whether the icon is shown. The entry's
 * online flag picks the icon image. A tap on the icon is forwarded to the registered listener with
 * the position captured at bind time. The constructor keeps the caller's list by reference, so
 * setRemoveObject edits that list.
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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AgmentDataDetailBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.ViewHolder> {
    private Context context;
    private List<AgmentDataDetailBean.staffes> productData;
    /**
     * Null until setOnItemClickListenerAdapter is called; icon taps do nothing while it is null.
     */
    OnItemClickListener mOnClickPiont;



    public CustomerServiceAdapter(Context context, List<AgmentDataDetailBean.staffes> mData){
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
        final AgmentDataDetailBean.staffes mData=productData.get(position);
        if(!StringUtils.isEmpty(mData.nickname)) {
            holder.customUserNameTv.setText(mData.nickname);
        }
        if(!StringUtils.isEmpty(mData.avatar)) {
            new GlideLoader().displayImage(context,mData.avatar,holder.customserviceHead);
        }
        // no chat button on the signed-in user's own entry
        String code = Tools.getYiZhengParam(context, "user_id");
        // The icon is made visible first because holders are recycled. Without this reset, a row
        // hidden for the signed-in user would stay hidden after being rebound to another entry.
        holder.imageviewmsg.setVisibility(View.VISIBLE);
        // When no id is stored, code is null and every entry keeps its icon. An entry whose
        // user_id is null never matches, because String.equals returns false for null.
        if(code!=null) {
            if (code.equals(mData.user_id)) {
                holder.imageviewmsg.setVisibility(View.GONE);
            }
        }
        // An online value of "1" selects home_icon_liaotian, and any other non-null value selects
        // home_icon_liaotian2. When online is null, this step sets no image.
        if(mData.online!=null) {
            if (mData.online.equals("1")) {
                holder.imageviewmsg.setImageResource(R.mipmap.home_icon_liaotian);
            } else {
                holder.imageviewmsg.setImageResource(R.mipmap.home_icon_liaotian2);
            }
        }
        holder.imageviewmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three branches make the same call, so the online flag does not change what
                // the listener receives. Only a null listener suppresses the call.
                if(mData.online!=null) {
                    if (mData.online.equals("1")) {
                        if (mOnClickPiont != null) {
                            mOnClickPiont.onClick(position);
                        }
                    } else {
                        if (mOnClickPiont != null) {
                            mOnClickPiont.onClick(position);
                        }
                    }
                }else{
                    if (mOnClickPiont != null) {
                        mOnClickPiont.onClick(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return productData !=null? productData.size():0;
    }
    public interface OnItemClickListener{
        public void onClick(int position);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener){
        mOnClickPiont =onItemClickListener;
    }

    public void setRemoveObject(ServiceProductBean.Product bean) {
        // Removes the first element equal to bean, if present, then redraws every row.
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
            // Binding uses the name, avatar and chat-icon views without null checks, so the layout
            // must define those ids.
            imageviewmsg= (ImageView) itemView.findViewById(R.id.imageviewmsg);
        }
    }
}
