package com.velrenia.fnyx.entity;

import java.util.List;

/**
 * One goods category of categories.getallcat; a top category lists its children in child.
 */
public class GoodsTypesEntity {
    private int id;
    private String name;
    private boolean select;
    private List<GoodsTypesEntity> child;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<GoodsTypesEntity> getChild() {
        return child;
    }
}
