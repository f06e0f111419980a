/*
 * Lists a series' scripts so the user can pick which ones to buy. setScripts and setShowType are
 * read on each show(), which feeds the adapter and resets the footer to its no-selection state.
 * The adapter's selection callback switches between a cancel button and a buy button, whose label
 * shows the price of the selection and the number of episodes. Tapping the buy button passes false
 * and the selected scripts to OnSeriesGoBuy; every other tappable area cancels.
 */
package com.plugin.game.dialogs;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.dialogs.DialogBase;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ViewUtils;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.contents.pairup.adapter.SeriesBuyAdapter;
import com.plugin.game.databinding.DialogBuyScriptBinding;
import com.plugin.game.gamedata.typs.SeriesType;
import com.plugin.game.util.GameUtil;

import java.util.List;

public class SeriesBuyDialog extends DialogBase {
    public interface OnSeriesGoBuy {
        /**
         * 去购买的按钮
         * @param isALL 是否是从总价去购买的单集
         */
        void onBuy(boolean isALL, List<SeriesScript> scripts);
    }

    private final OnSeriesGoBuy seriesGoBuy;

    public SeriesBuyDialog(@NonNull Context context, OnSeriesGoBuy seriesGoBuy) {
        super(context);
        this.seriesGoBuy = seriesGoBuy;
    }

    private DialogBuyScriptBinding scriptBinding;
    private List<SeriesScript> scripts;
    /**
     * Passed to the adapter and to SeriesType.getScriptPrice. When it is 1, the qiPrompt view
     * stays hidden.
     */
    private int showType = 0;
    private SeriesBuyAdapter scriptAdapter;

    public void setScripts(List<SeriesScript> scripts) {
        this.scripts = scripts;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * 列表展示和选择
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        scriptBinding = DialogBuyScriptBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(scriptBinding.getRoot());
        scriptBinding.rlvAllScript.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 8dp above the first row only and 4dp below every row.
        scriptBinding.rlvAllScript.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ViewUtils.dp2px(8);
                }
                outRect.bottom = ViewUtils.dp2px(4);
            }
        });
        // The outer area, the content area and the cancel button all cancel the dialog.
        scriptBinding.clOut.setOnClickListener(v -> cancel());
        scriptBinding.clContent.setOnClickListener(v -> cancel());
        scriptBinding.tvBuySelected.setOnClickListener(v -> cancel());
        // Always reports false for isALL, together with whatever is selected at tap time.
        scriptBinding.conBuyAll.setOnClickListener(v -> seriesGoBuy.onBuy(false, scriptAdapter.getSelected()));
        scriptBinding.tvBuySelected.setText("取消");
    }

    @Override
    public void show() {
        super.show();
        // The adapter and its selection listener are built once, on the first show. An empty or
        // null selection shows the cancel button; any selection shows the buy button instead.
        if (scriptAdapter == null) {
            scriptAdapter = new SeriesBuyAdapter((selected -> {
                if (ArrayUtils.isEmpty(selected)) {
                    scriptBinding.tvBuySelected.setVisibility(View.VISIBLE);
                    scriptBinding.conBuyAll.setVisibility(View.GONE);
                    scriptBinding.qiPrompt.setVisibility(View.GONE);
                } else {
                    scriptBinding.tvBuySelected.setVisibility(View.GONE);
                    scriptBinding.conBuyAll.setVisibility(View.VISIBLE);
                    if (showType != 1) scriptBinding.qiPrompt.setVisibility(View.VISIBLE);
                    // Example: with three selected scripts, the label is the formatted price from
                    // getScriptPrice, then "币购买3集".
                    scriptBinding.tvBuyAll.setText(GameUtil.getPrice(SeriesType.getScriptPrice(selected, showType)) + "币购买" + selected.size() + "集");
                }
            }));

            scriptBinding.rlvAllScript.setAdapter(scriptAdapter);
        }
        scriptAdapter.setShowType(showType);
        scriptAdapter.upData(scripts);
        // Each show starts from the no-selection footer, whatever was shown before.
        scriptBinding.tvBuySelected.setText("取消");
        scriptBinding.tvBuySelected.setVisibility(View.VISIBLE);
        scriptBinding.conBuyAll.setVisibility(View.GONE);
        scriptBinding.qiPrompt.setVisibility(View.GONE);
    }
}
