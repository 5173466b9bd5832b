/*
 * Shows chat group members as rows with an avatar and alias, and lets a listener react to the
 * chose_trde text in each row. New members can be inserted in the middle of the list with addData.
 * The tap handler asks the holder for its position at tap time, so rows shifted by an insert
 * report their new index without being rebound.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.GroupListBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

/**
 * 聊天群选择成员列表
 */

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.HoldView> {
    private List<GroupListBean> data;
    private Context context;
    OnItemClickListener mOnClickPiont;


    public GroupListAdapter(Context context, List<GroupListBean> data) {
        this.context = context;
        this.data = data;
    }


    /**
     * postion must lie between 0 and the list size, or addAll throws IndexOutOfBoundsException.
     * Only the inserted range is announced, and the caller's list is changed in place.
     */
    public void addData(int postion, List<GroupListBean> addData) {
        data.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    @Override
    public GroupListAdapter.HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chosetrade, parent, false);
        return new HoldView(view);
    }


    @Override
    public void onBindViewHolder(final GroupListAdapter.HoldView holder, final int position) {
        GroupListBean mData = data.get(position);

        // An empty chat_head skips the image load, leaving the ImageView as it was.
        if (!StringUtils.isEmpty(mData.chat_head)) {
            GlideLoader glide = new GlideLoader();
            glide.displayImage60(context, mData.chat_head, holder.icon);
        }

        if (!StringUtils.isEmpty(mData.member_alias)) {
            holder.name.setText(mData.member_alias);
        }

        // Only the chose_trde text reacts to taps, not the whole row. It reports the row's
        // current position.
        holder.chose_trde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no
                    // current position, for example while it is being removed, and that value is
                    // passed on unchanged.
                    mOnClickPiont.onClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }


    public class HoldView extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView chose_trde;


        public HoldView(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            chose_trde = (TextView) itemView.findViewById(R.id.chose_trde);
        }
    }


    public interface OnItemClickListener {
        public void onClick(int position);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
}
