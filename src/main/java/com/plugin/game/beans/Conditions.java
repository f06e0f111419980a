/*
 * Holds one condition as strings and an int, read back through getters; nothing here evaluates the
 * condition. Only getSubjectId substitutes a value: a null subject id reads as the empty string,
 * while every other getter can return null or 0.
 */
package com.plugin.game.beans;

public class Conditions {
    private String logicOperation;//逻辑运算
    private String compareValue;//比较值
    /**
     * phaseIndex is a primitive int, so an unset index reads as 0 and cannot be told apart from an
     * explicit index 0.
     */
    private int phaseIndex;//阶段index
    private String characterId;//NPC id
    private String subjectId;//属性id
    private String operation;//==小于>。。。
    private String value;
    private String compare;//切换阶段时候，比较数值。三个取值：large（大于），small（小于），equal（等于）

    public String getLogicOperation() {
        return logicOperation;
    }

    public void setLogicOperation(String logicOperation) {
        this.logicOperation = logicOperation;
    }

    public String getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(String compareValue) {
        this.compareValue = compareValue;
    }

    public int getPhaseIndex() {
        return phaseIndex;
    }

    public void setPhaseIndex(int phaseIndex) {
        this.phaseIndex = phaseIndex;
    }

    public String getCharacterId() {
        return characterId;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public String getSubjectId() {
        // Returning "" instead of null lets callers call equals on the id without a null check, so
        // setSubjectId(null) reads back as "".
        if (subjectId == null) {
            return "";
        }
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCompare() {
        return compare;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }
}
