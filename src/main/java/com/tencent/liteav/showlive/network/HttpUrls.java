/*
 * Collects the server's base address, the API root built from it, the names of the user and
 * live-room methods, and a local folder path under external storage.
 */
package com.tencent.liteav.showlive.network;

import android.os.Environment;

public class HttpUrls {
    /**
     * Built once when the class loads, from the external storage root. The trailing slash lets a
     * file name be appended directly.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/fnyx/";

    public static final String URLS = "https://live-shop.example";
    /**
     * The API root is the base address plus "/api".
     */
    public static final String BASEURL = URLS + "/api";
    /*-------------------------(用户)------------------------*/

    //获取用户信息
    public static final String GETUSERINFO = "user.info";


    //新提交直播
    public static final String STARTLIVE = "live.open";
    //直播列表

    public static final String LIVELIST= "live.list";
    //我的商品
    public static final String MYGOODS = "live.myGoodsList";
    //已经加的商品
    public static final String LIVEGOODSLIST = "live.goodsList";
    //添加商品
    public static final String ADDGOODS= "live.goodsAdd";
    //关闭直播
    public static final String STOPLIVE = "live.stopLive";
    public static final String LIVEREPORT = "live.report";



}
