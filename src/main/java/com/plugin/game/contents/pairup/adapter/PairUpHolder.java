/*
 * Binds one Series row: its name goes to the title, its cover URL to the cover image with the same
 * default drawable passed for both fallback arguments, and its brief to the summary.
 */
package com.plugin.game.contents.pairup.adapter;

import com.common.script.R;
import com.common.script.utils.ImageLoad;
import com.plugin.game.beans.Series;
import com.plugin.game.databinding.ScriptPairUpItemBinding;

public class PairUpHolder  extends GameBaseHolder<ScriptPairUpItemBinding, Series> {

    public PairUpHolder(ScriptPairUpItemBinding holderBind) {
        super(holderBind);
    }

    @Override
    public void setData(Series seriesScript) {

        holderBind.scriptTitle.setText(seriesScript.getSeriesName());

        ImageLoad.loadImage(holderBind.scriptCover, seriesScript.getSeriesCoverUrl(), R.drawable.defulat_img,R.drawable.defulat_img);

        holderBind.scriptSummary.setText(seriesScript.getSeriesBrief());

    }
}
