/*
 * Holds one goods row and carries it across screens as a Parcelable. writeToParcel writes the
 * seven fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Of the fields, only image and select have setters.
 */
package com.velrenia.fnyx.ui.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods row of live.goodsList. Parcelable, as the picked goods go back to the prepare screen
 * inside the "list" extra.
 */
public class AddGoodsEntity implements Parcelable {

    private int id;
    private String name;
    private String image;
    private String price;
    private String zhong;
    private int goods_type;
    /**
     * Pick flag of the list screen; it travels inside the parcel, so goods come back still marked.
     */
    private boolean select;

    public AddGoodsEntity() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Swapping two reads of the same type
     * silently swaps their values, and a type mismatch misreads everything after it.
     */
    protected AddGoodsEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        price = in.readString();
        zhong = in.readString();
        goods_type = in.readInt();
        // Booleans travel as an int, 1 for true and 0 for false, and any non-zero value reads back
        // as true.
        select = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(price);
        dest.writeString(zhong);
        dest.writeInt(goods_type);
        dest.writeInt(select ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable looks up this static field by name to rebuild entries, including the elements of
     * a parcelled list.
     */
    public static final Creator<AddGoodsEntity> CREATOR = new Creator<AddGoodsEntity>() {
        @Override
        public AddGoodsEntity createFromParcel(Parcel in) {
            return new AddGoodsEntity(in);
        }

        @Override
        public AddGoodsEntity[] newArray(int size) {
            return new AddGoodsEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public String getZhong() {
        return zhong;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
