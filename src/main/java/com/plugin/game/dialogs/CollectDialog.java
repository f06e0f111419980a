/*
 * Shows a scrollable list of collected records for the room's game, with an in-place detail view
 * for one record. The presenter supplies pages of records through initCollectList, which feeds the
 * adapter and ends the refresh or load-more spinner. Tapping a row swaps the list for the detail
 * body and hands the record's HTML, phase name and formatted creation time to
 * CollectDialogDetailUtil, which draws into this dialog's binding. The refresh and load-more
 * listeners are attached in show(). dismiss() stops audio started under the "collect" tag.
 */
package com.plugin.game.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.script.dialogs.DialogBase;
import com.common.script.utils.DateUtil;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.adapters.CollectAdapter;
import com.plugin.game.beans.GameCollectBean;
import com.plugin.game.databinding.FragmentGameCollectListBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.interfaces.ICollect;
import com.plugin.game.persenters.ICollectPlmpl;
import com.plugin.game.services.GameItemAudio;
import com.plugin.game.util.HtmlResetUtil;

public class CollectDialog extends DialogBase implements ICollect.ICollectView {

    private final String roomId;

    public CollectDialog(@NonNull Context context, String roomId) {
        super(context);
        this.roomId = roomId;
    }
    private CollectAdapter adapter;
    private Animation animShowDetail;
    private FragmentGameCollectListBinding dialogBinding;
    private ICollect.ICollectPresenter presenter;
    private CollectDialogDetailUtil detailDialog;

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        dialogBinding = FragmentGameCollectListBinding.inflate(getLayoutInflater());
        setContentView(dialogBinding.getRoot());
        setCanceledOnTouchOutside(true);
        presenter = new ICollectPlmpl(this);
        // The slide-in animation is loaded on the first tap and reused after that. The list is
        // made INVISIBLE, so it keeps its layout space, and the detail body is shown. The phase
        // name falls back to "" when the record has no global phase setting.
        adapter = new CollectAdapter(roomId, bean -> {
            if (animShowDetail == null) {
                animShowDetail = AnimationUtils.loadAnimation(getContext(), R.anim.anim_view_in_bottom);
            }
            dialogBinding.refreshLayout.setVisibility(View.INVISIBLE);
            dialogBinding.detailBody.setVisibility(View.VISIBLE);
            dialogBinding.detailBody.startAnimation(animShowDetail);
            showDetailPop(getContext(), HtmlResetUtil.replaceParams(bean.getRecord()),
                    bean.getRecord().getPhaseGlobalSetting() == null ? "" : bean.getRecord().getPhaseGlobalSetting().getName(), DateUtil.isoToTime(bean.getCreatetime()));
        });
        // The adapter already exists at this point, because initCollectList reads it when the
        // presenter answers.
        refreshCollect();
        dialogBinding.fragmentCollectRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        dialogBinding.fragmentCollectRecyclerView.setAdapter(adapter);
        dialogBinding.imageArrowDown.setOnClickListener(this::onCloseDialog);
        //阅读详情关闭区域
        dialogBinding.getRoot().setOnClickListener(v -> dismiss());
        //详情列表返回
        dialogBinding.tvReturnList.setOnClickListener(v -> {
            // Reverses the row-tap swap: the detail body is removed from layout and the list is
            // shown again.
            dialogBinding.detailBody.setVisibility(View.GONE);
            dialogBinding.refreshLayout.setVisibility(View.VISIBLE);
        });
    }
    public void refreshCollect() {
        // The room id is resolved to a game id through CacheData. The flag true asks for a refresh
        // rather than the next page.
        presenter.getCollectList(CacheData.getManager(roomId).getInfo().getGameId(), true);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so dialogBinding exists before the
        // listeners are attached. Each show replaces the previous listeners. Pull-to-refresh
        // passes true and load-more passes false.
        super.show();
        dialogBinding.refreshLayout.setOnRefreshListener(refreshLayout ->
                presenter.getCollectList(CacheData.getManager(roomId).getInfo().getGameId(), true));
        dialogBinding.refreshLayout.setOnLoadMoreListener(refreshLayout ->
                presenter.getCollectList(CacheData.getManager(roomId).getInfo().getGameId(), false));
    }

    private void onCloseDialog(View view) {
        dismiss();
    }

    @Override
    public void initCollectList(boolean isRefresh, @Nullable GameCollectBean collectList) {
        Log.i("=====","initCollectList: "+adapter.getItemCount());
        // A null or empty page leaves the adapter untouched. Otherwise the refresh flag is passed
        // on to the adapter together with the rows.
        if (collectList != null && collectList.getRows().size() > 0) {
            adapter.upData(isRefresh, collectList.getRows());
        }
        // A refresh finishes at once, while load-more finishes after a 500 ms delay. Only a null
        // result on load-more switches the footer text to the end-of-list string; an empty but
        // non-null page leaves the text as it is.
        if (isRefresh) {
            dialogBinding.refreshLayout.finishRefresh();
        } else {
            dialogBinding.refreshLayout.finishLoadMore(500);
            if (collectList == null){
                dialogBinding.tvPullDown.setText(ResUtil.getString(R.string.script_finish_loadmore));
            }
        }
    }

    @Override
    public void dismiss() {
        // Uses the same "collect" tag that CollectDialogDetailUtil gives its ReadAudioAdapter, so
        // audio playing from a record stops when the dialog closes.
        GameItemAudio.audio().stopPager("collect");
        super.dismiss();
    }


    public void showDetailPop(Context context, String html, String leftContent, String rightContent) {
        // Created once and bound to this dialog's binding, then reused for later taps; only the
        // html and labels change.
        if (detailDialog == null)
            detailDialog = new CollectDialogDetailUtil(dialogBinding, roomId);
        detailDialog.setHtml(html);
        detailDialog.setLeftContent(leftContent);
        detailDialog.setRightContent(rightContent);
        detailDialog.show();
    }
}
