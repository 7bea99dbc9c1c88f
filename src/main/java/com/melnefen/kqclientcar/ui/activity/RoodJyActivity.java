/*
 * Roadside-assistance screen. initData fetches the shop info, and RequestData stores its roadside
 * service phone in phone. The number entry opens a call-confirmation dialog for that phone. The
 * online entry opens AddOnlineActivity, or a prompt leading to GrzlActivity when the user's
 * realName is empty.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;

import java.util.HashMap;

public class RoodJyActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    /**
     * Holds the dialog currently shown, so its button listeners can cancel it when clicked even
     * though they are created before the dialog exists.
     */
    AlertDialog alertDialog ;

    /**
     * Starts empty and is replaced only by a successful shop-info response. A tap before that
     * response builds the dialog and the tel: URI with an empty number.
     */
    String phone = "";

    @Override
    public int getResID() {
        return R.layout.activity_rood_jy;
    }

    @Override
    public void initView() {
        tvTitle.setText("道路救援");
    }

    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carapp.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetMyShopInfoBean.class, this);

    }

    @Override
    public void initData() {
        getShopInfoFormServer();
    }

    @Override
    public void initListenner() {

    }


    @OnClick({R.id.ib_close, R.id.tv_number, R.id.tv_online})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_number:
               alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       alertDialog.cancel();
                   }
               }, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // ACTION_CALL dials directly, which needs the CALL_PHONE permission. Any
                       // exception from startActivity is caught so that the dialog is still
                       // cancelled.
                       Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                       try {
                           startActivity(intent);
                       } catch (Exception e) {
                       }
                       alertDialog.cancel();
                   }
               },phone);
                break;
            case R.id.tv_online:
                // Requires App.instance.user and its resultData to be set. An empty or null
                // realName leads to the name prompt instead of the online form.
                if(TextUtils.isEmpty(App.instance.user.resultData.realName)){
                    alertDialog = DialogUtils.showNoNameDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent initent = new Intent(RoodJyActivity.this, GrzlActivity.class);
                            startActivity(initent);
                            alertDialog.cancel();
                        }
                    });
                }else{
                    startActivity(new Intent(RoodJyActivity.this,AddOnlineActivity.class));
                }

                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetMyShopInfoBean) {
                GetMyShopInfoBean bean = (GetMyShopInfoBean) in;
                // Only the roadside phone is kept from the shop info, and it replaces whatever
                // phone held before.
                phone = bean.resultData.roadsideServicePhone;
            }
        }
    }
}
