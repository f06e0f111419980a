/*
 * Pairs one GameRoom with one GameData record; both start null and are set independently.
 */
package com.plugin.game.beans;

public class RecordDetail {
    private GameRoom game;
    private GameData record;

    public GameRoom getGame() {
        return game;
    }

    public void setGame(GameRoom game) {
        this.game = game;
    }

    public GameData getRecord() {
        return record;
    }

    public void setRecord(GameData record) {
        this.record = record;
    }
}
