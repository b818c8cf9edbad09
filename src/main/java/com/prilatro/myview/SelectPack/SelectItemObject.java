package com.prilatro.myview.SelectPack;

/** The choice made in one column of SelectTopView: its index in the labels, its name and id. */
public class SelectItemObject {
    private int index;
    private String itemName;
    private String itemId;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
