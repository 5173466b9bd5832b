/*
 * Shows a list of staffes entries through CustomerServiceAdapter in a dialog that an outside touch
 * or the back key cannot cancel. Tapping a row passes that entry to success and dismisses the
 * dialog. The two header views only dismiss it. setOnLoginInforCompleted must supply the context,
 * callback and list first, and the same list serves both the adapter and the click lookup.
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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AgmentDataDetailBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CustomerServiceAdapter;

import java.util.List;

public class ShowChatListFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    /**
     * Rows shown by the adapter, looked up by the position the adapter reports on a click.
     */
    List<AgmentDataDetailBean.staffes> text;
    String title;
    Context context;

    /**
     * Must be called before onCreateDialog. The row handler calls the callback directly, so a
     * callback must be supplied.
     */
    public void setOnLoginInforCompleted(Context context, INetCallBack mINetCallBack, List<AgmentDataDetailBean.staffes> text, String title) {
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
        // The adapter and the click handler share this list, so a reported position refers to the
        // same element in both.
        final CustomerServiceAdapter mCustomerServiceAdapter = new CustomerServiceAdapter(context, text);
        mRecyclerView.setAdapter(mCustomerServiceAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // With cancelling turned off, the dialog closes only through a row tap or one of the two
        // header views.
        dialog.setCancelable(false);
        mCustomerServiceAdapter.setOnItemClickListenerAdapter(new CustomerServiceAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point) {
                // point is the row index; tapping the third row passes text.get(2). The callback
                // runs before the dialog is dismissed.
                AgmentDataDetailBean.staffes mstaffes = text.get(point);
                mINetCallBack.success(mstaffes);
                dialog.dismiss();
            }
        });
        // Closing through either header view reports nothing, so the caller sees no selection.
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
