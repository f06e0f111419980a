/*
 * Binds the game_act_friend_game_praise_detail layout, with a LinearLayout root and five child
 * views: a RoundedImageView, a LoadingLinearLayout, a RecyclerView and two TextViews. Both inflate
 * overloads create the tree and hand its root to bind. bind looks up the five IDs in order and
 * builds the binding only if every one is found; otherwise it throws a NullPointerException with
 * the first missing ID's name.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.loading.LoadingLinearLayout;
import com.dornelia.base.widget.RoundedImageView;

public final class GameActFriendGamePraiseDetailBinding implements ViewBinding {
    /**
     * The root is the view passed to bind, not looked up by ID; getRoot returns it as a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivGamePicture;

    /**
     * lllLoading is its own LoadingLinearLayout child found by ID; bind treats it as required like
     * every other field.
     */
    @NonNull
    public final LoadingLinearLayout lllLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvStartTime;

    /**
     * Private, so the only way to get an instance is through bind; its parameter order follows the
     * lookup order.
     */
    private GameActFriendGamePraiseDetailBinding(@NonNull LinearLayout rootView,
                                                 @NonNull RoundedImageView ivGamePicture,
                                                 @NonNull LoadingLinearLayout lllLoading,
                                                 @NonNull RecyclerView rvList,
                                                 @NonNull TextView tvGameName,
                                                 @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.ivGamePicture = ivGamePicture;
        this.lllLoading = lllLoading;
        this.rvList = rvList;
        this.tvGameName = tvGameName;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the tree detached, with no parent layout parameters on its root.
     */
    @NonNull
    public static GameActFriendGamePraiseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameActFriendGamePraiseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds layout parameters for that parent while
        // returning the layout root itself.
        View root = inflater.inflate(R.layout.game_act_friend_game_praise_detail, parent, false);
        // An attachToParent of true with a null parent would fail at addView, so the two arguments
        // must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameActFriendGamePraiseDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this labeled block; success reaches the return at its end.
        missingId:
        {
            // Setting id before every lookup keeps it equal to the ID being searched for, which
            // the error path reads after a break.
            id = R.id.ivGamePicture;
            RoundedImageView ivGamePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivGamePicture == null) {
                break missingId;
            }

            id = R.id.lllLoading;
            LoadingLinearLayout lllLoading = ViewBindings.findChildViewById(rootView, id);
            if (lllLoading == null) {
                break missingId;
            }

            // Example: with ivGamePicture and lllLoading found but rvList missing, the third of
            // five lookups breaks with id equal to R.id.rvList. tvGameName and tvStartTime are not
            // checked.
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // lookup has succeeded.
            return new GameActFriendGamePraiseDetailBinding((LinearLayout) rootView, ivGamePicture,
                    lllLoading, rvList, tvGameName, tvStartTime);
        }
        // id holds the first missing view's ID, which getResourceName turns into a readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view stops binding with this exception rather than leaving a null in a field
        // marked NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
