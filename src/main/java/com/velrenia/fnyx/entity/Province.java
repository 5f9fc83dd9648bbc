/*
 * Each level is reached through its parent's getChildren list, and the lowest level has no
 * children field at all, so walking stops there.
 */
package com.velrenia.fnyx.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Three-level area tree of {label, value, children}. The picker shows each level's label: the
 * province through getPickerViewText, the lower levels through toString.
 */
public class Province implements IPickerViewData {

    private String label;
    /**
     * An int, so a value never assigned reads as 0 rather than null.
     */
    private int value;
    /**
     * Null, not empty, when never assigned, so walking into the second level needs a null check.
     */
    private List<ChildrenBeanX> children;

    @Override
    public String getPickerViewText() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * Second level; unlike the other two levels it has setters for label and value, so callers can
     * build entries by hand.
     */
    public static class ChildrenBeanX {

        private String label;
        private int value;
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        @Override
        public String toString() {
            return label;
        }

        public static class ChildrenBean {

            private String label;
            private int value;

            public String getLabel() {
                return label;
            }

            public int getValue() {
                return value;
            }

            /**
             * Returns null when label was never set.
             */
            @Override
            public String toString() {
                return label;
            }
        }
    }
}
