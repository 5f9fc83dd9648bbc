/*
 * Runs a bank-card form in two modes, picked by the "type" launch extra: zero adds a new card, and
 * any other value completes an existing card with that id. In add mode, leaving the card-number
 * field looks up the bank and stores it in bankTypeEntity. On start, the area tree is downloaded
 * and split into three index-aligned lists that feed a province/city/district picker, which sets
 * areaId. Bottom dialogs set cert_validity_type, startStr and endStr. The submit button checks
 * these shared fields, then posts either an add or a complete request and closes the screen when
 * the server reports success.
 */
package com.velrenia.fnyx.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.BankTypeEntity;
import com.velrenia.fnyx.entity.Province;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * These annotations tell the base framework which layout to inflate, to use dark status-bar
 * content, and to paint the navigation bar white (all three channels 0xff).
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_addbank)
@NavigationBarBackgroundColor(r = 0xff, g = 0xff, b = 0xff)
public class AddbankActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.check)
    CheckBox check;

    @BindView(R.id.btn)
    TextView btn;

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.bankNums)
    EditText bankNums;
    @BindView(R.id.bankAddressName)
    EditText bankAddressName;
    @BindView(R.id.bankName)
    TextView bankName;

    @BindView(R.id.bankAddress)
    TextView bankAddress;

    @BindView(R.id.mobileEdit)
    EditText mobileEdit;
    @BindView(R.id.idcardEdit)
    EditText idcardEdit;
    @BindView(R.id.bankType)
    TextView bankType;
    /**
     * Filled only by a successful getBankData lookup, and addBank reads its bank code and card
     * type, so the add flow needs that lookup to have finished first.
     */
    BankTypeEntity bankTypeEntity;

    /**
     * These four rows are hidden in change mode, which leaves only the fields that changeBank
     * sends.
     */
    @BindView(R.id.changeLine2)
    RelativeLayout changeLine2;
    @BindView(R.id.changeLine1)
    LinearLayout changeLine1;

    @BindView(R.id.changeLine3)
    RelativeLayout changeLine3;
    @BindView(R.id.changeLine4)
    LinearLayout changeLine4;

    @BindView(R.id.zhaoshangLine)
    RelativeLayout zhaoshangLine;
    @BindView(R.id.zhaoshangnums)
    EditText zhaoshangnums;

    @BindView(R.id.idCardTypeLine)
    RelativeLayout idCardTypeLine;
    @BindView(R.id.idCardType)
    TextView idCardType;

    @BindView(R.id.dateStartLine)
    RelativeLayout dateStartLine;
    @BindView(R.id.dateStart)
    TextView dateStart;

    @BindView(R.id.dateEndLine)
    RelativeLayout dateEndLine;
    @BindView(R.id.dateEnd)
    TextView dateEnd;

    @BindView(R.id.addressSelect)
    RelativeLayout addressSelect;

    /**
     * Holds the card number as it was when the field last lost focus; getBankData sends this
     * value, not the live text.
     */
    private String cardNums;
    /**
     * Each date holds yyyyMMdd text from setDateDialog and stays null until the user picks one;
     * both are always sent, whatever the validity type.
     */
    private String startStr;
    private String endStr;
    private int id;
    /**
     * Zero means add mode; any other value is sent as "id" to the complete request and switches
     * the submit button to changeBank.
     */
    private int cardID;
    @Override
    public void initView() {

        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // The lookup runs only when focus leaves a non-empty field, so typing the number and
        // moving to the next field sends one request, and gaining focus sends none.
        bankNums.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    cardNums = bankNums.getText().toString();
                    if (!isNull(cardNums)) {
                        getBankData();
                    }

                }
            }
        });

    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // A missing extra reads as 0, which means add mode.
        cardID = jumpParameter.getInt("type",0);
        if(cardID != 0){
            changeLine1.setVisibility(View.GONE);
            changeLine2.setVisibility(View.GONE);
            changeLine3.setVisibility(View.GONE);
            changeLine4.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvent() {
        // The picker has no rows until this download returns and initJsonData fills the option
        // lists.
        getAddressData();
    }

    /**
     * Posts the card number and, only when the body's status is true, stores the result and shows
     * its name and type; on a false status nothing changes, so values from an earlier lookup stay
     * on screen.
     */
    private void getBankData(){
        PostRequest postRequest = OkGo.<JddResponse<BankTypeEntity>>post("https://shop-api.example/api")
                .params("method","user.getbankcardorganization")
                .params("card_code",cardNums);
        postRequest.execute(new JsonCallback<JddResponse<BankTypeEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<BankTypeEntity>> response) {

                if (response.body().status){
                    bankTypeEntity = response.body().data;
                    bankName.setText(response.body().data.getName());
                    bankType.setText(response.body().data.getType_name());
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: the bank text
     * fields, the area, the phone, the ID card, the validity type, and then the dates that type
     * needs.
     */
    private void addBank(){
        String bankName_ = bankName.getText().toString();
        String bankAddressName_ = bankAddressName.getText().toString();
        String userName_ = userName.getText().toString();
        String bankNums_ = bankNums.getText().toString();
        String phoneNums_ = mobileEdit.getText().toString();
        String idCard = idcardEdit.getText().toString();
        if (isNull(bankName_) || isNull(bankAddressName_) || isNull(userName_)  || isNull(bankNums_)){
            toast("您输入的有误");
            return;
        }
        // areaId stays 0 until the picker returns a district-level item.
        if (areaId == 0){
            toast("请选择省市区");
            return;
        }

        if (isNull(phoneNums_)){
            toast("请输入银行预留手机号");
            return;
        }
        if (isNull(idCard)){
            toast("请输入持卡人身份证号");
            return;
        }

        // 3 is the starting value and means no validity type has been confirmed in the dialog yet.
        if (cert_validity_type == 3){
            toast("请选择持卡人身份证有效期类型");
            return;
        }

        // Type 0 (not long-term) needs both dates; type 1 (long-term) hides the end-date row, so
        // only the start date is needed.
        if (cert_validity_type == 0){
            if (isNull(startStr) || isNull(endStr)){
                toast("请选择起始日期和截止日期");
                return;
            }
        }else if (cert_validity_type == 1){
            if (isNull(startStr)){
                toast("请选择起始日期");
                return;
            }
        }
        // The server gets 1 for a default card and 2 otherwise.
        int isDefault = 2 ;
        if (check.isChecked()){
            isDefault = 1;
        }
        // The wait dialog is dismissed in onSuccess.
        WaitDialog.show("");
        PostRequest postRequest = OkGo.<JddResponse>post("https://shop-api.example/api")
                .params("method","user.addBankCardNew")
                .params("accountBank",bankAddressName_)
                .params("accountName",userName_)
                .params("areaId",areaId)
                .params("mobile",phoneNums_)
                .params("id_card",idCard)
                .params("bankCode",bankTypeEntity.getBank_code())
                .params("bankName",bankName_)
                .params("cardNumber",bankNums_)
                .params("cert_validity_type",cert_validity_type)
                .params("cert_begin_date",startStr)
                .params("cert_end_date",endStr)
                .params("cardType",bankTypeEntity.getType())
                .params("isDefault",isDefault)
                .params("token",getToken());
        // The server message is shown whatever the outcome, but the screen closes only when status
        // is true, so the user can correct the form and resubmit.
        postRequest.execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                WaitDialog.dismiss();
                toast(response.body().msg);
                if (response.body().status){
                    finish();
                }
            }
        });


    }

    /**
     * Uses the same checks as addBank minus the bank fields, which are hidden in this mode, and
     * sends only the area, ID card, phone and validity data with the card id.
     */
    private void changeBank(){
        String phoneNums_ = mobileEdit.getText().toString();
        String idCard = idcardEdit.getText().toString();
        if (areaId == 0){
            toast("请选择省市区");
            return;
        }

        if (isNull(phoneNums_)){
            toast("请输入银行预留手机号");
            return;
        }
        if (isNull(idCard)){
            toast("请输入持卡人身份证号");
            return;
        }

        if (cert_validity_type == 3){
            toast("请选择持卡人身份证有效期类型");
            return;
        }

        if (cert_validity_type == 0){
            if (isNull(startStr) || isNull(endStr)){
                toast("请选择开始日期和截止日期");
                return;
            }
        }else if (cert_validity_type == 1){
            if (isNull(startStr)){
                toast("请选择开始日期");
                return;
            }
        }

        WaitDialog.show("");
        // cardID identifies the card being completed; the bank code and card number are not sent
        // in this mode.
        PostRequest postRequest = OkGo.<JddResponse>post("https://shop-api.example/api")
                .params("method","user.improveBankCard")
                .params("areaId",areaId)
                .params("id",cardID)
                .params("cert_validity_type",cert_validity_type)
                .params("cert_begin_date",startStr)
                .params("cert_end_date",endStr)
                .params("id_card",idCard)
                .params("mobile",phoneNums_)
                .params("token",getToken());
        postRequest.execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                WaitDialog.dismiss();
                toast(response.body().msg);
                if (response.body().status){
                    finish();
                }
            }
        });


    }

    private int areaId = 0;
    /**
     * Builds a new three-level picker on every call from the option lists held at that moment.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size()>0?
                        options1Items.get(options1).getPickerViewText(): "";

                String tx1 = options2Items.size()>0&&
                        options2Items.get(options1).size()>0?
                        options2Items.get(options1).get(option2).getLabel():"";

                String tx2 = options2Items.size()>0
                        && options3Items.get(options1).size()>0
                        && options3Items.get(options1).get(option2).size()>0?
                        options3Items.get(options1).get(option2).get(options3).getLabel():"";


                provincecode = options1Items.get(options1).getValue();

                // An empty city label gives citycode 0.
                citycode = tx1.isEmpty() ? 0 : options2Items.get(options1).get(option2).getValue();

                // A city with no districts gives an empty tx2 and areaId 0, so the submit check
                // rejects that choice and asks for an area again.
                areaId = tx2.isEmpty() ? 0 : options3Items.get(options1).get(option2).get(options3).getValue();

                // The three labels are joined with three spaces; any missing level leaves an empty
                // slot in the shown text.
                String address = tx + "   " + tx1 + "   " + tx2;
                bankAddress.setText(address);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists are index-aligned: entry i of options2Items holds the cities of province
        // i, and entry [i][c] of options3Items holds the districts of that city.
        pvOptions.setPicker(options1Items, options2Items,options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Keeps the province list as given, and for each province builds a city list with only label
     * and value copied, plus a list of per-city district lists in the same order, so the picker's
     * indexes line up across all three levels.
     */
    private void initJsonData(List<Province> optionsProvince) {//解析数据
        options1Items = optionsProvince;
        for (int i = 0; i < optionsProvince.size(); i++) {//遍历省份
            ArrayList<Province.ChildrenBeanX> cityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < optionsProvince.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = optionsProvince.get(i).getChildren().get(c).getLabel();
                int id_city = optionsProvince.get(i).getChildren().get(c).getValue();
                Province.ChildrenBeanX cityBean = new Province.ChildrenBeanX();
                cityBean.setLabel(CityName);
                cityBean.setValue(id_city);
                cityList.add(cityBean);

                ArrayList<Province.ChildrenBeanX.ChildrenBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(optionsProvince.get(i).getChildren().get(c).getChildren());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }


            options2Items.add(cityList);
            options3Items.add(Province_AreaList);
            // Closes the loading dialog opened by getAddressData.
            WaitDialog.dismiss();
        }
    }

    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();
    /**
     * provincecode and citycode are written by the picker callback; the submit requests send only
     * areaId.
     */
    private int provincecode = 0 , citycode = 0 , areacode = 0 ;
    /**
     * Shows a wait dialog tied to this activity, then hands the province list to initJsonData when
     * the request succeeds.
     */
    private void getAddressData(){
        WaitDialog.show(me,"");
        PostRequest postRequest = OkGo.<JddResponse<List<Province>>>post("https://shop-api.example/api")
                .params("method","user.getarealist");
        postRequest.execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<Province>>> response) {
                initJsonData(response.body().data);
            }
        });
    }

    /**
     * The values match the wheel positions: 0 for not long-term and 1 for long-term, with 3
     * meaning nothing confirmed yet.
     */
    private int cert_validity_type = 3;
    /**
     * The wheel lists the two validity options in position order, so a selected position can be
     * stored directly as cert_validity_type.
     */
    private void setCardTypeDialog(){
        List<String> data = new ArrayList<>();
        data.add("非长期有效");
        data.add("长期有效");
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_cardselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) (dialog.getDialogImpl().imgTab.getParent())).removeView(dialog.getDialogImpl().imgTab);
                }
                OptionWheelLayout wheelLayout = v.findViewById(R.id.wheel_option);
                wheelLayout.setData(data);
                // Opens on the current choice (position 0, not long-term, while none is made), which
                // submit keeps when the wheel is left untouched.
                wheelLayout.setDefaultValue(data.get(cert_validity_type == 1 ? 1 : 0));

                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Submit turns the sentinel 3 into 0 because an untouched wheel never fires its
                // listener; it then updates the label and shows the end-date row only for type 0.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cert_validity_type == 3){
                           cert_validity_type = 0;
                        }
                        if (cert_validity_type == 0){
                            idCardType.setText("非长期有效");
                            dateEndLine.setVisibility(View.VISIBLE);
                        }else{
                            idCardType.setText("长期有效");
                            dateEndLine.setVisibility(View.GONE);
                        }

                        dialog.dismiss();
                    }
                });

                // The field is written as soon as the wheel moves, before submit, so moving it and
                // then pressing cancel still leaves the new value in place while the label on
                // screen stays the same.
                wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        cert_validity_type = position;
                    }
                });
            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * type 1 sets the start date; any other value sets the end date.
     */
    private void setDateDialog(int type){
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) (dialog.getDialogImpl().imgTab.getParent())).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = v.findViewById(R.id.dateTimePicker);
                dateTimePicker.setLayout(R.layout.layout_date_picker_yearmonthday);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Reads the picker's current time in milliseconds and stores it as yyyyMMdd text
                // in the matching field and label.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1){
                            startStr = getYearMonthDay(dateTimePicker.getMillisecond());
                            dateStart.setText(startStr);
                        }else{
                            endStr = getYearMonthDay(dateTimePicker.getMillisecond());
                            dateEnd.setText(endStr);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false).show();
    }


    /**
     * Formats with the device's default time zone and locale as eight digits: a four-digit year,
     * then a two-digit month and a two-digit day.
     */
    public String getYearMonthDay(long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(millisecond);
    }

    /**
     * ButterKnife routes clicks on these five views here; the submit button picks its flow from
     * cardID.
     */
    @OnClick({R.id.btn, R.id.idCardTypeLine, R.id.dateStartLine, R.id.dateEndLine, R.id.addressSelect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                 if(cardID == 0){
                     addBank();
                 }else{
                     changeBank();
                 }
                break;
            case R.id.idCardTypeLine:
                 setCardTypeDialog();
                break;
            case R.id.dateStartLine:
                setDateDialog(1);
                break;
            case R.id.dateEndLine:
                setDateDialog(2);
                break;
            case R.id.addressSelect:
                showPickerView();
                break;
        }
    }
}
