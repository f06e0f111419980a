/*
 * Prices series scripts and maps series types to labels. getScriptPrice sums the script prices,
 * applies the per-type discount from getDiscountPrice, and for WONDERFUL adds a volume discount.
 */
package com.plugin.game.gamedata.typs;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.SeriesScript;

import java.util.List;

public class SeriesType {
    public static final int PAIR_UP = 1;
    public static final int WONDERFUL = 2;
    public static final int MATE = 3;

    /**
     * The discount is in tenths: a price of 100 with PAIR_UP gives 100 * 6 / 10 = 60, and any
     * other type gives 50.
     */
    public static double getDiscountPrice(double price, int type) {
        return price * getDiscount(type) / 10;
    }

    public static double getScriptPrice(List<SeriesScript> seriesScriptList, int type) {
        if (ArrayUtils.isEmpty(seriesScriptList)) return 0;
        double price = 0;
        for (SeriesScript ss : seriesScriptList) {
            price += ss.getPrice();
        }
        price = getDiscountPrice(price, type);
        // The volume tier applies only to WONDERFUL. Ten scripts at 10 each sum to 100, which the
        // type discount makes 50, and then 50 * 8 / 10 = 40. Five to nine scripts take 9/10
        // instead.
        if (type == WONDERFUL) {
            if (seriesScriptList.size() >= 10) {
                price = price * 8 / 10;
            } else if (seriesScriptList.size() >= 5) {
                price = price * 9 / 10;
            }
        }
        return price;
    }

    /**
     * An unknown tag yields an empty string.
     */
    public static String getSeriesTag(int seriesTag) {
        String tag = "";
        switch (seriesTag) {
            case PAIR_UP:
                tag = "心灵奇旅";
                break;
            case WONDERFUL:
                tag = "旦星漫游";
                break;
            case MATE:
                tag = "怦然心动";
                break;
        }
        return tag;
    }

    private static double getDiscount(int type) {
        return type == PAIR_UP ? 6d : 5d;
    }
}
