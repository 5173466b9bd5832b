/*
 * Shows a three-column grid of priced options with a price label and reports each tapped option to
 * the caller immediately. setOnLoginInforCompleted must supply the callback, context, title text
 * and list first. A tap sends the chosen item to success, shows its price with a ￥ prefix and
 * highlights it, while the dialog stays open. Closing it through the top or bottom area, an
 * outside touch or back reports nothing.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.FragmentListEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.adapter.DilogListFrgmentAdapter;

import java.util.List;

public class ShowDilogListStandsFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    List<FragmentListEntity> items;
    String titles;
    Context context;
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context mcontext, String titles, List<FragmentListEntity> items) {
        this.mINetCallBack = mINetCallBack;
        this.context=mcontext;
        this.titles = titles;
        this.items = items;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder bulder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutin = getActivity().getLayoutInflater();
        View view = layoutin.inflate(R.layout.show_listview_fragment, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        final TextView price = (TextView) view.findViewById(R.id.tradePrices);
        View bottomView=view.findViewById(R.id.bottomView);
        View topView=view.findViewById(R.id.topView);
        RecyclerView  mRecyclerView= (RecyclerView) view.findViewById(R.id.ListviewRecyclerView);
        final DilogListFrgmentAdapter adapter=new DilogListFrgmentAdapter(context, items);
        // Three spans make the options flow left to right in rows of three, so the fourth option
        // starts the second row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(adapter);
        final Dialog dialog = new Dialog(getActivity(), R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); // 外部点击可取消
        dialog.setCancelable(true); // 按返回键可退出
        dialog.show();
        title.setText(titles);
        // The label starts with the first option's price, prefixed with ￥, even though nothing has
        // been reported yet.
        if(items!=null) {
            price.setText("￥"+items.get(0).price);
        }
        adapter.setOnItemClickListenerAdapter(new DilogListFrgmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point) {
                // Unlike the button variant, success fires on every tap and the dialog is not
                // dismissed. Tapping two options in turn reports both, in tap order.
                mINetCallBack.success(items.get(point));
                price.setText("￥"+items.get(point).price);
                adapter.setSelectPoinBg(point);
            }
        });
        // The top and bottom areas only dismiss; no fail callback is sent here.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        return dialog;

    }
}
