/*
 * Lists chat members, each row showing an alias, a round avatar and a delete icon, from a list the
 * caller passes in. onBindViewHolder fills the row and sets two taps: the avatar calls the item
 * listener and the delete icon calls the delete listener, each with the position given at bind
 * time. The delete icon is shown only when the stored user_id equals the member_name of the list's
 * first entry, and never on row 0. addData inserts into that same list and tells the RecyclerView
 * exactly which range was added.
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
import com.cn.teltenor.heyushi.easycard.bean.ChatMemberEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.CircleImageView;

import java.util.List;

public class ChatMemberAdapter extends RecyclerView.Adapter<ChatMemberAdapter.ViewHolder> {
    OnItemClickListener mOnClickPiont;
    OnItemDeleteClickListener onItemDeleteClickListener;
    /**
     * Held by reference, so addData changes the caller's list as well.
     */
    private List<ChatMemberEntity> productData;
    private Context context;


    /**
     * Inserts the whole batch at postion and announces only that range, so rows already on screen
     * are not rebound. postion must lie in 0..size: with 5 items, 5 appends and 6 makes addAll
     * throw IndexOutOfBoundsException.
     */
    public void addData(int postion, List<ChatMemberEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }


    public ChatMemberAdapter(Context context, List<ChatMemberEntity> productData) {
        this.context = context;
        this.productData = productData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatmemberlistrecycler, parent, false);
        // 实例化viewholder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ChatMemberEntity mData = productData.get(position);
        // The alias and the avatar are written only when non-empty. Otherwise the row keeps what
        // its view already held.
        if (!StringUtils.isEmpty(mData.member_alias)) {
            holder.chatMemberName.setText(mData.member_alias);
        }
        if (!StringUtils.isEmpty(mData.chat_head)) {
            new GlideLoader().displayImage50(context, mData.chat_head, holder.chatMemberHead);
        }
        if (!StringUtils.isEmpty(mData.member_name)) {
            // Reads the stored user id on every bind and compares it with the first entry's
            // member_name. The id must not be null, because equals is called on it.
            String id = Tools.getYiZhengParam(context, "user_id");
            if (id.equals(productData.get(0).member_name)) {
                // 当前用户是第一个成员时，可删除除自己以外的成员
                if (position != 0) {
                    holder.delete.setVisibility(View.VISIBLE);
                } else {
                    holder.delete.setVisibility(View.GONE);
                }
            } else {
                holder.delete.setVisibility(View.GONE);
            }
        }

        holder.chatMemberHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound. With no listener set, the
                // tap does nothing.
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position);
                }
            }
        });


        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept apart from the avatar listener. Each callback gets only the position, so
                // the caller looks up the entity itself.
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onClick(position);
                }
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
        private CircleImageView chatMemberHead;
        private TextView chatMemberName;
        private ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            chatMemberHead = (CircleImageView) itemView.findViewById(R.id.chatMemberHead);
            chatMemberName = (TextView) itemView.findViewById(R.id.chatMemberName);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            delete = (ImageView) itemView.findViewById(R.id.delete);
        }
    }


    // 点击回调
    public interface OnItemClickListener {
        void onClick(int position);
    }


    // 点击回调
    public interface OnItemDeleteClickListener {
        void onClick(int position);
    }

    // 点击事件接口初始化
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }


    public void setOnDeleteClickListenerAdapter(OnItemDeleteClickListener onItemClickListener) {
        this.onItemDeleteClickListener = onItemClickListener;
    }

}
