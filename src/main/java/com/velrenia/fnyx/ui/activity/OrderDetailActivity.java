/*
 * Shows one order's details and runs the actions available on it: cancel, confirm receipt, pay,
 * after-sales, logistics, invoice, review and sharing. initData stores the order id from the jump
 * parameters, initView builds the share dialogs and the item list, and setEvent starts getData.
 * getData posts an "order.details" request, keeps the reply in entity and passes it to setData,
 * which fills every view and decides which buttons show. The cancel and confirm requests reload
 * the details on success. The click handler reads entity and hasShouhou, so it relies on a detail
 * load having finished first.
 */
package com.velrenia.fnyx.ui.activity;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OrderDetailEntity;
import com.velrenia.fnyx.entity.OrderTeamEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.OrderChildAdapter;
import com.velrenia.fnyx.ui.adapter.OrderTeamAdapter;
import com.velrenia.fnyx.ui.dialog.ShareImageDialog;
import com.velrenia.fnyx.ui.dialog.Sharedialog;
import com.velrenia.fnyx.utilss.Utils;

/**
 * 订单详情
 */
@Layout(R.layout.activity_order_detail)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class OrderDetailActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.goodsFreight)
    TextView goodsFreight;
    @BindView(R.id.orderDate)
    TextView orderDate;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.payWay)
    TextView payWay;
    @BindView(R.id.payDate)
    TextView payDate;
    @BindView(R.id.zT)
    LinearLayout zT;
    @BindView(R.id.kD)
    LinearLayout kD;
    @BindView(R.id.taxLine)
    LinearLayout taxLine;
    @BindView(R.id.pinline)
    LinearLayout pinline;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.kuaidinum)
    TextView kuaidinum;
    @BindView(R.id.kuaidiLine)
    RelativeLayout kuaidiLine;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.shouHuo)
    TextView shouHuo;
    @BindView(R.id.evaluation)
    TextView evaluation;
    @BindView(R.id.integralLine)
    RelativeLayout integralLine;
    @BindView(R.id.couponLine)
    RelativeLayout couponLine;
    @BindView(R.id.payDateLine)
    RelativeLayout payDateLine;
    @BindView(R.id.kuaidiname)
    TextView kuaidiname;
    @BindView(R.id.payWayLine)
    RelativeLayout payWayLine;
    @BindView(R.id.ordercancle)
    TextView ordercancle;
    @BindView(R.id.kDname)
    TextView kDname;
    @BindView(R.id.kDaddress)
    TextView kDaddress;
    @BindView(R.id.zTname)
    TextView zTname;
    @BindView(R.id.zTaddress)
    TextView zTaddress;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.thcode)
    TextView thcode;
    @BindView(R.id.zTshouhuo)
    TextView zTshouhuo;

    /**
     * Offers two share choices: type 1 saves shareImg, and any other type opens shareImageDialog
     * with it.
     */
    private Sharedialog sharedialog;
    private ShareImageDialog shareImageDialog;
    /**
     * Filled by share() from the "user.share" reply just before sharedialog is shown, so it stays
     * null until the invite button has succeeded once.
     */
    private String shareImg;


    @BindView(R.id.tv_taxname)
    TextView tvTaxname;
    @BindView(R.id.tv_taxcode)
    TextView tvTaxcode;
    @BindView(R.id.recyclehead)
    RecyclerView recyclehead;
    @BindView(R.id.zhong)
    TextView zhong;
    @BindView(R.id.pinNUms)
    TextView pinNUms;
    @BindView(R.id.pinStatus)
    TextView pinStatus;

    /**
     * Set by setData only in the paid, not-cancelled branch. It decides whether the ordercancle
     * click opens after-sales detail or goes on to the cancel and apply paths.
     */
    private boolean hasShouhou;
    /**
     * Taken from the "orderId" jump parameter and sent with every request, as order_id, or as
     * order_ids for cancellation.
     */
    private String orderID;
    /**
     * The last detail reply. It is null until getData succeeds, and both setData and the click
     * handler dereference it.
     */
    private OrderDetailEntity entity;

    /**
     * Created with no data in initView; setData replaces its list with the order's items on each
     * load.
     */
    private OrderChildAdapter adapter;

    @Override
    public void initView() {

        // sharedialog's listener reads shareImageDialog only when a button is clicked, and by then
        // the assignment further down has run.
        sharedialog = new Sharedialog(me);
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int type) {
                if (type == 1) {
                    // With both permissions already held, the image downloads at once. Otherwise a
                    // prompt appears, and its OK button makes the same download call.
                    if (XXPermissions.hasPermission(me, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        dowmLoadImg(shareImg, "share.jpg", 1);
                    } else {
                        MessageDialog.show("提示", "将要获取您储存权限保存图片", "确定", "取消")
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        dowmLoadImg(shareImg, "share.jpg", 1);
                                        return false;
                                    }
                                });
                    }
                } else {
                    shareImageDialog.setImage(shareImg);
                    shareImageDialog.show();
                }
            }
        });
        shareImageDialog = new ShareImageDialog(me);

        shareImageDialog.setListener(new ShareImageDialog.OnbtnClickListerer() {
            @Override
            public void getshare() {
                // The preview's button uses the two-argument download call with an empty file
                // name.
                dowmLoadImg(shareImg, "");

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // Starts with a null list and is filled later through setNewData.
        adapter = new OrderChildAdapter(R.layout.item_orderchild, null, true);
        recycle.setAdapter(adapter);

        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes the screen. The title and right buttons do
                // nothing.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        orderID = jumpParameter.getString("orderId");

    }

    @Override
    public void setEvent() {
        // Every time events are set up, the order details are loaded.
        getData();
    }

    private void getData() {
        // JsonCallback receives the parsed reply. Only the success path is handled here, so a
        // failed load leaves the views as they were.
        OkGo.<JddResponse<OrderDetailEntity>>post("https://shop.example/api")
                .params("method", "order.details")
                .params("token", getToken())
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<OrderDetailEntity>>(me,1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<OrderDetailEntity>> response) {
                        // entity must be assigned before setData runs, because setData reads
                        // this.entity as well as its parameter. Here both refer to the same
                        // object.
                        entity = response.body().data;
                        setData(response.body().data);
                    }
                });
    }

    private void share() {
        // Requests the share image with fixed parameters. On success the reply data becomes
        // shareImg and the share chooser opens.
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "user.share")
                .params("token", getToken())
                .params("client", 1)
                .params("page", 6)
                .params("params", "")
                .params("type", 3)
                .params("url", "")
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<String>> response) {
                        shareImg = response.body().data;
                        sharedialog.show();
                    }
                });
    }

    private void cancleOrder() {
        // Cancels only this order, passed as the order_ids list. On success it shows the server
        // message and reloads the details, so the status changes to cancelled.
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "order.cancel")
                .params("token", getToken())
                .params("order_ids", orderID)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        getData();
                    }
                });
    }

    private void shouhuoOrder() {
        // Confirms receipt. On success it shows the server message and reloads, so the status and
        // buttons update.
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "order.confirm")
                .params("token", getToken())
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        getData();
                    }
                });
    }

    private void getTeam() {
        // Loads the group-buy team. The grid gets one column per required participant, and the
        // team list is padded with placeholders for each missing member.
        OkGo.<JddResponse<OrderTeamEntity>>post("https://shop.example/api")
                .params("method", "pintuan.pintuanteam")
                .params("token", getToken())
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<OrderTeamEntity>>(me,1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<OrderTeamEntity>> response) {
                        pinline.setVisibility(View.VISIBLE);
                        GridLayoutManager manager = new GridLayoutManager(me, response.body().data.getPeople_number());
                        recyclehead.setLayoutManager(manager);
                        OrderTeamAdapter teamAdapter = new OrderTeamAdapter(R.layout.item_orderteam, null);
                        recyclehead.setAdapter(teamAdapter);

                        // Each placeholder has id 0. For example, a team with people_number 3, one
                        // member and team_nums 2 ends up with three entries, one row of three
                        // cells. With team_nums 0 nothing is added, and the invite button is
                        // hidden.
                        if (response.body().data.getTeam_nums() != 0) {
                            for (int i = 0; i < response.body().data.getTeam_nums(); i++) {
                                OrderTeamEntity.TeamsBean emptytem = new OrderTeamEntity.TeamsBean();
                                emptytem.setId(0);
                                response.body().data.getTeams().add(emptytem);

                            }
                        } else {
                            invite.setVisibility(View.GONE);
                        }
                        // Shows the success text when no members are missing. Otherwise it shows
                        // the count still needed.
                        if (response.body().data.getTeam_nums() == 0) {
                            pinNUms.setText("恭喜你，抢购成功！");
                        } else {
                            pinNUms.setText("还差" + response.body().data.getTeam_nums() + "人，快去邀请好友一起抢购吧～");
                        }
                        teamAdapter.setNewData(response.body().data.getTeams());
                    }
                });


    }

    /**
     * Fills all views from one detail reply. A null reply returns early and leaves the previous
     * display in place.
     */
    private void setData(OrderDetailEntity entity) {
        if (entity == null) {
            return;
        }


        adapter.setOrdertype(entity.getOrder_type(), 0);

        // For order type 2, yes_no picks the pinStatus text. 2 shows not_zhong, labelled as seeds
        // or as commission by not_zhong_type. 3 shows yes_zhong. 0 and 1 leave pinStatus
        // untouched.
        if (this.entity.getOrder_type() == 2) {
            switch (this.entity.getYes_no()) {
                case 1:

                    break;
                case 2:
                    pinStatus.setVisibility(View.VISIBLE);
                    if (this.entity.getNot_zhong_type() == 0) {
                        pinStatus.setText("已返种子：" + entity.getNot_zhong());
                    } else {
                        pinStatus.setText("已返佣金：" + entity.getNot_zhong());
                    }
                    break;
                case 3:
                    pinStatus.setVisibility(View.VISIBLE);
                    pinStatus.setText("已返种子：" + entity.getYes_zhong());
                    break;
                case 0:

                    break;
            }
        }

        // Only the exact text "0.00" counts as no coupon. Any other text, such as "0", is shown
        // with a ¥ prefix.
        if ("0.00".equals(entity.getCoupon_pmt())) {
            coupon.setText("未使用");
        } else {
            coupon.setText("¥" + entity.getCoupon_pmt());
        }
        if (entity.getOrder_type() == 2 && entity.getStatus() != 3) {
            pinline.setVisibility(View.GONE);
        } else {
            pinline.setVisibility(View.GONE);
        }


        // tax_type 1 hides the invoice row. Any other value shows it with the tax code and title.
        if (entity.getTax_type() == 1) {
            taxLine.setVisibility(View.GONE);
        } else {
            taxLine.setVisibility(View.VISIBLE);
            tvTaxcode.setText(entity.getTax_code());
            tvTaxname.setText(entity.getTax_title());
        }
        // Builds the paid-total text from up to three parts. For example, order_amount "12.50",
        // point 30 and balance "5" give "¥12.50+30佣金+5余额". order_amount must parse as a number;
        // null or non-numeric text throws here.
        String zhong = "";
        String balance = "";
        String moneys = "";

        if (entity.getPoint() != 0) {
            zhong = entity.getPoint() + "佣金";
        }
        if (!isNull(this.entity.getBalance())) {
            balance = this.entity.getBalance();
        }
        if (Double.parseDouble(entity.getOrder_amount()) > 0) {
            moneys = "¥" + entity.getOrder_amount();
        }
        // If either part is empty, the two are joined without "+". For example, order_amount
        // "0.00" with point 30 gives just "30佣金".
        if (isNull(zhong) || isNull(moneys)) {
            moneys += zhong;
        } else {
            moneys = moneys + "+" + zhong;
        }
        if (!isNull(balance)) {
            moneys += "+" + balance + "余额";
        }
        adapter.setNewData(entity.getItems());
        orderId.setText(entity.getOrder_id());
        // The local String zhong shadows the TextView field, so the view is reached as this.zhong.
        // A zhong value other than "0.00" or empty adds a trailing "+" to the total and is shown
        // in its own view.
        if ("0.00".equals(this.entity.getZhong()) || isNull(this.entity.getZhong())) {
            orderPrice.setText(moneys);
            this.zhong.setVisibility(View.GONE);
        } else {
            orderPrice.setText(moneys + "+");
            this.zhong.setText(this.entity.getZhong());
            this.zhong.setVisibility(View.VISIBLE);
        }

        goodsFreight.setText("¥" + entity.getCost_freight());
        // ctime and payment_time are turned into strings and passed to Utils.timeStamp2Date.
        orderDate.setText(Utils.timeStamp2Date(entity.getCtime() + ""));
        integral.setText("¥" + entity.getPoint_money());
        payWay.setText(entity.getPayment_name());
        payDate.setText(Utils.timeStamp2Date(entity.getPayment_time() + ""));
        goodsPrice.setText("¥" + entity.getGoods_amount());
        // The coupon row uses the same exact "0.00" test as the coupon text above.
        if ("0.00".equals(entity.getCoupon_pmt())) {
            couponLine.setVisibility(View.GONE);
        } else {
            couponLine.setVisibility(View.VISIBLE);
        }
        if (entity.getOrder_type() == 2) {
            integralLine.setVisibility(View.GONE);
        } else {
            integralLine.setVisibility(View.GONE);
        }
        // With no store, kD is shown with recipient name and phone, separated by four tabs, plus
        // the full address. With a store, zT is shown instead, with the store, the recipient and
        // the pickup code.
        if (entity.getStore() == null) {
            kD.setVisibility(View.VISIBLE);
            zT.setVisibility(View.GONE);
            kDname.setText(entity.getShip_name() + "\t\t\t\t" + entity.getShip_mobile());
            kDaddress.setText(entity.getShip_area_name() + entity.getShip_address());
            // Only the first delivery record is used. The courier row is made visible only when
            // the list has at least one entry.
            if (this.entity.getDelivery() != null && this.entity.getDelivery().size() != 0) {
                kuaidiLine.setVisibility(View.VISIBLE);
                kuaidiname.setText(this.entity.getDelivery().get(0).getLogi_name());
                kuaidinum.setText(this.entity.getDelivery().get(0).getLogi_no());
            }
        } else {
            kD.setVisibility(View.GONE);
            zT.setVisibility(View.VISIBLE);
            zTname.setText(entity.getStore().getStore_name());
            zTaddress.setText(entity.getStore().getAll_address());
            zTshouhuo.setText(entity.getShip_name() + "\t\t\t\t" + entity.getShip_mobile());
            // The pickup code is the id of the first lading item. If there are none, thcode keeps
            // its layout text.
            if (entity.getLadingItem() != null && entity.getLadingItem().size() != 0) {
                thcode.setText("提货码：" + entity.getLadingItem().get(0).getId());
            }
        }


        // Precedence of the status text: cancelled (status 3), then unpaid (pay_status 1), then
        // after-sales items present, then ship_status. The overrides at the end of this method can
        // still replace it.
        if (this.entity.getStatus() == 3) {
            status.setText("已取消");
            ordercancle.setVisibility(View.GONE);
        } else {
            if (entity.getPay_status() == 1) {
                payDateLine.setVisibility(View.GONE);
                payWayLine.setVisibility(View.GONE);
                status.setText("待付款");
                ordercancle.setText("取消订单");
                pay.setVisibility(View.VISIBLE);
            } else {

                payDateLine.setVisibility(View.VISIBLE);
                payWayLine.setVisibility(View.VISIBLE);
                // hasShouhou changes only inside this paid branch. For cancelled or unpaid orders
                // it keeps its previous value.
                if (this.entity.getAftersalesItem() != null && this.entity.getAftersalesItem().size() != 0) {
                    status.setText("完成");
                    hasShouhou = true;
                    ordercancle.setText("查看售后");
                } else {
                    hasShouhou = false;
                    switch (entity.getShip_status()) {
                        case 1:
                            status.setText("待发货");
                            break;
                        case 2:
                            // The order counts as fully shipped only if every item's sendnums
                            // equals its nums. For example, two items with one sent 1 of 2 show
                            // partial shipment. An empty item list leaves isal true.
                            boolean isal = true;
                            for (int i = 0; i < entity.getItems().size(); i++) {
                                if (entity.getItems().get(i).getSendnums() !=
                                        entity.getItems().get(i).getNums()) {
                                    isal = false;
                                }
                            }
                            if (isal) {

                                status.setText("待收货");
                                shouHuo.setVisibility(View.VISIBLE);
                            } else

                            {
                                status.setText("部分发货");

                            }

                            break;
                        case 3:
                            // For ship_status 3, confirm 1 still asks for receipt. Otherwise
                            // is_comment 1 shows "已完成" with the review button, and any other value
                            // shows "已评价".
                            if (entity.getConfirm() == 1) {
                                status.setText("待收货");
                                shouHuo.setVisibility(View.VISIBLE);
                            } else if (entity.getIs_comment() == 1) {
                                evaluation.setVisibility(View.VISIBLE);
                                status.setText("已完成");
                            } else {
                                status.setText("已评价");
                            }
                            break;
                        default:
                            status.setText("");
                            break;
                    }
                }
            }

            // Unpaid, not-cancelled type 2 orders always show the cancel button with cancel text.
            // Other type 2 orders hide it.
            if (entity.getOrder_type() == 2 && entity.getPay_status() == 1 && this.entity.getStatus() != 3) {
                ordercancle.setText("取消订单");
                ordercancle.setVisibility(View.VISIBLE);
                evaluation.setVisibility(View.GONE);
            } else {
                if (entity.getOrder_type() == 2) {
                    ordercancle.setVisibility(View.GONE);
                }
            }
        }

        evaluation.setVisibility(View.GONE);
        // These checks run after all branches above, so they override the status text.
        // group_status 1 is checked last, so it wins over status 4.
        if (this.entity.getStatus() == 4) {
            status.setText("未抢中");
        }
        if (this.entity.getGroup_status() == 1) {
            status.setText("抢购中");
        }
        // Order type 8 paid partly with points never shows the cancel button.
        if (this.entity.getOrder_type() == 8 && this.entity.getPoint() > 0) {
            ordercancle.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.kuaidiLine, R.id.copy, R.id.ordercancle, R.id.pay, R.id.shouHuo,R.id.invite, R.id.taxLine, R.id.evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluation:
                jump(EvaluateActivity.class, new JumpParameter().put("orderId", orderID));
                finish();
                break;
            case R.id.invite:
                share();
                break;
            case R.id.taxLine:
                // Passes the invoice id taken from entity's invoice object.
                jump(InvoiceOrderActivity.class, new JumpParameter().put("id", entity.getInvoice().getId()));
                finish();
                break;
            case R.id.kuaidiLine:
                // Only null is checked before taking the first delivery record.
                if (entity.getDelivery() != null) {
                    jump(LogisticsActivity.class, new JumpParameter().put("kuaidi", entity.getDelivery().get(0).getLogi_code()).put("nums", entity.getDelivery().get(0).getLogi_no()));
                }
                break;
            case R.id.copy:
                copy(orderID);
                toast("复制成功");
                break;
            case R.id.shouHuo:
                MessageDialog.show("提示", "确定执行收货操作吗？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // The confirm request's own success callback reloads too. This
                                // extra getData is sent right away, without waiting for the
                                // confirm reply.
                                shouhuoOrder();
                                getData();
                                return false;
                            }
                        });

                break;
            case R.id.ordercancle:
                // The same button serves three roles. After-sales items open the after-sales
                // detail by bill_aftersales_id. Unpaid orders ask for confirmation and cancel. Any
                // other order opens the after-sales application.
                if (hasShouhou) {
                    jump(AfterSalesDetailActivity.class, new JumpParameter().put("aftersales_id", entity.getBill_aftersales_id()));
                } else {
                    if (entity.getPay_status() == 1) {
                        MessageDialog.show("提示", "确定取消订单吗？", "确定", "取消")
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        cancleOrder();
                                        // finish runs right after the cancel request is sent,
                                        // without waiting for its reply.
                                        finish();
                                        return false;
                                    }
                                });
                    } else {
                        jump(AfterSalesActivity.class, new JumpParameter().put("orderId", entity.getOrder_id()));
                        finish();
                    }
                }
                break;
            case R.id.pay:
                // The payment screen gets the amount as the unparsed order_amount text, along with
                // the order id and order type.
                jump(OrderPayActivity.class, new JumpParameter()
                        .put("price", entity.getOrder_amount())
                        .put("orderId", entity.getOrder_id())
                        .put("order_type", entity.getOrder_type()));
                finish();
                break;
            default:
                break;
        }

    }
}
