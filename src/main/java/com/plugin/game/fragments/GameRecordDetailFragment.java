/*
 * Shows the read-only node list of a finished game, fetched through RecordPresentImpl by the game
 * id passed in the fragment arguments. iniData shows a loading dialog, registers the id with
 * CacheData and the script view, then requests the detail. The view callbacks below run their work
 * through view.post on the UI thread, filling the node view or showing a load-failure dialog whose
 * cancel finishes the activity. onDestroyView closes both dialogs and removes the id from
 * CacheData.
 */
package com.plugin.game.fragments;

import com.common.script.bases.BaseFragment;
import com.common.script.dialogs.LoadingDialog;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.beans.InfoBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.FragmentGameContentBinding;
import com.plugin.game.dialogs.CollectDialog;
import com.plugin.game.dialogs.MasterDestroyDialog;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.interfaces.IGameRecord;
import com.plugin.game.persenters.RecordPresentImpl;

import java.util.List;

public class GameRecordDetailFragment extends BaseFragment<FragmentGameContentBinding> implements IGameRecord.IView {

    private LoadingDialog loadingDialog;
    private IGameRecord.IPresenter presenter;
    private MasterDestroyDialog destroyDialog;
    private String roomId;
    private CollectDialog collectDialog;

    @Override
    public void iniData() {
        viewBinding.scriptBody.setJustRead(true);
        // With no arguments there is no game id, so the host activity is finished instead of
        // loading.
        if (getArguments() != null) {
            initLoadingDialog();
            presenter = new RecordPresentImpl(this);
            roomId = getArguments().getString("gameId");
            // Paired with the CacheData.remove call in onDestroyView.
            CacheData.setManager(roomId);
            viewBinding.scriptBody.setRoomId(roomId);
            presenter.getRecordDetail(roomId);
        } else {
            getActivity().finish();
        }
        viewBinding.btnOutGame.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    @Override
    public void setRecordInfo(InfoBean infoBean) {
        viewBinding.tvScriptName.post(() -> {
            // Clearing here also hides a failure dialog that may be showing; a null info then
            // shows it again.
            clearLoading();
            if (infoBean != null) {
                viewBinding.tvScriptName.setText(infoBean.getName());
            } else {
                initDestroyDialog();
            }
        });
    }

    @Override
    public void setRecordDetail(List<ScriptNodeBean> gameRoomList) {
        viewBinding.scriptBody.post(() -> {
            // ArrayUtils.isEmpty decides the failure case, which shows the same dialog as a null
            // info.
            if (ArrayUtils.isEmpty(gameRoomList)) {
                initDestroyDialog();
            } else {
                addNewView(gameRoomList);
            }
        });
    }

    private void addNewView(List<ScriptNodeBean> newDatas) {
        // Locking on scriptBody keeps any other code that synchronizes on it from interleaving
        // nodes; nodes are added in list order.
        synchronized (viewBinding.scriptBody) {
            for (int i = 0; i < newDatas.size(); i++) {
                viewBinding.scriptBody.addNewNode(newDatas.get(i));
            }
        }
    }

    private void initLoadingDialog() {
        // Built once and reused, so later calls only show the same dialog again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setPrompt(ResUtil.getString(R.string.record_detail_loading));
        }
        loadingDialog.show();
    }

    /**
     * 初始化剧本数据加载失败提示
     */
    private void initDestroyDialog() {
        if (destroyDialog == null) {
            destroyDialog = new MasterDestroyDialog(getContext());
            destroyDialog.setContent(ResUtil.getString(R.string.record_detail_load_fail));
            // Cancelling the failure dialog closes the whole activity, since there is nothing to
            // display.
            destroyDialog.setCancelListener(v -> getActivity().finish());
        }
        destroyDialog.show();
    }

    private void clearLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (destroyDialog != null && destroyDialog.isShowing())
            destroyDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearLoading();
        // Undoes the CacheData.setManager call made in iniData for this game id.
        CacheData.remove(roomId);
    }


}
