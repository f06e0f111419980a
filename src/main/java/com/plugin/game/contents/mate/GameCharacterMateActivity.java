/*
 * Lists rooms waiting for players for either a series or a single script, lets the user pick a
 * character, and joins a listed room or creates a new one. onCreate reads the extras and asks
 * CharacterMatePresenter for data. The presenter answers through the ICharacterMate callbacks,
 * which fill the UI, set seriesScript and run the first room query. Click handlers, the refresh
 * listeners and the LXHandler poll all share seriesScript, character and characterId. After each
 * room result or status check, resendLx schedules a single poll 3000 ms later; that poll either
 * queries rooms again or checks the status of the visible rooms.
 */
package com.plugin.game.contents.mate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.BaseActivity;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ImageLoad;
import com.plugin.game.R;
import com.plugin.game.beans.Series;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.beans.SeriesScriptCharacter;
import com.plugin.game.contents.games.util.StartHallUtil;
import com.plugin.game.contents.mate.adapter.CharacterItemDecoration;
import com.plugin.game.contents.mate.adapter.HasExitRoomAdapter;
import com.plugin.game.contents.mate.adapter.MateItemDecoration;
import com.plugin.game.contents.mate.bean.HasCreateRoom;
import com.plugin.game.contents.mate.interfaces.ICharacterMate;
import com.plugin.game.contents.pairup.adapter.SeriesScriptCharacterAdapter;
import com.plugin.game.databinding.ScriptActivityMateCharacterBinding;
import com.plugin.game.interfaces.OnItemClick;
import com.plugin.game.views.ScriptTagView;
import com.dornelia.base.utils.voice.AdapterVoicePlayUtil;
import com.simple.log.SLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class GameCharacterMateActivity extends BaseActivity<ScriptActivityMateCharacterBinding>
  implements ICharacterMate {
  /**
   * Delay in milliseconds between room polls, and also between retries while seriesScript is still
   * null.
   */
  private static final long OFFSET = 3000;
  /**
   * Character filter of the latest room query, where 0 means no filter; onRoomStatus compares
   * against it to drop stale answers.
   */
  private int characterId = 0;
  /**
   * From the "type" extra, defaulting to 1. The value 1 is the series page; any other value is the
   * single-script page, which changes the load call, the id given to createHall and whether rooms
   * are filtered by character.
   */
  private int pageType;
  private HasExitRoomAdapter roomAdapter;
  private String scriptName;
  /**
   * Drives the polling loop with messages whose what is 1.
   */
  private final LXHandler lxHandler = new LXHandler(this);
  /**
   * The poller also reads this manager to find the visible positions whose rooms get a status
   * check.
   */
  private LinearLayoutManager manager = new LinearLayoutManager(this);
  private AdapterVoicePlayUtil voicePlayUtil;
  /**
   * Series id or script id, depending on pageType.
   */
  private int dsId;
  private Series series;
  /**
   * Chosen character, or null when none is chosen; its drId becomes the room filter and the role
   * used for room creation.
   */
  private SeriesScriptCharacter character;
  /**
   * Current episode or script, null until the presenter answers; the refresh listener and the
   * poller both wait on it.
   */
  private SeriesScript seriesScript;
  private MatingInviteDialog inviteDialog;

  private CharacterMatePresenter matePresenter;

  /**
   * The name extra is added only when the name is non-empty, so onCreate then reads null and keeps
   * the default title.
   */
  public static void startPoster(Context context, int dsId, String scriptName, int type) {
    Intent intent = new Intent(context, GameCharacterMateActivity.class);
    intent.putExtra("dsId", dsId);
    intent.putExtra("type", type);
    if (!TextUtils.isEmpty(scriptName)) {
      intent.putExtra("name", scriptName);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setPaddingStatusBar(false);
    setPaddingNavigationBar(false);
    // A missing dsId reads as 0, and a missing type reads as 1, which is the series page.
    dsId = getIntent().getIntExtra("dsId", 0);
    scriptName = getIntent().getStringExtra("name");
    pageType = getIntent().getIntExtra("type", 1);
    if (!TextUtils.isEmpty(scriptName)) {
      viewBinding.title.autoTitle.setText(scriptName);
    }
    viewBinding.title.icBack.setOnClickListener(v -> finish());
    matePresenter = new CharacterMatePresenter(this, this, getLifecycle());

    viewBinding.rlvRooms.setLayoutManager(manager);
    viewBinding.rlvRooms.addItemDecoration(new MateItemDecoration());
    roomAdapter = new HasExitRoomAdapter();
    voicePlayUtil = new AdapterVoicePlayUtil(this);
    roomAdapter.setVoicePlayUtil(voicePlayUtil);
    roomAdapter.setItemClick((OnItemClick<HasCreateRoom>) room -> joinRoom(room.getRoomId()));
    viewBinding.rlvRooms.setAdapter(roomAdapter);

    // 系列游戏页面查询系列数据，否则查询单本角色
    if (pageType == 1) {
      matePresenter.getMateSeries(dsId);
    } else {
      matePresenter.getSeriesScript(dsId);
    }

    // The presenter's answer arrives in onWaitRoom, which either creates a room right away or
    // offers the found room in MatingInviteDialog; no character sends 0.
    viewBinding.createRoom.setOnClickListener(v -> {
      //判断是否存在房间，不存在或者已招满，直接创建
      matePresenter.getWaitRoom(seriesScript.getDiId(), character == null ? 0 : character.getDrId(), "0");
    });

    // Pull-to-refresh restarts the list with room id "0" and offset 0; if nothing has loaded yet,
    // it only ends the spinner.
    viewBinding.refresh.setOnRefreshListener(refreshLayout -> {
      if (seriesScript == null) {
        viewBinding.refresh.finishRefresh();
        return;
      }
      viewBinding.tvNoData.setVisibility(View.GONE);
      characterId = getQueryCharacterId();
      matePresenter.queryMatchRooms(true, seriesScript.getDiId(), this.characterId, "0", 0);
    });

    // Paging uses the last room's id and the current item count as the cursor; an empty list shows
    // the no-data view instead.
    viewBinding.refresh.setOnLoadMoreListener(refreshLayout -> {
      HasCreateRoom lastItem = roomAdapter.getLastItem();
      if (lastItem == null) {
        viewBinding.tvNoData.setVisibility(View.VISIBLE);
        viewBinding.refresh.finishLoadMore();
        return;
      }
      characterId = getQueryCharacterId();
      matePresenter.queryMatchRooms(false, seriesScript.getDiId(), this.characterId, lastItem.getRoomId(),
        roomAdapter.getItemCount());
    });
    // Load more is switched off here, so the listener above runs only if it is enabled again.
    viewBinding.refresh.setEnableLoadMore(false);

    // Returning false leaves each touch to the scroll view's normal handling.
    viewBinding.scrollBody.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // 不拦截触摸事件
        return false;
      }
    });
  }

  /**
   * Removing the message first keeps at most one poll pending, so each new result moves the next
   * poll to 3000 ms after it instead of stacking timers.
   */
  private void resendLx() {
    lxHandler.removeMessages(1);
    lxHandler.sendEmptyMessageDelayed(1, OFFSET);
  }

  /**
   * Toggles the single-role card; the create button is visible only while the card is selected.
   */
  private void selectSingle() {
    if (viewBinding.singleRole.roleBg.isSelected()) {
      viewBinding.singleRole.roleBg.setSelected(false);
      viewBinding.singleRole.ivSelected.setVisibility(View.GONE);
      viewBinding.createRoom.setVisibility(View.GONE);
    } else {
      viewBinding.singleRole.roleBg.setSelected(true);
      viewBinding.singleRole.ivSelected.setVisibility(View.VISIBLE);
      viewBinding.createRoom.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Sets up the series page: a character list and an episode tag bar, where each selection resets
   * the room list and queries it from the start.
   */
  private void initPairUp() {
    if (!TextUtils.isEmpty(series.getSeriesName())) {
      viewBinding.title.autoTitle.setText(series.getSeriesName());
    }

    // A null character means deselection: it clears the choice and queries unfiltered rooms with
    // 0. A non-null character filters by its drId. The create button shows only while a character
    // is chosen.
    SeriesScriptCharacterAdapter characterAdapter = new SeriesScriptCharacterAdapter(character -> {
      if (character == null) {
        viewBinding.createRoom.setVisibility(View.GONE);
        this.character = character;

        viewBinding.tvNoData.setVisibility(View.GONE);
        characterId = 0;
        matePresenter.queryMatchRooms(true, seriesScript.getDiId(), characterId, "0", 0);
      } else {
        viewBinding.createRoom.setVisibility(View.VISIBLE);
        this.character = character;

        viewBinding.tvNoData.setVisibility(View.GONE);
        characterId = character.getDrId();
        matePresenter.queryMatchRooms(true, seriesScript.getDiId(), characterId, "0", 0);
      }
    }, false);
    viewBinding.rlvCharacters.setAdapter(characterAdapter);

    viewBinding.episode.setClickEnable(true);
    viewBinding.episode.setSelectColor(Color.parseColor("#FFBC63FA"));
    viewBinding.episode.setTextColor(Color.parseColor("#FF323232"));
    viewBinding.episode.setAutoHeight(25);
    viewBinding.episode.setTagSize(11);
    // Choosing an episode makes it the current script, hides the create button, loads that
    // episode's characters and queries unfiltered rooms.
    viewBinding.episode.setItemSelect(new ScriptTagView.OnItemSelect<SeriesScript>() {
      @Override
      public void onItem(SeriesScript script) {
        seriesScript = script;
        viewBinding.createRoom.setVisibility(View.GONE);
        // The chapter name becomes the title only when the series has no name of its own.
        if (TextUtils.isEmpty(series.getSeriesName())) {
          viewBinding.title.autoTitle.setText(seriesScript.getChapterName());
        }
        List<SeriesScriptCharacter> dramaRoleDTOS = seriesScript.getDramaRoleDTOS();
        if (ArrayUtils.isEmpty(dramaRoleDTOS)) {
          viewBinding.rlvCharacters.setVisibility(View.GONE);
        } else {
          viewBinding.rlvCharacters.setVisibility(View.VISIBLE);
        }
        characterAdapter.setScriptCharacters(dramaRoleDTOS);

        viewBinding.tvNoData.setVisibility(View.GONE);
        characterId = 0;
        matePresenter.queryMatchRooms(true, script.getDiId(), characterId, "0", 0);
      }

      @Override
      public boolean isAutoSelect(SeriesScript name) {
        return false;
      }

      @Override
      public String getName(SeriesScript character) {
        return character.getChapterName();
      }

      @Override
      public int itemBgRes(SeriesScript character, int position) {
        return R.drawable.game_bg_series_script_index;
      }
    });
    viewBinding.tvSummaryTitle.setText("我的角色选择");
    viewBinding.summaryPrompt.setText("在以下卡片中选择你想玩的角色，系统为你筛选玩伴");
    viewBinding.tvFindPlayer.setText("马上找人玩");
    viewBinding.createText.setText("成为Ta并创建房间");

    viewBinding.rlvCharacters.setVisibility(View.VISIBLE);
    viewBinding.rlvCharacters.setAdapter(characterAdapter);
    viewBinding.rlvCharacters.addItemDecoration(new CharacterItemDecoration());

  }

  /**
   * The series is stored before initPairUp because initPairUp reads its name; the episode tags are
   * filled afterwards.
   */
  @Override
  public void onSeries(Series series) {
    this.series = series;
    viewBinding.title.autoTitle.setText(series.getSeriesName());
    initPairUp();
    viewBinding.episode.setVisibility(View.VISIBLE);
    viewBinding.episode.setTags(series.getIndexList());
  }

  /**
   * Single-script page setup: hides the series widgets and shows the first character as a
   * selectable card. It expects at least one character, since get(0) fails on an empty list.
   * character is set here, so room creation uses its drId even when the card is not selected.
   */
  private void loadPageType() {
    viewBinding.title.autoTitle.setText("旦星漫游");
    viewBinding.rlvCharacters.setVisibility(View.GONE);
    viewBinding.episode.setVisibility(View.GONE);
    viewBinding.tvSummaryTitle.setText("角色简介");
    viewBinding.summaryPrompt.setText("选中角色🎭后可创建房间发起匹配～");
    viewBinding.tvFindPlayer.setText("这些旦星人也在等着你");
    viewBinding.createText.setText("确定");
    character = seriesScript.getDramaRoleDTOS().get(0);
    // Any sex value other than "1" takes the second branch's background and tint.
    if (character.getSex().equals("1")) {//男
      viewBinding.singleRole.roleBg.setBackgroundResource(R.drawable.script_bg_role_m);
      viewBinding.singleRole.ivSelected.setColorFilter(Color.parseColor("#FF2D6E98"));
    } else {
      viewBinding.singleRole.roleBg.setBackgroundResource(R.drawable.script_bg_role_f);
      viewBinding.singleRole.ivSelected.setColorFilter(Color.parseColor("#FFED539A"));
    }
    ImageLoad.loadImage(viewBinding.singleRole.roleImg, character.getHeadImgUrl());
    viewBinding.singleRole.tvRoleName.setText(character.getName());
    viewBinding.singleRole.tvSummary.setText(character.getBrief());
    viewBinding.singleRole.getRoot().setVisibility(View.VISIBLE);
    viewBinding.singleRole.getRoot().setOnClickListener(v -> selectSingle());
  }

  /**
   * A failure only logs and starts the poll; the poll keeps retrying every 3000 ms while
   * seriesScript is null, but the series is never requested again.
   */
  @Override
  public void onSeriesFail(String reason) {
    SLog.e("GameMateActivity", reason);
    resendLx();
  }

  /**
   * Wraps the characters in a new SeriesScript whose diId is dsId, so the shared query and
   * creation code works on this page too, then queries unfiltered rooms.
   */
  @Override
  public void onSeriesScript(List<SeriesScriptCharacter> characters) {
    seriesScript = new SeriesScript();
    seriesScript.setDiId(dsId);
    seriesScript.setDramaRoleDTOS(characters);
    loadPageType();
    viewBinding.singleRole.tvRoleName.setText(seriesScript.getDramaRoleDTOS().get(0).getName());
    viewBinding.tvNoData.setVisibility(View.GONE);
    characterId = 0;
    matePresenter.queryMatchRooms(true, seriesScript.getDiId(), characterId, "0", 0);
  }

  /**
   * Handles the result of queryMatchRooms: isRefresh is passed to the adapter and also selects
   * which spinner to end.
   */
  @Override
  public void onHasCreateRoom(boolean isRefresh, List<HasCreateRoom> rooms, boolean more) {
    roomAdapter.setCreateRooms(isRefresh, rooms);
    if (isRefresh) {
      viewBinding.refresh.finishRefresh();
    } else {
      viewBinding.refresh.finishLoadMore();
    }
    if (roomAdapter.getItemCount() == 0) {
      viewBinding.tvNoData.setVisibility(View.VISIBLE);
    } else {
      viewBinding.tvNoData.setVisibility(View.GONE);
    }

    // Every room result re-arms the poll.
    resendLx();
  }

  @Override
  public void onWaitRoom(HasCreateRoom room) {
    // A null room means no usable waiting room, so a room is created at once; otherwise the dialog
    // lets the user join that room or still create their own.
    if (room == null) {
      createRoom(seriesScript, this.character == null ? 0 : this.character.getDrId());
    } else {
      inviteDialog = new MatingInviteDialog(this, room, (isJoin) -> {
        if (isJoin) {
          joinRoom(room.getRoomId());
        } else {
          createRoom(seriesScript, this.character == null ? 0 : this.character.getDrId());
        }
        // Returns null to satisfy the Kotlin callback's Unit result.
        return null;
      });
      inviteDialog.show();
    }
  }

  /**
   * Answer to checkRoomStatus; the rooms in roomIds are removed from the list. It is ignored when
   * the filter has changed meanwhile, for example when the user switched characterId from 5 to 0
   * while the check for 5 was still running.
   */
  @Override
  public void onRoomStatus(int characterId, int diId, List<Integer> roomIds) {
    if (this.characterId != characterId || diId != seriesScript.getDiId() || ArrayUtils.isEmpty(roomIds)) {
      // 当前已经查询了新的数据了，不需要更新，或者已经没有需要刷新的数据，下次再激活查询就好了
      resendLx();
      return;
    }
    // The removal is posted to the list's queue so it runs on the UI thread, and the poll is
    // re-armed after it.
    viewBinding.rlvRooms.post(() -> {
      roomAdapter.removeItems(roomIds);
      resendLx();
    });
  }

  /**
   * Success closes this screen, and errors are ignored.
   */
  private void createRoom(SeriesScript seriesScript, int drId) {
    if (pageType == 1) {
      StartHallUtil.createHall(this, dsId, seriesScript.getDiId(), drId, (it) -> {
        finish();
        return null;
      }, true, (error) -> {
        return null;
      });
    } else {
      // 单本传0
      StartHallUtil.createHall(this, 0, seriesScript.getDiId(), drId, (it) -> {
        finish();
        return null;
      }, true, (error) -> {
        return null;
      });
    }

  }

  /**
   * Joins by room id and closes this screen when the call reports success.
   */
  private void joinRoom(String roomId) {
    StartHallUtil.startHallId(this, roomId, 8, (it) -> {
      finish();
      return null;
    }, true);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops the pending poll so no query starts after destroy; the handler also checks the
    // activity state itself.
    lxHandler.removeMessages(1);
  }

  /**
   * Only the series page filters by character; the single-script page always returns 0, even
   * though character is set there.
   */
  private int getQueryCharacterId() {
    int characterId = 0;
    if (pageType == 1) {
      if (character != null) {
        characterId = character.getDrId();
      }
    }
    return characterId;
  }

  /**
   * The class is static and holds a WeakReference, so a pending delayed message does not keep a
   * destroyed activity alive.
   */
  private static class LXHandler extends Handler {
    private final WeakReference<GameCharacterMateActivity> reference;

    public LXHandler(GameCharacterMateActivity activity) {
      reference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      GameCharacterMateActivity activity = reference.get();
      if (activity == null) {
        return;
      }
      if (msg.what == 1) {
        // Stops the loop for a finishing or destroyed activity, and no message is sent again.
        if (activity.isFinished() || activity.isDestroyed()) {
          return;
        }
        if (activity.seriesScript == null) {
          // 数据未就绪，稍后重试
          msg.getTarget().sendEmptyMessageDelayed(1, OFFSET);
          return;
        }

        if (activity.roomAdapter.getItemCount() == 0) {
          // 等会再重新查询房间，没有房间的时候
          activity.characterId = activity.getQueryCharacterId();
          activity.matePresenter.queryMatchRooms(true, activity.seriesScript.getDiId(),
            activity.characterId, "0", 0);
        } else {
          // 获取可见item的id，去进行在线状态的更新
          int firstVisibleItemPosition = activity.manager.findFirstVisibleItemPosition();
          int lastVisibleItemPosition = activity.manager.findLastVisibleItemPosition();
          // The check uses the stored characterId, so onRoomStatus can tell whether its answer
          // still matches the current filter.
          activity.matePresenter.checkRoomStatus(activity.characterId, activity.seriesScript.getDiId(),
            activity.roomAdapter.getCheckList(firstVisibleItemPosition, lastVisibleItemPosition));
        }
      }
    }
  }

  @Override
  protected int getDefFullBackgroundRes() {
    return 0;
  }
}
