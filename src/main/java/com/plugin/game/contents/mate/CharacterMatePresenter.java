/*
 * Presenter that sends network requests through ScriptDrameConn and hands each result to an
 * ICharacterMate view. The requests load a series, its roles, pages of matchable rooms and a
 * single quick-match room, and check which listed rooms still exist on the server. The view and
 * activity are held by weak references, and every callback re-reads the view and drops the result
 * if it is gone. Room paging keeps a cursor and an all-loaded flag between calls: a refresh resets
 * the cursor, and each load-more continues from the last room number returned.
 */
package com.plugin.game.contents.mate;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.Series;
import com.plugin.game.beans.SeriesScriptCharacter;
import com.plugin.game.contents.mate.bean.HasCreateRoom;
import com.plugin.game.contents.mate.interfaces.ICharacterMate;
import com.plugin.game.kts.bean.resp.HomeRoomValidResp;
import com.plugin.game.net.ScriptDrameConn;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("Unused")
public class CharacterMatePresenter {
    /**
     * Weak so that a pending request does not keep the view alive; every callback must null-check
     * get() before using it.
     */
    private final WeakReference<ICharacterMate> gameMate;
    private final WeakReference<Activity> activity;
    /**
     * Recomputed after each successful page: true when the page came back empty or held fewer than
     * PAGE_SIZE rooms.
     */
    private boolean roomsIsAll = false;
    private static final int PAGE_SIZE = 25;
    /**
     * Paging cursor sent as the begin argument. After the first page it holds the number of the
     * last room received, not a count or offset.
     */
    private int beginNo = 0;
    /**
     * Upper bound on rooms the caller already shows; a load-more call at or above it stops paging.
     */
    public static final int MAX_ROOM_COUNT = 50;

    public CharacterMatePresenter(ICharacterMate gameMate, Activity activity, Lifecycle lifecycle) {
        this.gameMate = new WeakReference<>(gameMate);
        this.activity = new WeakReference<>(activity);

        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                //根据业务处理清理请求
            }
        });

    }

    /**
     * 请求剧本信息
     *
     * @param seriesNo 剧本No
     */
    public void getMateSeries(int seriesNo) {
        ScriptDrameConn.querySeriesNoAndRole(seriesNo, new DataCallBack<Series>() {
            @Override
            public void onSuccess(Series series) {
                // The response may arrive after the view was collected; the result is then dropped
                // silently.
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    gameMateView.onSeries(series);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    gameMateView.onSeriesFail(message);
                }
            }
        });
    }

    /**
     * 请求剧本角色列表
     *
     * @param seriesNo 剧本No
     */
    public void getSeriesScript(int seriesNo) {
        ScriptDrameConn.queryDramaRoles(seriesNo, new DataCallBack<List<SeriesScriptCharacter>>() {
            @Override
            public void onSuccess(List<SeriesScriptCharacter> drameRolesResp) {
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    gameMateView.onSeriesScript(drameRolesResp);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    // Role-list failures go to the same onSeriesFail as series failures, so the
                    // view cannot tell which request failed.
                    gameMateView.onSeriesFail(message);
                }
            }
        });
    }

    /**
     * @param isRefresh 是否为刷新
     * @param diId      剧本ID
     * @param selRole   选择角色 默认0
     * @param minUp     优先展示人数 默认0
     * @param roomCount 房间数量 默认0
     *                  <p>
     *                  此接口后台分页条目有限，需针对后台返回数据做刷新和加载更多分页缓存处理
     */
    public void queryMatchRooms(final boolean isRefresh, int diId, int selRole, String minUp, int roomCount) {
        // A refresh ignores roomCount and restarts at cursor 0. For a load-more, roomCount 50
        // returns at once with a null list and no more pages, with no request sent; roomCount 49
        // still fetches.
        if (isRefresh) {
            this.beginNo = 0;
        } else if (roomCount >= MAX_ROOM_COUNT) {
            ICharacterMate gameMateView = gameMate.get();
            if (gameMateView != null) {
                gameMateView.onHasCreateRoom(isRefresh, null, false);
            }
            return;
        }

        ScriptDrameConn.queryMatchRooms(diId, selRole, beginNo, PAGE_SIZE, minUp, new DataCallBack<List<HasCreateRoom>>() {
            @Override
            public void onSuccess(List<HasCreateRoom> hasCreateRooms) {
                if (!ArrayUtils.isEmpty(hasCreateRooms)) {
                    // Example: a page ending with room number 812 makes the next load-more request
                    // begin at 812.
                    beginNo = ArrayUtils.getLastItem(hasCreateRooms).getNo();
                }
                // Example: 25 rooms gives hasMore true and 10 rooms gives false. A final page of
                // exactly 25 therefore costs one more request that returns empty.
                roomsIsAll = ArrayUtils.isEmpty(hasCreateRooms) || hasCreateRooms.size() < PAGE_SIZE;
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    gameMateView.onHasCreateRoom(isRefresh, hasCreateRooms, !roomsIsAll);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    // The cursor is left unchanged on failure, so a retried load-more asks for the
                    // same page again.
                    gameMateView.onHasCreateRoom(isRefresh, null, false);
                }
            }
        });
    }

    /**
     * 快速匹配时获取优先房间ID
     *
     * @param diId           剧本ID
     * @param selRole        选择角色 默认0
     * @param characterCount 期望人数 默认0
     */
    public void getWaitRoom(int diId, int selRole, String characterCount) {
        // Asks for one room from position 0 and leaves beginNo and roomsIsAll untouched, so it
        // does not disturb list paging.
        ScriptDrameConn.queryMatchRooms(diId, selRole, 0, 1, characterCount, new DataCallBack<List<HasCreateRoom>>() {
            @Override
            public void onSuccess(List<HasCreateRoom> hasCreateRooms) {
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    gameMateView.onWaitRoom(ArrayUtils.isEmpty(hasCreateRooms) ? null : hasCreateRooms.get(0));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    gameMateView.onWaitRoom(null);
                }
            }
        });
    }

    //判断是否服务器存在的房间用于更新列表状态
    public void checkRoomStatus(int characterId, int diId, List<HasCreateRoom> hasCreateRooms) {
        // A null or empty list is answered at once with null, meaning no invalid rooms, and no
        // request is sent.
        if (ArrayUtils.isEmpty(hasCreateRooms)) {
            ICharacterMate gameMateView = gameMate.get();
            if (gameMateView != null) {
                gameMateView.onRoomStatus(characterId, diId, null);
            }
            return;
        }

        // Room numbers are collected in list order and sent in one batch.
        int[] ids = new int[hasCreateRooms.size()];
        for (int i = 0; i < hasCreateRooms.size(); i++) {
            ids[i] = hasCreateRooms.get(i).getNo();
        }
        ScriptDrameConn.queryMoreRoomStatus(diId, ids, new DataCallBack<HomeRoomValidResp>() {
            @Override
            public void onSuccess(HomeRoomValidResp homeRoomValidResp) {
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    Set<Long> roomNoList = homeRoomValidResp.getRoomNoList();
                    // Equal counts are taken to mean every room is still valid, without checking
                    // membership. Example: for ids [5, 7, 9], a returned set {5, 9} yields invalid
                    // rooms [7].
                    if (roomNoList.size() != ids.length) {
                        List<Integer> invalidRoomIds = new ArrayList<>();
                        for (int i = 0; i < ids.length; i++) {
                            // The cast to long is needed because the set holds Long; contains with
                            // a boxed Integer would never match.
                            if (!roomNoList.contains((long) ids[i])) {
                                invalidRoomIds.add(ids[i]);
                            }
                        }
                        gameMateView.onRoomStatus(characterId, diId, invalidRoomIds);
                    } else {
                        gameMateView.onRoomStatus(characterId, diId, null);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ICharacterMate gameMateView = gameMate.get();
                if (gameMateView != null) {
                    // A failed check reports null, the same value as "all valid", so no rooms are
                    // removed.
                    gameMateView.onRoomStatus(characterId, diId, null);
                }
            }
        });
    }

}
