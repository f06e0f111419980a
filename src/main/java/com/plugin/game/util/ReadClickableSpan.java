/*
 * A text span that opens a preview dialog for the image at its URL when tapped. It keeps the
 * Context it is given so the dialog can be shown from onClick.
 */
package com.plugin.game.util;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.common.script.dialogs.LoadPreviewImgDialog;

public class ReadClickableSpan extends ClickableSpan {

    private final String imageUrl;
    private final Context context;
    public ReadClickableSpan(Context context, String url){
        imageUrl = url;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Log.d("ReadClickableSpan",imageUrl);
        LoadPreviewImgDialog.setImageDialog(context,imageUrl);
    }
}
