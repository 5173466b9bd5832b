/*
 * Shows a list of service staff as RecyclerView rows, each with a nickname, an avatar loaded
 * through GlideLoader and a chat icon whose image depends on the online flag. The adapter keeps
 * the list it is given at construction rather than a copy, so changes the caller makes to that
 * list appear after a notify call. Taps on the chat icon reach an OnItemClickListener registered
 * with setOnItemClickListenerAdapter as the row position. Until a listener is set, taps do
 * nothing.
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
import com.cn.teltenor.heyushi.easycard.bean.SerivceProductDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class CustomerServiceAdapterService extends RecyclerView.Adapter<CustomerServiceAdapterService.ViewHolder> {
    /**
     * Held by reference, not copied; a null list gives zero rows in getItemCount.
     */
    private List<SerivceProductDetailBean.staffes> productData;
    private Context context;
    OnItemClickListener mOnClickPiont;


    public interface OnItemClickListener {
        public void onClick(int position);
    }

    public CustomerServiceAdapterService(Context context, List<SerivceProductDetailBean.staffes> mData) {
        this.context = context;
        this.productData = mData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customerservicetype1, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SerivceProductDetailBean.staffes mData = productData.get(position);
        // An empty nickname skips setText, so the view keeps whatever text it already holds.
        if (!StringUtils.isEmpty(mData.nickname)) {
            holder.customUserNameTv.setText(mData.nickname + "");
        }

        if (!StringUtils.isEmpty(mData.avatar)) {
            GlideLoader glide = new GlideLoader();
            glide.displayImage(context, mData.avatar, holder.customserviceHead);
        }

        // Only the exact string "1" selects the home_icon_liaotian image; any other non-null value
        // selects home_icon_liaotian2, and null leaves the icon unchanged.
        if (mData.online != null) {
            if (mData.online.equals("1")) {
                holder.imageviewmsg.setImageResource(R.mipmap.home_icon_liaotian);

            } else {
                holder.imageviewmsg.setImageResource(R.mipmap.home_icon_liaotian2);
            }
        }

        // Each branch below forwards the same position, so a registered listener hears every tap
        // whatever the online value is. That position is captured when the row is bound, not read
        // at tap time.
        holder.imageviewmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.online != null) {
                    if (mData.online.equals("1")) {
                        if (mOnClickPiont != null) {
                            mOnClickPiont.onClick(position);
                        }
                    } else {
                        if (mOnClickPiont != null) {
                            mOnClickPiont.onClick(position);
                        }
                    }
                } else {
                    if (mOnClickPiont != null) {
                        mOnClickPiont.onClick(position);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return productData != null ? productData.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout;
        private TextView customUserNameTv;
        private ImageView customserviceHead;
        private ImageView imageviewmsg;

        public ViewHolder(View itemView, int postion) {
            super(itemView);
            customUserNameTv = (TextView) itemView.findViewById(R.id.customUserNameTv);
            customserviceHead = (ImageView) itemView.findViewById(R.id.customserviceHead);
            imageviewmsg = (ImageView) itemView.findViewById(R.id.imageviewmsg);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns icon taps off again, because every branch
     * checks for null before calling.
     */
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }


    public void setRemoveObject(ServiceProductBean.Product bean) {
        productData.remove(bean);
        notifyDataSetChanged();
    }
}
