package com.velrenia.fnyx.ui.view.shoppingselect;

import java.util.List;

/**
 * One spec group (e.g. 规格) with its values.
 */
public class BigClassification {

    private String title;
    private List<SmallClassification> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SmallClassification> getList() {
        return list;
    }

    public void setList(List<SmallClassification> list) {
        this.list = list;
    }

    /**
     * One value of a spec group; check marks it chosen when the view is filled.
     */
    public static class SmallClassification {

        private String name;
        private int productid;
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
