/*
 * Shows a list of Staffes through CustomerServiceAdapter1 in a dialog that ignores outside touches
 * and the back key. A row tap hands the tapped entry to success and then dismisses the dialog. Two
 * header views dismiss the dialog without reporting. The context, callback and list must be
 * supplied through setOnLoginInforCompleted before the dialog is built.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Staffes;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CustomerServiceAdapter1;

import java.util.List;

public class ShowChatListFragment1 extends DialogFragment {
    INetCallBack mINetCallBack;
    /**
     * Entries displayed by the adapter and indexed by the clicked position.
     */
    List<Staffes> text;
    String title;
    Context context;

    /**
     * Must run before onCreateDialog. The row handler calls mINetCallBack directly, so a callback
     * must be supplied.
     */
    public void setOnLoginInforCompleted(Context context, INetCallBack mINetCallBack, List<Staffes> text, String title) {
        this.mINetCallBack = mINetCallBack;
        this.text = text;
        this.title = title;
        this.context = context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.show_chat_fragment, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.ListviewchatRecyclerView);
        View tv_dialog_detele = view.findViewById(R.id.tv_dialog_detele);
        View dialogtitle = view.findViewById(R.id.dialogtitle);
        // The adapter is built on the same list that the click handler indexes, so positions line
        // up.
        final CustomerServiceAdapter1 mCustomerServiceAdapter = new CustomerServiceAdapter1(context, text);
        mRecyclerView.setAdapter(mCustomerServiceAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Back-key and outside-touch dismissal are off, so the user must tap a row or a header
        // view to close.
        dialog.setCancelable(false);
        mCustomerServiceAdapter.setOnItemClickListenerAdapter(new CustomerServiceAdapter1.OnItemClickListener() {
            @Override
            public void onClick(int point) {
                // For example, a tap on the first row passes text.get(0) to success before the
                // dialog is dismissed.
                Staffes mstaffes = text.get(point);
                mINetCallBack.success(mstaffes);
                dialog.dismiss();
            }
        });
        // These two views close the dialog without calling the callback, so no selection is
        // reported.
        tv_dialog_detele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
