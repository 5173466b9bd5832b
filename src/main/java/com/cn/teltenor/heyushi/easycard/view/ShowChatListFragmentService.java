/*
 * Shows a non-cancelable dialog that lists staff entries from a service product so the user can
 * pick one. The caller first passes a context, a callback and the staff list through
 * setOnLoginInforCompleted. onCreateDialog then inflates the layout, gives the list to
 * CustomerServiceAdapterService in a vertical RecyclerView and wires up the clicks. A tapped row
 * is sent to the callback as the matching staffes object and the dialog closes; the two other
 * clickable views close it without reporting anything.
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

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.SerivceProductDetailBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CustomerServiceAdapterService;

import java.util.List;

public class ShowChatListFragmentService extends DialogFragment {
    INetCallBack mINetCallBack;
    List<SerivceProductDetailBean.staffes> text;
    String title;
    Context context;
    /**
     * Stores every value that onCreateDialog reads. They live only in fields, not in fragment
     * arguments or saved state, so this must be called on the instance before it is shown.
     */
    public void setOnLoginInforCompleted(Context mcontext, INetCallBack mINetCallBack, List<SerivceProductDetailBean.staffes> titles, String title) {
        this.mINetCallBack = mINetCallBack;
        this.text = titles;
        this.title = title;
        this.context=mcontext;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder bulder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutin = getActivity().getLayoutInflater();
        View view = layoutin.inflate(R.layout.show_chat_fragment, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.ListviewchatRecyclerView);
        View tv_dialog_detele =view.findViewById(R.id.tv_dialog_detele);
        View dialogtitle =view.findViewById(R.id.dialogtitle);
        // The adapter is built from the same list that the click handler indexes, so the position
        // it reports maps straight to an entry in text.
        final CustomerServiceAdapterService mCustomerServiceAdapter=new CustomerServiceAdapterService(context, text);
        mRecyclerView.setAdapter(mCustomerServiceAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false); // 外部点击无效
        dialog.setCancelable(false); // 设置为false ，按返回键不能退出
        mCustomerServiceAdapter.setOnItemClickListenerAdapter(new CustomerServiceAdapterService.OnItemClickListener() {
            @Override
            public void onClick(int point) {
                // Looks up the tapped entry by adapter position, passes it to the callback and
                // only then dismisses; position 2 reports the third staff entry.
                SerivceProductDetailBean.staffes mstaffes=text.get(point);
                mINetCallBack.success(mstaffes);
                dialog.dismiss();
            }
        });
        // This view and the title view below only dismiss, so closing the dialog either way never
        // calls the callback.
        tv_dialog_detele.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogtitle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
