/*
 * Holds one pay option: a price string, a second price string and a checked flag.
 */
package com.dornelia.mine.beans;

public class PayList {
    private String price;
    private String  priceRight;
    /**
     * A new option starts unchecked. getChecked returns the boxed value, which can be null only if
     * null is passed to setChecked.
     */
    private Boolean isChecked = false;//记录选中状态

    public String getPrice() {
        return price;
    }

    /**
     * The parameter named id is stored as the price.
     */
    public void setPrice(String id) {
        this.price = id;
    }


    public String getPriceRight() {
        return priceRight;
    }

    public void setPriceRight(String priceRight) {
        this.priceRight = priceRight;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }


}
