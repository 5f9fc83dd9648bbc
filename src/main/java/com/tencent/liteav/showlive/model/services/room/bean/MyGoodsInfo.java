/*
 * Gson shape of one goods item in a live room. It holds id, name, image, price, is_pin,
 * goods_type, start and end times, plus a day, hour, minute and second breakdown in LasttimeBean.
 */
package com.tencent.liteav.showlive.model.services.room.bean;

public class MyGoodsInfo {

    private int id;
    private String name;
    private String image;
    /**
     * Price stays the String the server sent; nothing here parses it as a number.
     */
    private String price;
    private String zhong;
    private int is_pin;
    private int goods_type;
    private String start_time;
    private String end_time;
    private LasttimeBean lasttime;

    /**
     * The anchor's add-goods step joins these ids with commas to pass along the goods already in
     * the room.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getZhong() {
        return zhong;
    }

    public int getIs_pin() {
        return is_pin;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public LasttimeBean getLasttime() {
        return lasttime;
    }

    public static class LasttimeBean {

        private int day;
        private int hour;
        private int minute;
        private int second;

        public int getDay() {
            return day;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getSecond() {
            return second;
        }
    }
}
