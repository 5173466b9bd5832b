package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.ChatListBean;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.BadgeView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.List;

/**
 * ListView adapter for chat groups. Each row shows the group label, join time, a preview of the
 * last message and an unread badge counted from the local chat database.
 */
public class NoticeChatAdapter extends BaseAdapter {
    private List<ChatListBean> productData;
    private Context context;
    OnItemClickListener mOnClickPiont;

    public NoticeChatAdapter(List<ChatListBean> productData, Context context) {
        this.productData = productData;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of throwing.
        return productData == null ? 0 : productData.size();
    }

    @Override
    public Object getItem(int position) {
        return productData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The row is inflated once and its child views are cached in the tag. Recycled rows reuse
        // them, so each field must be set on every bind or it keeps the value from another group.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_noticechatlist, parent, false);
            viewHolder.noticetimetv = (TextView) convertView.findViewById(R.id.noticetimetv);
            viewHolder.noticestatetv = (TextView) convertView.findViewById(R.id.noticestatetv);
            viewHolder.noticedetailtv = (TextView) convertView.findViewById(R.id.noticedetailtv);
            viewHolder.mLinearLayout = (LinearLayout) convertView.findViewById(R.id.onItemClick);
            viewHolder.noticedetailnextLayout = (LinearLayout) convertView.findViewById(R.id.noticedetailnextLayout);
            viewHolder.badgeview = (BadgeView) convertView.findViewById(R.id.badgeview);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Logger.json(new Gson().toJson(productData));
        final ChatListBean mData = productData.get(position);
        // The alias wins over the group name. The label chosen here is also the key for the
        // database lookup below, so changing the fallback changes which messages get counted.
        if (mData.group_alias != null) {
            viewHolder.noticestatetv.setText(mData.group_alias);
        } else {
            viewHolder.noticestatetv.setText(mData.group_name);
        }

        if (mData.join_time != null) {
            viewHolder.time.setText(mData.join_time);
        }
        ChatDbManager mChatDbManager = new ChatDbManager();
        // With a page size of 100, getPages gives a page index and loadPages reads that one page.
        // The badge therefore counts at most 100 messages for this group.
        long page = mChatDbManager.getPages(100, viewHolder.noticestatetv.getText().toString());
        List<ChatMessageBean> pagelist = mChatDbManager.loadPages((int) page, 100, viewHolder.noticestatetv.getText().toString());
        Collections.sort(pagelist);
        Logger.json(new Gson().toJson(pagelist));
        int count = 0;

        // Counts messages whose room id equals the stored user_id and whose message type is 0.
        // Messages without a room id are skipped.
        for (int j = 0; j < pagelist.size(); j++) {
            if (pagelist.get(j).getRoomid() != null) {
                if (pagelist.get(j).getRoomid().equals(Tools.getYiZhengParam(context, "user_id")) && pagelist.get(j).getMessagetype() == 0) {
                    count += 1;
                }
            }
        }
        // The order of checks matters. The order marker comes first, then location (text
        // containing "subThoroughfare"), then type codes 5/4 and 2/3, and the raw text otherwise.
        // type must be non-null whenever news is set and neither text check matches.
        if (mData.news != null) {
            if (mData.news.contains("[订单消息，点击查看订单详情]")) {
                viewHolder.noticedetailtv.setText("[订单消息，点击查看订单详情]");
            } else if (mData.news.contains("subThoroughfare")) {
                viewHolder.noticedetailtv.setText("[ 位置 ]");
            } else if (mData.type.equals("5") || mData.type.equals("4")) {
                viewHolder.noticedetailtv.setText("[ 语音 ]");
            } else if (mData.type.equals("2") || mData.type.equals("3")) {
                viewHolder.noticedetailtv.setText("[ 图片 ]");
            } else {
                viewHolder.noticedetailtv.setText(mData.news);
            }
        }
        // A nonzero count shows the badge. With a zero count the badge is hidden only when
        // messagetype is "1", so messagetype must not be null then.
        if (count != 0) {
            viewHolder.badgeview.setVisibility(View.VISIBLE);
            viewHolder.badgeview.showBadge(String.valueOf(count));
        } else if (mData.messagetype.equals("1")) {
            viewHolder.badgeview.setVisibility(View.GONE);
        }

        return convertView;
    }

    private void sendBraoadStr() {
        Intent intent = new Intent("android.intent.action.ALARM_RECEIVER");
        context.sendBroadcast(intent);
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }


    public interface OnItemClickListener {
        public void onClick(int position);
    }

    class ViewHolder {
        TextView noticetimetv, noticestatetv, noticedetailtv;
        LinearLayout mLinearLayout, noticedetailnextLayout;
        BadgeView badgeview;
        TextView time;
    }

}
