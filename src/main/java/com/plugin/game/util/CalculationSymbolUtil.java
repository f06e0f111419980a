/*
 * Turns operator, poll, comparison and operation codes into localized display strings through
 * ResUtil. Each method is a plain lookup: an unrecognised code returns the empty string, and a
 * null code throws NullPointerException from the string switch.
 */
package com.plugin.game.util;

import com.common.script.utils.ResUtil;
import com.plugin.game.R;

public class CalculationSymbolUtil {
    /**
     * Maps the five attribute symbols + - * / = to their string resources.
     */
    public static String getAttributeChange(String symbol) {
        switch (symbol) {
            case "+":
                return ResUtil.getString(R.string.attribute_type_1);
            case "-":
                return ResUtil.getString(R.string.attribute_type_2);
            case "*":
                return ResUtil.getString(R.string.attribute_type_3);
            case "/":
                return ResUtil.getString(R.string.attribute_type_4);
            case "=":
                return ResUtil.getString(R.string.attribute_type_5);
        }
        return "";
    }

    /**
     * Maps the poll codes first, second and last.
     */
    public static String getPollMap(String type) {
        switch (type) {
            case "first":
                return ResUtil.getString(R.string.poll_type_1);
            case "second":
                return ResUtil.getString(R.string.poll_type_2);
            case "last":
                return ResUtil.getString(R.string.poll_type_3);
        }
        return "";
    }

    /**
     * Covers six comparison operators, including !=.
     */
    public static String getCompareMap(String op) {
        switch (op) {
            case "=":
                return ResUtil.getString(R.string.compare_type_1);
            case ">":
                return ResUtil.getString(R.string.compare_type_2);
            case "<":
                return ResUtil.getString(R.string.compare_type_3);
            case ">=":
                return ResUtil.getString(R.string.compare_type_4);
            case "<=":
                return ResUtil.getString(R.string.compare_type_5);
            case "!=":
                return ResUtil.getString(R.string.compare_type_6);
        }
        return "";
    }


    /**
     * Maps the operation codes select, unselect, trigger and vote.
     */
    public static String getOperationMap(String operation) {
        switch (operation) {
            case "select":
                return ResUtil.getString(R.string.operation_type_1);
            case "unselect":
                return ResUtil.getString(R.string.operation_type_2);
            case "trigger":
                return ResUtil.getString(R.string.operation_type_3);
            case "vote":
                return ResUtil.getString(R.string.operation_type_4);
        }
        return "";

    }
}
