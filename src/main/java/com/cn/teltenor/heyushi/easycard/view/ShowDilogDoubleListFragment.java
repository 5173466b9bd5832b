/*
 * Shows a two-list picker: a top-level list of company types and a second list with the child
 * entries of the type currently chosen. The first type's children are shown on opening. Tapping a
 * type either swaps the second list to that type's children or, if it has none, reports the type
 * itself and closes. Tapping a child reports it together with its parent's name. The current child
 * list and parent name live in fields that the click handlers read at click time, and the child
 * click listener is attached through mhandler, so a message must follow every adapter swap.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.QualificationsTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.TypeListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.adapter.DilogChiledFrgmentAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.DilogFrgmentAdapter;

import java.util.List;

public class ShowDilogDoubleListFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    /**
     * The first list displays the items strings, but a tap at position i is resolved against
     * mdats.get(i), so both must be in the same order.
     */
    List<TypeListBean.CompanyType> mdats;
    /**
     * Children of the type last opened. The child click handler resolves its position against this
     * list, so it is reassigned whenever the second list's adapter changes.
     */
    List<TypeListBean.child> mchiled;
    String[] items;
    String title;
    Context context;
    Dialog dialog;
    /**
     * The adapter currently in the second list; mhandler attaches the child click listener to
     * whichever adapter this holds when the message is handled.
     */
    DilogChiledFrgmentAdapter childadapter=null;
    /**
     * Name of the type whose children are showing, copied into every child result as PraentName.
     */
    String PraentNames;
    /**
     * The values live only in fields, so this must be called on the instance before it is shown.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context mcontext, List<TypeListBean.CompanyType> mdats, String title, String[] items) {
        this.mINetCallBack = mINetCallBack;
        this.context=mcontext;
        this.title = title;
        this.items = items;
        this.mdats=mdats;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder bulder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutin = getActivity().getLayoutInflater();
        View view = layoutin.inflate(R.layout.show_listdouble_fragment, null);
        TextView tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        TextView dialogcancel = (TextView) view.findViewById(R.id.dialogcancel);
        RecyclerView  mRecyclerView= (RecyclerView) view.findViewById(R.id.ListRecyclerView);
        final RecyclerView mDoubleRecyclerView= (RecyclerView) view.findViewById(R.id.DoubleListRecyclerView);
        // Built from the items strings only; the matching CompanyType objects are looked up in
        // mdats when a row is tapped.
        final DilogFrgmentAdapter adapter=new DilogFrgmentAdapter(context, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mDoubleRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialog = new Dialog(getActivity(), R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false); // 外部点击无效
        dialog.setCancelable(false); // 设置为false ，按返回键不能退出
        // Preloads the second list with the first type's children so the dialog opens with
        // choices. If the first type has no children, the second list stays without an adapter
        // until a type with children is tapped. The message to mhandler is what makes these
        // children clickable.
        if(mdats!=null&&mdats.get(0).child!=null){
            childadapter=new DilogChiledFrgmentAdapter(context, mdats.get(0).child);
            mDoubleRecyclerView.setAdapter(childadapter);
            mchiled=mdats.get(0).child;
            PraentNames=mdats.get(0).name;
            mhandler.sendEmptyMessage(0);
        }
        adapter.setOnItemClickListenerAdapter(new DilogFrgmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point) {
                // The position comes from the items-backed list and indexes mdats. For example,
                // tapping row 1 when that type has no children reports mdats.get(1) as the result.
                TypeListBean.CompanyType mdatse = mdats.get(point);
                // A type with children only refreshes the second list and the dialog stays open.
                // mchiled, childadapter and PraentNames are updated together before mhandler is
                // asked to wire the new adapter's clicks.
                if (mdatse.child != null) {
                    mchiled=mdatse.child;
                    childadapter = new DilogChiledFrgmentAdapter(context, mdatse.child);
                    mDoubleRecyclerView.setAdapter(childadapter);
                    PraentNames=mdatse.name;
                    mhandler.sendEmptyMessage(0);
                } else {
                    // A childless type is itself the selection. Its id and name become strings by
                    // concatenation with an empty string and go into childId and childName, and
                    // PraentName is left unset.
                    QualificationsTypeBean mQualificationsTypeBean = new QualificationsTypeBean();
                    mQualificationsTypeBean.childId = "" + mdats.get(point).id;
                    mQualificationsTypeBean.childName = "" + mdats.get(point).name;
                    mINetCallBack.success(mQualificationsTypeBean);
                    dialog.dismiss();
                }
            }
        });

        // Confirm and cancel both just dismiss, so a result is delivered only by tapping a
        // childless type or a child entry.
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
    // 为当前子列表适配器设置条目点击回调
    Handler mhandler=new Handler(){
    // Runs on the looper of the thread that created the fragment, after the current code has
    // returned, and installs the child click listener on whatever adapter childadapter holds at
    // that moment. Because mchiled and PraentNames are read inside the listener, a click uses the
    // values current at click time, not those from when the message was sent.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        childadapter.setOnItemClickChildAdapter(new DilogChiledFrgmentAdapter.OnItemChildList() {
            @Override
            public void onItemClick(int point) {
                // A child tap reports the child's id and name plus the parent name, then closes.
                // With children [first, second] showing, a tap on row 1 yields the second child
                // under the current parent.
                if(mchiled!=null) {
                    TypeListBean.child dates = mchiled.get(point);
                    QualificationsTypeBean mQualificationsTypeBean = new QualificationsTypeBean();
                    mQualificationsTypeBean.childId = "" + dates.id;
                    mQualificationsTypeBean.childName = "" + dates.name;
                    mQualificationsTypeBean.PraentName=PraentNames;
                    mINetCallBack.success(mQualificationsTypeBean);
                    dialog.dismiss();
                }
            }
        });
        }
    };
}
