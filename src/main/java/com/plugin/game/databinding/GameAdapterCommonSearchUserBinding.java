/*
 * Binds the game_adapter_common_search_user layout, with a ShapeLinearLayout root and twelve typed
 * child views. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * the twelve IDs in a fixed order and returns a binding with every field set, or throws a
 * NullPointerException naming the first missing ID. The root and llVoice share the
 * ShapeLinearLayout type: the root is the view passed in, and llVoice is found under it by ID.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.GamingAvatarAnimView;
import com.dornelia.base.widget.PlayPauseImageView;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.base.widget.shape.ShapeView;

public final class GameAdapterCommonSearchUserBinding implements ViewBinding {
    /**
     * Typed as ShapeLinearLayout, and getRoot returns it with that type, so callers need no cast
     * to use that class's methods.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final GamingAvatarAnimView gaavGaming;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivVoiceAnim;

    @NonNull
    public final PlayPauseImageView ivVoiceButton;

    @NonNull
    public final ShapeLinearLayout llVoice;

    @NonNull
    public final RoundedImageView rivIcon;

    @NonNull
    public final ShapeTextView tvHi;

    @NonNull
    public final TextView tvIsMy;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final ShapeView viewOnlineStatus;

    /**
     * Private, so an instance exists only after bind has found all twelve views; the arguments
     * arrive in lookup order.
     */
    private GameAdapterCommonSearchUserBinding(@NonNull ShapeLinearLayout rootView,
                                               @NonNull GamingAvatarAnimView gaavGaming,
                                               @NonNull ImageView ivGender,
                                               @NonNull ImageView ivVoiceAnim,
                                               @NonNull PlayPauseImageView ivVoiceButton,
                                               @NonNull ShapeLinearLayout llVoice,
                                               @NonNull RoundedImageView rivIcon,
                                               @NonNull ShapeTextView tvHi, @NonNull TextView tvIsMy,
                                               @NonNull TextView tvNickName, @NonNull TextView tvUserId,
                                               @NonNull TextView tvVoice,
                                               @NonNull ShapeView viewOnlineStatus) {
        this.rootView = rootView;
        this.gaavGaming = gaavGaming;
        this.ivGender = ivGender;
        this.ivVoiceAnim = ivVoiceAnim;
        this.ivVoiceButton = ivVoiceButton;
        this.llVoice = llVoice;
        this.rivIcon = rivIcon;
        this.tvHi = tvHi;
        this.tvIsMy = tvIsMy;
        this.tvNickName = tvNickName;
        this.tvUserId = tvUserId;
        this.tvVoice = tvVoice;
        this.viewOnlineStatus = viewOnlineStatus;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means no LayoutParams are generated for the root, and nothing is attached; the
     * caller places getRoot() itself.
     */
    @NonNull
    public static GameAdapterCommonSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameAdapterCommonSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent is used only for the root's layout parameters,
        // and attaching is the job of the next step.
        View root = inflater.inflate(R.layout.game_adapter_common_search_user, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameAdapterCommonSearchUserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this block to the shared error path; all twelve must
        // succeed to reach the return.
        missingId:
        {
            // id is set before each search so that, after a break, it still identifies the view
            // that was not found.
            id = R.id.gaavGaming;
            GamingAvatarAnimView gaavGaming = ViewBindings.findChildViewById(rootView, id);
            if (gaavGaming == null) {
                break missingId;
            }

            id = R.id.ivGender;
            ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.ivVoiceAnim;
            ImageView ivVoiceAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceAnim == null) {
                break missingId;
            }

            id = R.id.ivVoiceButton;
            // The result is cast to the variable's type when assigned; a view with this ID that is
            // not a PlayPauseImageView causes a ClassCastException here.
            PlayPauseImageView ivVoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceButton == null) {
                break missingId;
            }

            id = R.id.llVoice;
            // llVoice is a ShapeLinearLayout nested inside the root, looked up by its own ID like
            // the other children.
            ShapeLinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.rivIcon;
            RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
            if (rivIcon == null) {
                break missingId;
            }

            id = R.id.tvHi;
            ShapeTextView tvHi = ViewBindings.findChildViewById(rootView, id);
            if (tvHi == null) {
                break missingId;
            }

            id = R.id.tvIsMy;
            TextView tvIsMy = ViewBindings.findChildViewById(rootView, id);
            if (tvIsMy == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvVoice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            // Last of twelve lookups. Example: if only viewOnlineStatus is absent, the eleven
            // earlier lookups succeed and id equals R.id.viewOnlineStatus at the break.
            id = R.id.viewOnlineStatus;
            ShapeView viewOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewOnlineStatus == null) {
                break missingId;
            }

            // The root passed to bind must be a ShapeLinearLayout; otherwise this cast throws
            // ClassCastException even though every child was found.
            return new GameAdapterCommonSearchUserBinding((ShapeLinearLayout) rootView, gaavGaming,
                    ivGender, ivVoiceAnim, ivVoiceButton, llVoice, rivIcon, tvHi, tvIsMy, tvNickName,
                    tvUserId, tvVoice, viewOnlineStatus);
        }
        // Reached only through a break; getResourceName gives the package:type/entry name of the
        // first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a partially bound item is never returned to callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
