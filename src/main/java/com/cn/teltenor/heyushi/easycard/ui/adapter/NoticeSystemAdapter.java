package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.SysMsgBean;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * ListView adapter for system notices. Each row shows time, title, content and an unread dot
 * chosen by type.
 */
public class NoticeSystemAdapter extends BaseAdapter {
    Context context;
    List<SysMsgBean> data;
    OnItemClickListener mOnClickPiont;

    public NoticeSystemAdapter(Context context, List<SysMsgBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Logger.json(new Gson().toJson(data));

        ViewHolder viewHolder = null;
        // The row is inflated once and its views are cached in the tag. Recycled rows carry the
        // previous row's state into this bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_noticelist, parent, false);
            viewHolder.noticetimetv = (TextView) convertView.findViewById(R.id.noticetimetv);
            viewHolder.noticestatetv = (TextView) convertView.findViewById(R.id.noticestatetv);
            viewHolder.noticedetailtv = (TextView) convertView.findViewById(R.id.noticedetailtv);
            viewHolder.noticedetailnextLayout = (LinearLayout) convertView.findViewById(R.id.noticedetailnextLayout);
            viewHolder.detaile = (LinearLayout) convertView.findViewById(R.id.detaile);
            viewHolder.image_point = (ImageView) convertView.findViewById(R.id.image_point);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.noticetimetv.setText(data.get(position).time);
        // A null title falls back to the fixed group-message label.
        if (data.get(position).title != null) {
            viewHolder.noticestatetv.setText(data.get(position).title);
        } else {
            viewHolder.noticestatetv.setText("群组消息");
        }
        viewHolder.noticedetailtv.setText(data.get(position).content);
        // Only an exact title match hides the detail area. INVISIBLE keeps its layout space, so
        // row height does not change.
        if (data.get(position).title != null) {
            if (data.get(position).title.equals("异常下线")) {
                viewHolder.detaile.setVisibility(View.INVISIBLE);
            }
        }
        // The listener is set again on every bind so the captured position matches the row now
        // shown. Taps are ignored until a listener is registered.
        viewHolder.noticedetailnextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position);
                }
            }
        });
        // Type "0" shows the unread dot, and "1" or null hides it. Any other value leaves the dot
        // as the recycled row had it.
        if (data.get(position).type != null) {
            if (data.get(position).type.equals("0")) {
                viewHolder.image_point.setVisibility(View.VISIBLE);
            } else if (data.get(position).type.equals("1")) {
                viewHolder.image_point.setVisibility(View.GONE);
            }
        } else {
            viewHolder.image_point.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }


    public interface OnItemClickListener {
        public void onClick(int position);
    }

    class ViewHolder {
        TextView noticetimetv, noticestatetv, noticedetailtv;
        LinearLayout noticedetailnextLayout, detaile;
        ImageView image_point;
    }

}
