/*
 * Reads only a product's default spec choices: a map from string keys to entries, each holding a
 * name, the product id it selects and whether it is the default.
 */
package com.velrenia.fnyx.entity;

import java.util.Map;

public class GoodsDetail2Entity {

    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {

        private DefaultSpesDescBean default_spes_desc;

        public DefaultSpesDescBean getDefault_spes_desc() {
            return default_spes_desc;
        }

        public static class DefaultSpesDescBean {

            /**
             * Declared as Map, so the order of entries depends on the concrete map stored in the
             * field.
             */
            private Map<String, DataBeanss> values;

            public Map<String, DataBeanss> getValues() {
                return values;
            }

            public static class DataBeanss {

                private String name;
                private int product_id;
                private boolean is_default;

                public String getName() {
                    return name;
                }

                public int getProduct_id() {
                    return product_id;
                }

                /**
                 * The getter keeps the field name as its base, which gives isIs_default.
                 */
                public boolean isIs_default() {
                    return is_default;
                }
            }
        }
    }
}
