/*
 * Shows a non-cancelable single-column list of strings and reports which row the user tapped.
 * setOnLoginInforCompleted supplies the callback, context and items array before the dialog is
 * shown. onCreateDialog hands items to DilogFrgmentAdapter and reports the tapped position, not
 * the string, to the callback. The confirm and cancel views close the dialog without calling it.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.adapter.DilogFrgmentAdapter;

public class ShowDilogListFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    String[] items;
    String title;
    Context context;
    /**
     * The values are kept only in fields, so this must be called on the instance before it is
     * shown.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context mcontext, String title, String[] items) {
        this.mINetCallBack = mINetCallBack;
        this.context=mcontext;
        this.title = title;
        this.items = items;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder bulder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutin = getActivity().getLayoutInflater();
        View view = layoutin.inflate(R.layout.show_list_fragment, null);
        TextView tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        TextView dialogcancel = (TextView) view.findViewById(R.id.dialogcancel);
        RecyclerView mRecyclerView= (RecyclerView) view.findViewById(R.id.ListRecyclerView);
        // The adapter gets the raw string array; the positions it reports are indexes into that
        // same array.
        DilogFrgmentAdapter adapter=new DilogFrgmentAdapter(context, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        final Dialog dialog = new Dialog(getActivity(), R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false); // 外部点击无效
        dialog.setCancelable(false); // 设置为false ，按返回键不能退出
        adapter.setOnItemClickListenerAdapter(new DilogFrgmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point) {
                // The dialog is dismissed before the callback runs. The result is the row index as
                // an int, not the item text, so tapping the third row passes 2.
                dialog.dismiss();
                mINetCallBack.success(point);
            }
        });
        // Neither confirm nor cancel calls the callback. With outside touches and back disabled, a
        // row tap is the only way to produce a result.
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogcancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
