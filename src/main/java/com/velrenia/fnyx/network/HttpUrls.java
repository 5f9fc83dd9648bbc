/*
 * Gathers the server base addresses, a local storage folder and the request names the app uses,
 * all as static Strings read without an instance. Among the request names, only SETTING holds a
 * slash; each of the others has two or three dotted parts. The literal-valued fields are constant
 * variables, so their values are fixed into each class that uses them when that class is built,
 * and a changed value reaches other classes only after they are rebuilt.
 */
package com.velrenia.fnyx.network;

import android.os.Environment;

public class HttpUrls {
    /**
     * BASEURL ends in /api with no trailing slash, while URLS is the bare host. Picking the wrong
     * one shifts every joined path by one segment.
     */
    public final static String BASEURL = "https://shop-server.example/api";
    public final static String URLS = "https://shop-server.example";

    /**
     * FILE_PATH is not a literal, so it is computed once, when the class initializes, from the
     * external storage directory, and it is never refreshed. Reading the literal constants does
     * not trigger that initialization. The trailing slash lets a file name be appended directly.
     */
    public final static String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fnyx/";

    /**
     * SETTING begins with a slash while both bases end without one, so a base plus SETTING gives
     * exactly one slash at the join.
     */
    public final static String SETTING = "/common/jshopconf";

    /**
     * Values must match exactly, including case: some mix camel-case parts, such as confirmPay,
     * beside all-lowercase ones, so copy them rather than retype them.
     */
    public final static String SETHEADIMG = "user.changeavatar";
    public final static String SETUSERINFO = "user.editinfo";
    public final static String USERLOGIN = "user.login";
    public final static String GOODSDETAIL = "goods.getdetial";
    public final static String HASFRIEND = "user.recommend";//查看是否有推荐人
    public final static String GETCOUPON = "coupon.getcoupon";//领取优惠券
    public final static String FORGETPWD = "user.forgetpwd";//忘记登录密码
    public final static String SETPWD = "user.editpwd";//修改密码
    public final static String GOODSSPECDETAIL = "goods.getproductinfo";//商品规格
    public final static String GOODSFOOT = "user.addgoodsbrowsing";//加入足迹
    public final static String GOODSCERTADD = "cart.add";//加入购物车
    public final static String GETCERT = "cart.getlist";//购物车列表
    public final static String EDLCERT = "cart.del";//删除购物车
    public final static String SETCERTNUMS = "cart.setnums";//修改购物车数量
    public final static String GOODSCERTNUMS = "cart.getnumber";//购物车数量
    public final static String SHIPLIST = "user.getusership";//收货地址列表
    public final static String EDITSHIP = "user.editship";//编辑地址
    public final static String SHIPREMOVE = "user.removeship";//删除地址
    public final static String GOODSCOMMENT = "goods.getgoodscomment";//商品评论
    public final static String ORDERDCANCLE = "order.cancel";//订单取消
    public final static String GETUSERINFO = "user.info";//获取用户中心

    public final static String ORDERSTATUS = "user.order_status";
    public final static String ORDERNUMS = "order.getorderstatusnum";//订单状态数量
    public final static String DEFULTSTORE = "store.getdefaultstore";//默认店铺信息
    public final static String WRITECOMMENT = "video.add_comment";//视频写评论
    public final static String ORDERDSHOUHUO = "order.confirm";//订单确认收货

    public final static String MESSAGE = "user.notice_detail";//公告
    public final static String NOTICE = "notice.noticeInfo";//通知信息
    public final static String MSGLIST = "user.notice_list";//消息列表
    public final static String SENDINTEGRAL = "points.give";//积分赠送
    public final static String USERPOINT = "user.getuserpoint";//积分数量
    /**
     * COUPON, COUPONDEL and COUPONGOODS use the prefix coup, while GETCOUPON above uses coupon.
     * The two spellings are distinct strings, so unifying them changes the requested name.
     */
    public final static String COUPON = "coup.get_list";//优惠券列表
    public final static String COUPONDEL = "coup.del_coup";//删除优惠券
    public final static String COUPONGOODS = "coup.get_goods_list";//优惠券商品列表
    public final static String AGRICULTURETYPE = "agriculture.agriculture_type";//周边游城市
    public final static String AGRICULTURELIST = "agriculture.agriculture_list";
    public final static String SIGNUP = "agriculture.signUp";//周边游报名
    public final static String MYAGRICULTURELIST = "agriculture.my_sign";//我的周边游
    public final static String HUIJUBANKCARD = "user.getHuijuBankList";//汇聚银行卡列表
    public final static String HUIJUBANKSIGN = "user.conformHuijuBank";//添加汇聚捆绑签约
    public final static String HUIJUPAY = "user.confirmPay";//回聚验证支付
    public final static String AGRICULTUREDETAIL = "agriculture.getAgricultureDetail";
    public final static String AGREELIST = "articles.getArticleList";//协议列表
    public final static String ARTICLES = "articles.getArticleDetail";//文章协议详情
    public final static String ADDHUIJUBANK = "user.addHuijuBankCard";//添加汇聚捆绑
    public final static String SOURCELIST = "source.source_list";
    public final static String SOURCETYPE = "source.source_type";
    public final static String SOURCEDETAIL = "source.getSourceDetail";
    public final static String DELHUIJUCARD = "user.removeHuijuBank";
    public final static String REFUND = "agriculture.refund";
    public final static String MYINVITE = "user.myinvite";//我的好友邀请列表

    public final static String GETUSERCOLLECT = "user.goodscollectionlist";//获取收藏列表
    public final static String GOODSCOLLECT = "user.goodscollection";//商品收藏
    public final static String GETUSERCFOOT = "user.goodsbrowsing";//获取足记列表
    public final static String CREATORDER = "order.create";

    public final static String PAY = "user.pay";
    public final static String WRITEEVALUATE = "user.orderevaluate";
    public final static String LOGISTICS = "order.logisticbyapi";
    public final static String PAYTYPE = "payments.getlist";//获取支付方式
    public final static String SHIPADDRESS = "user.getarealist";//获取地址信息
    public final static String GOODSBAG = "goods.bag";//获取搭配购信息
    /**
     * SENDSMS (user.sms), INTEGRALSMS (user.check_sms) and USERSMSLOGIN (user.smslogin) are three
     * distinct values; choose one by its value, not by the SMS in its name.
     */
    public final static String SENDSMS = "user.sms";//获取验证码
    public final static String USERCASH = "user.cash";//绑定支付宝
    public final static String USERCASHNEW = "user.cashNew";//手机绑定支付宝
    public final static String WITHDRAWSTATUS = "user.personal_status";//提现个人信息状态
    public final static String WITHDRAWUPLOAD = "user.personal_information";//提现个人信息上传
    public final static String POOLPASSSHARELIST = "pool.share_list";//股权长期累积列表
    public final static String POOLPASSSHAREINFO = "pool.share_info";//长期累积总和
    public final static String RANDOMMONEY = "user.random_money";//佣金余额
    public final static String WAITINCOME = "user.waiting_income";//待收益
    public final static String TEAM = "user.myteam";//渠道关系
    public final static String ADDBANKNEW = "user.addBankCardNew";//新版绑定银行卡
    public final static String BALANCE = "user.balancelist";//用户余额记录
    public final static String BALANCETYPE = "user.get_type";//用户余额记录类型
    public final static String BANKTYPE = "user.getbankcardorganization";//银行卡机构列表
    public final static String OTHERBANKTHREECARD = "user.getThreeBankcards";
    public final static String CASHLIST = "user.cashlist";//佣金提现纪录
    public final static String BANKCARD = "user.getbankcardlist";//银行卡列表
    public final static String BANKCARDDEFULT = "user.getdefaultbankcard";//默认银行卡
    public final static String SETDEFAULTCARD = "user.setdefaultbankcard";//设置默认银行卡
    public final static String ADDBANK = "user.addbankcard";//添加提现支付方式
    public final static String DELCARD = "user.removebankcard";//删除提现方式
    public final static String DEFULTSHIP = "user.getuserdefaultship";//默认收货地址
    public final static String SHIPFORID = "user.getshipdetail";//获取收货地址
    public final static String SHARE = "user.share";//分享数据获取
    public final static String POOLMONEY = "pool.welfare_info";
    public final static String POOLMONEYRULE = "pool.welfare_rules";
    public final static String POOLSHARERULE = "pool.share_rules";
    public final static String POOLPASSORDER = "pool.welfare_list";
    public final static String INTEGRAL = "user.userpointlog";//用户积分纪录
    public final static String SENDSEED = "user.zhongtoquzhuan";
    public final static String SEEDLOG = "user.userzhonglog";//用户种子纪录
    /**
     * Some fields from here on are declared static final instead of final static. The modifier
     * order has no effect; both forms give the same constants.
     */
    public static final String BUGOODSLIST = "goods.buGoodsList";//大家都在干
    public static final String UPGOODS = "goods.buyUpGoodsList";
    public static final String LIVEGOOSLIST = "live.goodsList";//直播商品列表

    //    商品
    public final static String INEDX = "pages.getpageconfig";//首页接口
    /**
     * INEDX and INEDXNEW are different values, pages.getpageconfig and pages.get_pages_data, even
     * though they share the same trailing comment.
     */
    public final static String INEDXNEW = "pages.get_pages_data";//首页接口
    public final static String GROUPNOW = "pintuan.group_list_now";//正在拼团
    /**
     * GROUPNOW and PINTUAN hold the same string. Changing one leaves code that uses the other on
     * the old value, so edit both together if they must stay equal.
     */
    public final static String PINTUAN = "pintuan.group_list_now";//正在拼团
    public final static String GROUPHITSORY = "pintuan.group_list_history";//拼团历史
    public final static String GROUPMY = "pintuan.group_participate_in_list";//我的拼团
    public final static String GROUPDZIDONG = "pintuan.auto_group_goods_list";//自动拼团商品列表

    public final static String ORDERTEAM = "pintuan.pintuanteam";//团队接口
    public final static String GOODSSGRPUPDETAIL = "pintuan.goodsinfo";//拼团商品详情

    public static final String IMPROVEBANK = "user.improveBankCard";//完善银行卡
    public static final String GOODSTYPE = "categories.getallcat";//商品各类型

    public static final String VIDEOLIST = "video.get_list_video";//获取视频列表
    public static final String INEDXTYPE = "goods.getlist";//商品筛选类型获取

    /**
     * The group prefix here is separate from the pintuan prefix above. For example, GROUP is
     * group.getlist, while GROUPNOW and GROUPMY start with pintuan.
     */
    public final static String GOODSSECKILLDETAIL = "group.getgoodsdetial";//秒杀详情
    public final static String SECKILLGOODSSPECDETAIL = "group.getproductinfo";//秒杀商品规格
    public final static String GOODSPARAMS = "goods.getgoodsparams";//商品参数
    public final static String GROUP = "group.getlist";//秒杀与超值压送列表
    public final static String AFTERSALEDETAIL = "order.aftersalesinfo";//售后信息查询
    public final static String ATTERSALE = "order.addaftersales";//售后申请
    public final static String ATTERSALELIST = "order.aftersaleslist";//售后列表
    public final static String STORELIST = "store.getstorelist";//门店列表
    public final static String GROUPDETAIL = "pintuan.group_history_detail";//历史拼团详情
    public final static String GROUPNEWS = "pages.group_news";//跑马灯
    public final static String POINTSEND = "points.searchUser";//积分赠送用户搜索
    public final static String VIDEOCOMMENT = "video.comment";//视频评论二级

    public final static String USERSMSLOGIN = "user.smslogin";//手机验证码登录
    public final static String GROUPDZIDONGCREAT = "pintuan.auto_group_add_goods";//自动拼团添加商品

    /**
     * These four values have three dotted parts ending in GivingLevel, unlike the two-part names
     * elsewhere. Any code that splits a name on the dot must not assume exactly two parts.
     */
    public final static String SENDVIP = "giving.giving.GivingLevel";//赠送VIP列表
    public final static String CNSSEND = "giving.candy.GivingLevel";//赠送糖果
    public final static String SENDVIPED = "giving.gave.GivingLevel";//已经赠送VIP列表
    public final static String SENDVIPLIST = "giving.search.GivingLevel";//赠送VIP搜索
    public final static String TEAMLEVEL = "user.team_type";//团队等级赠送
    public final static String INTEGRALSMS = "user.check_sms";//积分转余额验证码
    public final static String INTEGRALTOMONEY = "user.points_bal";//积分转余额
    public final static String GETORDER = "order.getorderlist";//订单列表
    public final static String GETORDERDETAIL = "order.details";//订单详情
    public final static String IMAGEUPLOAD = "images.upload";//图片上传
    /**
     * The entries from here to VIP have no trailing comment, so their values are the only
     * description. For example, MYVIPDETAIL is user.yuan_rise_level and VIP is
     * user.rise_user_level, two different names.
     */
    public final static String MEMBERLEVEL = "user.member_level";
    public final static String MYVIPDETAIL = "user.yuan_rise_level";
    public final static String TEAMMEMBERLIST = "user.share_user";
    public final static String TEAMLEIJI = "user.team_reward";
    public final static String TEAMINVITELIST = "user.zhi_list";
    public final static String POINTS = "points.goods_list";
    public final static String VIP = "user.rise_user_level";
    /**
     * INTEGRALSENDLIST (points.search) and POINTSEND (points.searchUser) differ only by the User
     * suffix. SENDINTEGRALNEW, points.sendPoint, sits beside the separate SENDINTEGRAL value
     * points.give.
     */
    public final static String INTEGRALSENDLIST = "points.search";
    public static final String SENDINTEGRALNEW = "points.sendPoint";//赠送积分新接口
    /**
     * Fields from here on pad the name and the equals sign with extra spaces. Only the formatting
     * differs; the values follow the same rules as above.
     */
    public final static String  INVOICE   ="user.myinvoicelist";
    public final static String  VIDEOINEDX   ="video.index";
    public final static String  VIDEOPAY   ="video.video_pay";
    public final static String  VIDEOMEMBER   ="video.get_video_member";
    public final static String  VIDEOHISTOYR   ="video.watch_info";
    public final static String  VIDEODETAIL   ="video.video_detail";
    public final static String  RECHARGESTATUS   ="user.open_recharge";
    /**
     * Both agent values sit under the user prefix rather than order, even though GETORDER and
     * GETORDERDETAIL use order.
     */
    public final static String  AREAORDERLIST   ="user.agent_order_list";//区代理订单
    public final static String  AREAORDERDETAIL   ="user.agent_info";//区代理订单详情


}
