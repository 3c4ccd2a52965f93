package com.callalia.snzg.entity.me;

/**
 * One cell of the "me" page: an icon and its name.
 */
public class CellItem {

    private int imageId;
    private String itemName;

    public CellItem(int imageId, String itemName) {
        this.imageId = imageId;
        this.itemName = itemName;
    }

    public int getImageId() {
        return imageId;
    }

    public String getItemName() {
        return itemName;
    }
}
