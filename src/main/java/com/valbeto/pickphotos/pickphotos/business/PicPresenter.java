package com.valbeto.pickphotos.pickphotos.business;

import android.content.Context;

/**
 * The album presenter that PhotoPicker.Album hands out; nothing in the app calls more of it.
 */
public class PicPresenter {
    private final Context mContext;

    public PicPresenter(Context mContext) {
        this.mContext = mContext;
    }
}
