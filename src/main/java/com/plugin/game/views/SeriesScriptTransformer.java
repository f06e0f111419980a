/*
 * Scales each page around its bottom-left corner according to its offset from the current page.
 * The centred page is at full size, and the scale falls linearly to 0.84 at half a page away on
 * either side, then stays at 0.84.
 */
package com.plugin.game.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SeriesScriptTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position <= 0) {
            // On the left side, an offset under half a page maps to 0.68 + 0.32 × (1 − |p|). For
            // example, p = −0.25 gives 0.92.
            float scale = 1 - Math.abs(position);
            view.setPivotX(0);
            view.setPivotY(view.getBottom());
            if (scale > 0.5f) {
                scale = 0.68f + 0.32f * scale;
                view.setScaleY(scale);
                view.setScaleX(scale);
            } else {
                view.setScaleY(0.84f);
                view.setScaleX(0.84f);
            }
        } else {
            view.setPivotX(0);
            view.setPivotY(view.getBottom());
            if (position > 0 && position < 0.5f) {
                // On the right side, the formula 1 − 0.32p follows the same curve as the left
                // side, so p = 0.25 also gives 0.92.
                float scale = 1 - 0.32f * position;
                view.setScaleY(scale);
                view.setScaleX(scale);
            } else {
                view.setScaleY(0.84f);
                view.setScaleX(0.84f);
            }
        }
    }

}
