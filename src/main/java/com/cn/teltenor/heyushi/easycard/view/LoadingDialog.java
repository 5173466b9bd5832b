/*
 * Shows a loading indicator as a DialogFragment with a transparent window, so only the inflated
 * layout is visible. The drawable of the layout's ImageView is treated as an AnimationDrawable: it
 * is started in onActivityCreated and stopped in onDismiss. dialog_loading1 must give that
 * ImageView an AnimationDrawable, or the cast throws ClassCastException.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.teltenor.heyushi.easycard.R;

/**
 * <b>加载中dialog<b>
 */
public class LoadingDialog extends DialogFragment {


    public LoadingDialog() {

    }

    private ImageView progressIv;


   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears the dialog window's default background before the content is inflated.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       View view = inflater.inflate(R.layout.dialog_loading1, container, false);
       progressIv = (ImageView) view.findViewById(R.id.dialog_loading_iv);
       return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (progressIv != null) {
            // Runs after onCreateView has set progressIv; both null checks skip the start if the
            // view or its drawable is missing.
            AnimationDrawable animationDrawable = (AnimationDrawable) progressIv.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (progressIv != null) {
            // Stops the frame loop so it does not keep running after the dialog closes.
            AnimationDrawable animationDrawable = (AnimationDrawable) progressIv.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
    }
}
