/*
 * Script detail screen: it reads "diId" from the intent, asks an IScriptDetailPlmpl presenter for
 * that script, and fills the header, description and horizontal role list when scriptInitDetail
 * answers. Tapping create room shows a loading dialog and drives a GamePrepareImpl presenter
 * through login, a check for an existing room, and then room creation for diId. If the user
 * already has a room, a dialog offering to join it replaces the loading dialog.
 */
package com.plugin.game.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.BaseActivity;
import com.common.script.dialogs.CustomDialog;
import com.common.script.dialogs.LoadingDialog;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.adapters.PartAdapter;
import com.plugin.game.beans.ScriptDetail;
import com.plugin.game.databinding.ActivityScriptDetailBinding;
import com.plugin.game.interfaces.IGamePrepare;
import com.plugin.game.interfaces.IScriptDetail;
import com.plugin.game.persenters.GamePrepareImpl;
import com.plugin.game.persenters.IScriptDetailPlmpl;

/**
 * <p>类描述：剧本杀详情
 */
public class ScriptDetailActivity extends BaseActivity<ActivityScriptDetailBinding> implements IScriptDetail.ISDView, IGamePrepare.IGPView {

    /**
     * True while the description is in its collapsed state; onDownShowContent flips it on each tap
     * of either arrow.
     */
    private boolean IsShow = true;
    private PartAdapter adapter;
    /**
     * Holds the script id from the intent. A value of 0 means none was passed, so no detail
     * presenter is created and nothing is requested.
     */
    private int diId = 0;
    private IScriptDetail.ISDPresenter presenter;
    private IGamePrepare.IGPresenter igPrepare;
    private LoadingDialog loadingDialog;
    private ScriptDetail detail;
    private CustomDialog hasJoinDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diId = getIntent().getIntExtra("diId", 0);
        if (diId != 0) {
            presenter = new IScriptDetailPlmpl(this);
            presenter.onScriptDetail(diId);
        }

        // The screen starts collapsed, with only the down arrow visible; both arrows share one
        // toggle handler.
        viewBinding.imgUpShow.setVisibility(View.GONE);
        viewBinding.imgDownShow.setOnClickListener(this::onDownShowContent);
        viewBinding.imgUpShow.setOnClickListener(this::onDownShowContent);

        // The adapter starts with no items and is filled once the detail arrives.
        adapter = new PartAdapter(null);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.tvCreateRoom.setOnClickListener(this::onCreateRoom);
        viewBinding.ivOutScriptDetail.setOnClickListener(this::onOutScriptDetail);

        igPrepare = new GamePrepareImpl(this);
    }

    private void onOutScriptDetail(View view) {
        onBackPressed();
    }

    private void onCreateRoom(View view) {

        initLoading();
        igPrepare.onLoginToGame();

    }

    /**
     * Builds the dialog only once and reuses it, so repeated taps show the same instance.
     */
    private void initLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setPrompt(ResUtil.getString(R.string.game_create_prompt));
        }
        loadingDialog.show();
    }

    private void onDownShowContent(View view) {
        if (IsShow) {
            IsShow = false;
            // Integer.MAX_VALUE lifts the line limit so the full text shows; the else branch
            // restores three lines.
            viewBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
            viewBinding.imgUpShow.setVisibility(View.VISIBLE);
            viewBinding.imgDownShow.setVisibility(View.GONE);
        } else {
            IsShow = true;
            viewBinding.tvContent.setMaxLines(3);
            viewBinding.imgUpShow.setVisibility(View.GONE);
            viewBinding.imgDownShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void scriptInitDetail(ScriptDetail detail) {
        this.detail = detail;
        // A null detail leaves the views as laid out, though the field still records null.
        if (detail != null) {
            ImageLoad.loadImage(viewBinding.imgTop, detail.drameInfoResult.getCoverUrl());
            viewBinding.imgTop.setForeground(getResources().getDrawable(R.drawable.shade_black));
            ImageLoad.loadImage(viewBinding.imgTitle, detail.drameInfoResult.getCoverUrl());
            viewBinding.tvTitle.setText(detail.drameInfoResult.getTitle());
            viewBinding.tvType.setText(ResUtil.getString(R.string.script_detail_type, detail.drameInfoResult.getClassify()));
            viewBinding.tvNumber.setText(ResUtil.getString(R.string.script_detail_number, detail.drameInfoResult.getRoleNum()));
            // A missing duration clears the text instead of formatting null into the template.
            if (detail.drameInfoResult.getDuration() == null) {
                viewBinding.tvIntroTime.setText("");
            } else {
                viewBinding.tvIntroTime.setText(ResUtil.getString(R.string.script_detail_intro_time, detail.drameInfoResult.getDuration()));
            }
            viewBinding.tvContent.setText(detail.drameInfoResult.getBrief());

            // Roles are pushed only when the list is non-empty, so an empty list keeps whatever
            // the adapter already holds.
            if (detail.getDrameRoles().size() > 0) {
                adapter.setItems(detail.getDrameRoles());
            }
        }
    }

    @Override
    public void onGameLoginEd() {
        igPrepare.onCheckHasJoined();
    }

    @Override
    public void hasAddOtherRoom(boolean hasOther, int currRoomID) {
        // Reached after the check started by onGameLoginEd; in the no-room branch the loading
        // dialog stays up until onRoomCreated dismisses it.
        if (hasOther) {
            loadingDialog.dismiss();
            // The dialog text is set only when the dialog is first created, while the confirm
            // listener is reassigned on every call.
            if (hasJoinDialog == null) {
                hasJoinDialog = new CustomDialog(this);
                hasJoinDialog.setContent(ResUtil.getString(R.string.login_game_room_has));
                hasJoinDialog.setCancelString(ResUtil.getString(com.common.script.R.string.cancel));
                hasJoinDialog.setConfirmString(ResUtil.getString(R.string.game_join_room));
            }
            hasJoinDialog.setConfirmListener(view -> {

            });
            hasJoinDialog.show();
        } else {
            igPrepare.onCreateNewRoom(diId);
        }
    }

    @Override
    public void onBackPressed() {
        // Dismissing after super keeps either dialog from staying on screen while the activity
        // closes.
        super.onBackPressed();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (hasJoinDialog != null && hasJoinDialog.isShowing()) {
            hasJoinDialog.dismiss();
        }
    }

    @Override
    public void onRoomCreated(boolean isCreate, int currentRoomID) {
        loadingDialog.dismiss();
    }

    @Override
    public void getGameList(int gameType) {

    }
}
