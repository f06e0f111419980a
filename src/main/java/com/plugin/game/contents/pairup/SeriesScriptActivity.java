/*
 * Shows one series of scripts, identified by the dsId extra, and lets the user buy a script or
 * open a room for it. onCreate wires the listeners, shows a loading dialog and asks
 * SeriesDetailPresenter for the series. onSeriesDetail stores the series and fills a horizontal
 * carousel. Each carousel selection runs setScriptSelected, which redraws price or validity,
 * summary, roles and props from the chosen SeriesScript. Purchases go from SeriesBuyManager
 * through onScriptBuy to ScriptBuyPresenter. A finished purchase reloads the whole series and
 * keeps the same script selected.
 */
package com.plugin.game.contents.pairup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.DefFullBackgroundActivity;
import com.common.script.dialogs.LoadingDialog;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ResUtil;
import com.common.script.views.flow.FlowLayoutManger;
import com.plugin.game.R;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.beans.Series;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.beans.SeriesScriptCharacter;
import com.plugin.game.contents.games.dialogs.CreateEnterRoomDialog;
import com.plugin.game.contents.games.interfaces.IGameState;
import com.plugin.game.contents.games.interfaces.IScriptBuy;
import com.plugin.game.contents.games.util.StartHallUtil;
import com.plugin.game.contents.games.vps.ScriptBuyPresenter;
import com.plugin.game.contents.mate.adapter.CharacterItemDecoration;
import com.plugin.game.contents.pairup.adapter.ScriptFlowAdapter;
import com.plugin.game.contents.pairup.adapter.ScriptPopAdapter;
import com.plugin.game.contents.pairup.adapter.SeriesScriptCharacterAdapter;
import com.plugin.game.contents.pairup.interfaces.ISeriesDetail;
import com.plugin.game.databinding.ScriptActivitySeriesDetailBinding;
import com.plugin.game.dialogs.MasterDestroyDialog;
import com.plugin.game.gamedata.typs.SeriesType;
import com.plugin.game.util.GameUtil;
import com.simple.log.SLog;

import java.util.List;

/**
 * Acts as the callback target for its two presenters and the buy manager through the three
 * interfaces it implements; several IGameState and ISeriesDetail callbacks are left empty.
 */
public class SeriesScriptActivity extends DefFullBackgroundActivity<ScriptActivitySeriesDetailBinding> implements IScriptBuy, IGameState, ISeriesDetail{


    /**
     * Both extras are read back in onCreate; if dsId is absent it falls back to -1.
     */
    public static void startSeries(Context context,int dsId,String scriptName){
        Intent in = new Intent(context, SeriesScriptActivity.class);
        in.putExtra("dsId",dsId);
        in.putExtra("scriptName",scriptName);
        context.startActivity(in);
    }

    @Override
    public int getDefFullBackgroundRes() {
        return R.drawable.script_auto_background;
    }
    private SeriesDetailPresenter detailPresenter;
    private ScriptBuyPresenter buyPresenter;
    private SeriesBuyManager buyManager;

    private int dsId;
    private String scriptName;
    private Series series;
    private SeriesScript script;
    private SeriesScriptCharacter seriesScriptCharacter;
    private ScriptFlowAdapter adapter;
    private LoadingDialog loadingDialog;
    private String summary;
    /**
     * Holds the summary's current max line count: 3 when collapsed, 1000 when expanded. Every
     * script selection resets it to 3.
     */
    private int summaryLines = 3;
    /**
     * A value of 0 means no preference, so the first script is selected. onBuyResult sets it so
     * that the reload reselects the same script.
     */
    private int selectScriptId = 0;
    private CreateEnterRoomDialog roomDialog;
    /**
     * Created on the main thread while the activity is built, so the delayed room creation runs on
     * the UI thread.
     */
    private final Handler handler = new Handler();

    private final ScriptPopAdapter popAdapter = new ScriptPopAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPaddingStatusBar(false);
        setPaddingNavigationBar(true);
        dsId = getIntent().getIntExtra("dsId",-1);
        scriptName = getIntent().getStringExtra("scriptName");
        viewBinding.title.autoTitle.setText(scriptName);
        viewBinding.title.icBack.setOnClickListener(v->finish());
        detailPresenter = new SeriesDetailPresenter(this);
        buyPresenter = new ScriptBuyPresenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.rlvCharacters.setLayoutManager(manager);
        // Flips between collapsed and expanded and turns the arrow over to match.
        viewBinding.ivSummaryMore.setOnClickListener(v->{
            if(summaryLines == 3){
                viewBinding.scriptSummary.setMaxLines(1000);
                summaryLines = 1000;
                viewBinding.ivSummaryMore.setRotationX(180);
            }else{
                viewBinding.scriptSummary.setMaxLines(3);
                summaryLines = 3;
                viewBinding.ivSummaryMore.setRotationX(0);
            }
        });
        // buyManager is assigned later in onCreate, before any click can arrive. The null check
        // blocks clicks made before the detail has loaded.
        viewBinding.linearPrice.setOnClickListener(v->{
            if(series == null) return;
            buyManager.showBuyDialog(series.getDramaInfoDTOS(),series.getSeriesName(),series.getSeriesType());
        });

        // This button only becomes visible after a role is chosen, which sets
        // seriesScriptCharacter, and a script is always selected by then. The room dialog appears
        // at once, and createHall runs 1000 ms later with the series, script and role ids; one
        // callback finishes this activity and the other dismisses the dialog.
        viewBinding.createRoom.setOnClickListener(v->{
            roomDialog = new CreateEnterRoomDialog(this);
            roomDialog.show();
            handler.postDelayed(()->{
                StartHallUtil.createHall(this,
                        series.getDsId(),script.getDiId(),seriesScriptCharacter.getDrId(),
                        (v2)->{
                            finish();
                            return null;
                        },
                        true,(v3)->{
                            roomDialog.dismiss();
                            return null;});
            },1000);
        });

        buyManager = new SeriesBuyManager(this,getLifecycle(),this);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.rlvPops.setLayoutManager(manager2);
        viewBinding.rlvPops.setAdapter(popAdapter);

        // The loading dialog stays open until onSeriesDetail or onSeriesFail closes it.
        showLoading();
        detailPresenter.getSeriesDetail(dsId);
    }


    /**
     * The adapter is built once and reused when a purchase reloads the series. If selectScriptId
     * is set, the list is searched by diId. For example, a saved diId 42 found at index 2 scrolls
     * to 2 and selects it. If no item matches, nothing is selected and the previous script stays
     * in place.
     */
    private void initScriptVP(){
        if(adapter == null) {
            adapter = new ScriptFlowAdapter();
            viewBinding.vpSeries.setAdapter(adapter);
        }
        int size = series.getDramaInfoDTOS().size();
        adapter.setScripts(series.getDramaInfoDTOS());
        viewBinding.vpSeries.setLoop(false);
        viewBinding.vpSeries.setIntervalRatio(.4f);
        viewBinding.vpSeries.setScaleType(FlowLayoutManger.ScaleType.AUTO);
        viewBinding.vpSeries.setItemOffSet(.7f);
        viewBinding.vpSeries.setOnItemSelectedListener(this::setScriptSelected);
        if(selectScriptId != 0) {
            for (int i = 0; i < size; i++) {
                if (series.getDramaInfoDTOS().get(i).getDiId() == selectScriptId) {
                    viewBinding.vpSeries.scrollToPosition(i);
                    setScriptSelected(i,false);
                    break;
                }
            }
        }else {
            viewBinding.vpSeries.scrollToPosition(0);
            setScriptSelected(0,false);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the room dialog if the create button ever opened one.
        if(roomDialog != null) roomDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Redraws every script-dependent view for the carousel item at this position. The autoPlay
     * argument is not read here.
     */
    private void setScriptSelected(int position,boolean autoPlay){
        script = adapter.getSelected(position);
        // If the adapter returns null, the method stops and the views keep showing the previous
        // script.
        if(script == null) return;
        SLog.d("SeriesScript","script.getDiId():"+script.getDiId());
        // Owned and free scripts hide the buy row. Owned scripts show the remaining validity,
        // computed from the purchase timestamp and the expiry; free scripts show the free label
        // instead.
        if(script.isHave() || script.getPrice() == 0){
            viewBinding.linearPrice.setVisibility(View.GONE);
            if(script.isHave()){
                viewBinding.tvPeriodOfValidity.setText(ResUtil.getString(R.string.script_period_of_validity_over,
                        GameUtil.getWaitOverTime(script.getTimestamp(),script.getTimeExpire())));
            }else viewBinding.tvPeriodOfValidity.setText(ResUtil.getString(R.string.series_script_free));
            viewBinding.tvPeriodOfValidity.setTextColor(Color.parseColor("#FFD767E8"));
            viewBinding.tvPeriodOfValidity.setTextSize(14);
        }else {
            viewBinding.linearPrice.setVisibility(View.VISIBLE);
            // Paid scripts that are not owned show the buy row and the styled validity text.
            periodOfValidityText();
        }

        viewBinding.scriptAuthorName.setText(script.getAuthorName());
        summary = script.getBrief();

        // The text is first set with an effectively unlimited max line count so that getLineCount
        // measures the full summary. Only when it exceeds 3 lines does the arrow appear and the
        // summary collapse to 3.
        summaryLines = 3;
        viewBinding.scriptSummary.setMaxLines(1000);
        viewBinding.scriptSummary.setText(summary);
        if(viewBinding.scriptSummary.getLineCount() <= 3){
            viewBinding.ivSummaryMore.setVisibility(View.GONE);
            viewBinding.ivSummaryMore.setRotationX(180);
        }else {
            viewBinding.ivSummaryMore.setVisibility(View.VISIBLE);
            viewBinding.ivSummaryMore.setRotationX(0);
            viewBinding.scriptSummary.setMaxLines(3);
        }
        // The shown price is the discounted price for a count of 1, with the undiscounted original
        // price struck through beside it.
        viewBinding.tvPrice.setText(GameUtil.getPrice(SeriesType.getDiscountPrice(script.getPrice(),1)));
        viewBinding.tvOriginalPrice.setText(GameUtil.getPrice(script.getPrice()));
        viewBinding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线
        viewBinding.tvOriginalPrice.getPaint().setAntiAlias(true);

        // The role adapter and its item decoration are created once, on the first selection, so
        // decorations are not stacked on later selections. Choosing a role reveals the create
        // button; a null selection brings back the prompt.
        if(characterAdapter == null){
            characterAdapter = new SeriesScriptCharacterAdapter((sc)->{
                if(sc == null){
                    viewBinding.createRoomPrompt.setVisibility(View.VISIBLE);
                    viewBinding.createRoom.setVisibility(View.GONE);
                    seriesScriptCharacter = sc;
                }else{
                    viewBinding.createRoomPrompt.setVisibility(View.GONE);
                    viewBinding.createRoom.setVisibility(View.VISIBLE);
                    seriesScriptCharacter = sc;
                }
            },true);
            viewBinding.rlvCharacters.setAdapter(characterAdapter);
            viewBinding.rlvCharacters.addItemDecoration(new CharacterItemDecoration());
        }
        // A script without roles hides the whole role section and clears the adapter's list.
        if(ArrayUtils.isEmpty(script.getDramaRoleDTOS())){
            viewBinding.rlvCharacters.setVisibility(View.GONE);
            viewBinding.scriptCharacterTitle.setVisibility(View.GONE);
            viewBinding.scriptCharacterPrompt.setVisibility(View.GONE);
            viewBinding.createRoomPrompt.setVisibility(View.GONE);
            characterAdapter.setScriptCharacters(null);
        }else{
            viewBinding.rlvCharacters.setVisibility(View.VISIBLE);
            viewBinding.scriptCharacterTitle.setVisibility(View.VISIBLE);
            viewBinding.scriptCharacterPrompt.setVisibility(View.VISIBLE);
            // On every switch to a script that has roles, the create button is hidden again until
            // a role is picked.
            viewBinding.createRoomPrompt.setVisibility(View.VISIBLE);
            viewBinding.createRoom.setVisibility(View.GONE);
            characterAdapter.setScriptCharacters(script.getDramaRoleDTOS());
        }

        // The props section follows the same pattern: hidden when the list is empty, otherwise the
        // shared popAdapter gets the new list.
        if(ArrayUtils.isEmpty(script.getDramaPorpDTOS())){
            viewBinding.scriptPops.setVisibility(View.GONE);
            viewBinding.scriptPopsBg.setVisibility(View.GONE);
            viewBinding.rlvPops.setVisibility(View.GONE);
        }else{
            viewBinding.scriptPops.setVisibility(View.VISIBLE);
            viewBinding.scriptPopsBg.setVisibility(View.VISIBLE);
            viewBinding.rlvPops.setVisibility(View.VISIBLE);
            popAdapter.setPorpDTOS(script.getDramaPorpDTOS());
        }
    }

    private SeriesScriptCharacterAdapter characterAdapter;

    @Override
    public void onScriptBuy(boolean buyAll, double cost, List<SeriesScript> scripts) {
        buyPresenter.buyScript(buyAll,cost,scripts);
    }

    @Override
    public void onBuyResult(boolean buySuccess,List<SeriesScript> scripts) {
        buyManager.showBuyResult(buySuccess,series.getSeriesName(),scripts);
        selectScriptId = script.getDiId();
        detailPresenter.getSeriesDetail(dsId);
    }

    @Override
    public void onGoldNotSufficient(String totalCost) {
        buyManager.goldCoins(buyManager.isBuyAll(),totalCost,series.getSeriesName(),
                buyManager.getWaitScripts(),series.getSeriesType());
    }

    /**
     * Room and game-status callbacks have no effect on this screen.
     */
    @Override
    public void onRoomCreate(String inviteCode) {

    }

    @Override
    public void onGameStatus(GameStatus gameStatus) {

    }

    @Override
    public void getRoomInfo(GameRoom room) {

    }

    @Override
    public void onSeriesDetail(Series series) {
        closeLoading();
        if(ArrayUtils.isEmpty(series.getDramaInfoDTOS())){
            seriesException("该系列下无剧本数据！");
        }else {
            series.setDsId(dsId);
            this.series = series;
            viewBinding.title.autoTitle.setText(series.getSeriesName());
            initScriptVP();
        }
    }

    @Override
    public void onScriptOwned(boolean owned) {

    }

    @Override
    public void onSeriesFail(String message) {
        closeLoading();
        seriesException("详情数据获取失败！请稍后再试！");
    }

    /**
     * Cancelling the dialog finishes the activity, so these errors always leave the screen.
     */
    private void seriesException(String message){
        MasterDestroyDialog dialog = new MasterDestroyDialog(this);
        dialog.setContent(message);
        dialog.setCancelListener((v)-> finish());
        dialog.show();
    }

    private void showLoading(){
        // Created lazily on first use and reused for every later show.
        if(loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    private void closeLoading(){
        if(loadingDialog != null) {
            if(loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }

    /**
     * The resource string must contain "@". Its index is taken before "@" is replaced with the two
     * characters "30", so index1 to index1+2 covers exactly the number. With a string such as
     * "valid @ days", index1 is 6, the text becomes "valid 30 days", and "30" gets the 12dp
     * highlight while the rest stays at 11dp in the dim color.
     */
    private void periodOfValidityText(){
        String text = ResUtil.getString(R.string.script_period_of_validity);
        int index1 = text.indexOf("@");
        text = text.replace("@","30");
        SpannableString ss = new SpannableString(text);

        ss.setSpan(new AbsoluteSizeSpan(11,true),0,index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12,true),index1,index1+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(11,true),index1+2,text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#80000000")),0,index1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFC107")),index1,index1+2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#80000000")),index1+2,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewBinding.tvPeriodOfValidity.setText(ss);
    }
}
