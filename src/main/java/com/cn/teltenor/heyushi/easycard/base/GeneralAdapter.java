/*
 * Base list adapter whose rows come from objects. onRefresh either replaces or appends, and clear
 * empties the list; each of them notifies the view.
 */
package com.cn.teltenor.heyushi.easycard.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据保存在 objects（调用方传入的列表被复制）
 */
public abstract class GeneralAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> objects = new ArrayList<>();

    public GeneralAdapter(Context context) {
        this.context = context;
    }

    // isReFresh 为 true 时替换全部数据，否则追加
    public void onRefresh(List<T> list, boolean isReFresh) {
        // Copying first keeps a refresh working when the caller passes getObjects() itself;
        // otherwise clear would empty the source before addAll. A null list counts as empty.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        if (isReFresh) {
            objects.clear();
        }
        objects.addAll(copy);
        notifyDataSetChanged();
    }

    public void onRefresh(List<T> list) {
        onRefresh(list, false);
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    public List<T> getObjects() {
        return objects;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
