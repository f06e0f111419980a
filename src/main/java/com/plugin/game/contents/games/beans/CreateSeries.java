/*
 * Bundles a Series with two int values, script and character, all set through the constructor and
 * left public.
 */
package com.plugin.game.contents.games.beans;

import com.plugin.game.beans.Series;

public class CreateSeries {
    public Series series;
    public int script;
    public int character;

    public CreateSeries(Series series, int script, int character) {
        this.series = series;
        this.script = script;
        this.character = character;
    }
}
