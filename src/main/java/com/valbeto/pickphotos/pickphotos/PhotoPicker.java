/*
 * Album stores the context in SConstants first, then builds a PicPresenter from that same context.
 */
package com.valbeto.pickphotos.pickphotos;

import android.content.Context;

import com.valbeto.pickphotos.pickphotos.business.PicPresenter;
import com.valbeto.pickphotos.pickphotos.util.SConstants;

public class PhotoPicker {
    public static PicPresenter Album(Context mContext) {
        SConstants.setmContext(mContext);
        return new PicPresenter(mContext);

    }


}
