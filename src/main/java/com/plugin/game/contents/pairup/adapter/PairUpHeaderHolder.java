/*
 * Header row of the pairing list: it holds a search box and sends the trimmed query to a listener
 * when the search label is tapped or Enter is pressed. setData receives the current search name
 * and shows the theme views only when that name is empty. The adapter sets the listener again on
 * every bind, so a search made before any listener is set only hides the keyboard.
 */
package com.plugin.game.contents.pairup.adapter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ViewUtils;
import com.plugin.game.databinding.ScriptPairUpHeaderItemBinding;

public class PairUpHeaderHolder extends GameBaseHolder<ScriptPairUpHeaderItemBinding, String>{
    private OnHeaderSearch headerSearch;
    public PairUpHeaderHolder(ScriptPairUpHeaderItemBinding holderBind) {
        super(holderBind);
        holderBind.tvSearch.setOnClickListener(v -> {
            startSearch();
        });

        holderBind.edtTheme.setOnEditorActionListener((v, actionId, event) -> {
            // event is null when the action comes from the soft keyboard's action button
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                startSearch();
                // Returning true consumes the Enter event; every other action returns false and
                // gets default handling.
                return true;
            }
            return false;
        });
    }

    public void setHeaderSearch(OnHeaderSearch headerSearch) {
        this.headerSearch = headerSearch;
    }

    @Override
    public void setData(String data) {
        // A null or empty name shows the theme list, its background and the prompt; any text hides
        // all three.
        if (TextUtils.isEmpty(data)) {
            holderBind.allTheme.setVisibility(View.VISIBLE);
            holderBind.viewThemeBg.setVisibility(View.VISIBLE);
            holderBind.tvPrompt.setVisibility(View.VISIBLE);
        } else {
            holderBind.allTheme.setVisibility(View.GONE);
            holderBind.viewThemeBg.setVisibility(View.GONE);
            holderBind.tvPrompt.setVisibility(View.GONE);
        }
    }

    private void startSearch() {
        // The keyboard is hidden before the null check, so it closes even when no listener is
        // attached.
        ViewUtils.hideSoftInput(ApplicationUtil.getInstance().getContext(), holderBind.edtTheme);
        if (null != headerSearch) {
            headerSearch.onSearch(holderBind.edtTheme.getText().toString().trim());
        }
    }

    public interface OnHeaderSearch {
        void onSearch(String str);
    }
}
