/*
 * Binds the game_act_common_search layout, whose root is a LinearLayout, to thirteen typed
 * child-view fields. They include an edit text, a radio group, two nested LinearLayout sections, a
 * RecyclerView, a SmartRefreshLayout and several text views. The inflate overloads create the view
 * tree and pass its root to bind. bind looks up the thirteen IDs one after another in a fixed
 * order. It returns a fully filled binding, or it throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.base.loading.DefLoadingView;
import com.dornelia.base.widget.MyRadioGroup;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeEditText;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class GameActCommonSearchBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, and getRoot returns it with that type, so callers can use
     * LinearLayout methods on it without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DefLoadingView dlvLoading;

    @NonNull
    public final ShapeEditText etSearch;

    @NonNull
    public final ImageView ivBack;

    /**
     * llRoom and llUser are separate LinearLayouts inside the root, each found by its own ID; they
     * are not the root itself.
     */
    @NonNull
    public final LinearLayout llRoom;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final MyRadioGroup mrgGroup;

    @NonNull
    public final RoundedImageView rivRoomCover;

    @NonNull
    public final RecyclerView rvUserList;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final ShapeTextView tvJoinRoom;

    @NonNull
    public final TextView tvRoomFull;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvRoomNumber;

    /**
     * Private, and called only from bind once every lookup has succeeded; the parameters come in
     * the same order as those lookups.
     */
    private GameActCommonSearchBinding(@NonNull LinearLayout rootView,
                                       @NonNull DefLoadingView dlvLoading, @NonNull ShapeEditText etSearch,
                                       @NonNull ImageView ivBack, @NonNull LinearLayout llRoom,
                                       @NonNull LinearLayout llUser, @NonNull MyRadioGroup mrgGroup,
                                       @NonNull RoundedImageView rivRoomCover,
                                       @NonNull RecyclerView rvUserList,
                                       @NonNull SmartRefreshLayout srlRefresh,
                                       @NonNull ShapeTextView tvJoinRoom, @NonNull TextView tvRoomFull,
                                       @NonNull TextView tvRoomName, @NonNull TextView tvRoomNumber) {
        this.rootView = rootView;
        this.dlvLoading = dlvLoading;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.llRoom = llRoom;
        this.llUser = llUser;
        this.mrgGroup = mrgGroup;
        this.rivRoomCover = rivRoomCover;
        this.rvUserList = rvUserList;
        this.srlRefresh = srlRefresh;
        this.tvJoinRoom = tvJoinRoom;
        this.tvRoomFull = tvRoomFull;
        this.tvRoomName = tvRoomName;
        this.tvRoomNumber = tvRoomNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Gives a tree that is not attached and has no parent layout parameters; the caller must add
     * getRoot() to a container.
     */
    @NonNull
    public static GameActCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Example: inflate(inflater, container, true) inflates using container for layout parameters,
     * adds the root to container, then binds. With false, the same tree comes back unattached.
     */
    @NonNull
    public static GameActCommonSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the inflater returns the layout root rather than
        // parent; attaching happens in the next step.
        View root = inflater.inflate(R.layout.game_act_common_search, parent, false);
        // When this is true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameActCommonSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each null lookup breaks out of this block, which skips the return and falls through to
        // building the exception.
        missingId:
        {
            // id is assigned before each lookup so that, after a break, it names the view that was
            // not found.
            id = R.id.dlvLoading;
            DefLoadingView dlvLoading = ViewBindings.findChildViewById(rootView, id);
            if (dlvLoading == null) {
                break missingId;
            }

            id = R.id.etSearch;
            // The found view is cast to the type of the variable it is assigned to; if the view
            // with this ID is not a ShapeEditText, this line throws ClassCastException instead of
            // the missing-view exception.
            ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llRoom;
            LinearLayout llRoom = ViewBindings.findChildViewById(rootView, id);
            if (llRoom == null) {
                break missingId;
            }

            id = R.id.llUser;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.mrgGroup;
            MyRadioGroup mrgGroup = ViewBindings.findChildViewById(rootView, id);
            if (mrgGroup == null) {
                break missingId;
            }

            id = R.id.rivRoomCover;
            RoundedImageView rivRoomCover = ViewBindings.findChildViewById(rootView, id);
            if (rivRoomCover == null) {
                break missingId;
            }

            id = R.id.rvUserList;
            RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
            if (rvUserList == null) {
                break missingId;
            }

            id = R.id.srlRefresh;
            SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.tvJoinRoom;
            ShapeTextView tvJoinRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinRoom == null) {
                break missingId;
            }

            // Example: if the first ten lookups, through tvJoinRoom, succeed and tvRoomFull is
            // missing, the eleventh lookup breaks with id equal to R.id.tvRoomFull. tvRoomName and
            // tvRoomNumber are never looked up.
            id = R.id.tvRoomFull;
            TextView tvRoomFull = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomFull == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tvRoomNumber;
            TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomNumber == null) {
                break missingId;
            }

            // The cast requires the passed root to be a LinearLayout; a different root type throws
            // ClassCastException here.
            return new GameActCommonSearchBinding((LinearLayout) rootView, dlvLoading, etSearch,
                    ivBack, llRoom, llUser, mrgGroup, rivRoomCover, rvUserList, srlRefresh,
                    tvJoinRoom, tvRoomFull, tvRoomName, tvRoomNumber);
        }
        // Reached only through a break; the numeric ID becomes its package:type/entry resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers get either a complete binding or no binding
        // at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
