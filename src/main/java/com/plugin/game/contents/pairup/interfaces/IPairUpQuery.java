/*
 * Callbacks a series list query reports to: a page of results, a failure, or onHotTheme.
 */
package com.plugin.game.contents.pairup.interfaces;

import com.plugin.game.beans.Series;

import java.util.List;

public interface IPairUpQuery {
    void onThemes(boolean onRefresh, boolean hasMore, List<Series> data);

    void onThemesFail(boolean onRefresh);

    void onHotTheme();
}
