/*
 * Lets the user type or scan a shop code, looks the shop up on the server as the code changes, and
 * shows the match with a button that opens RegisterFragment. Each edit hides the shop panel and
 * disables the button. For non-empty text it also cancels the pending request and posts a new one.
 * RequestData then fills the panel and enables the button on success. The last accepted code and
 * shop live in static fields, so onStart can put the code back into the field when the fragment is
 * shown again.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetShopByIdBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.BaseFragment;
import com.melnefen.kqclientcar.ui.activity.UserActivity;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

import zxingdemo.zxing.app.CaptureActivity;

public class Select4sShopFragment extends BaseFragment implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_4s_code)
    EditText et4sCode;
    @Bind(R.id.tv_sm)
    TextView tvSm;
    @Bind(R.id.bu_xyb)
    Button buXyb;
    @Bind(R.id.iv_4s_head)
    ImageView iv4sHead;
    @Bind(R.id.tv_4s_name)
    TextView tv4sName;
    @Bind(R.id.tv_4s_number)
    TextView tv4sNumber;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_shop)
    RelativeLayout rlShop;
    @Bind(R.id.v_top)
    View v_top;
    /**
     * Static, so shared across instances. In this class bean holds the last successful lookup and
     * shopCode holds the code that produced it, and both are written only in RequestData.
     */
    static GetShopByIdBean bean;
    public static String shopCode;

    @Override
    public int getResID() {
        return R.layout.fragment_4s_shop;
    }

    @Override
    public void initView() {
        // Sizes the top spacer to the status bar height so the content starts below it. The host
        // must be a BaseActivity or the cast throws.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((BaseActivity) getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);
        tvTitle.setText("选择4S店");
    }

    @Override
    public void initData() {
        // Asks for camera access up front for the scanner. The answer goes to the activity's
        // permission callback with request code 1.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            //申请Camera权限
            ActivityCompat
                    .requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setting the text fires the TextWatcher. Returning with a saved code therefore repeats
        // the lookup and shows the shop again.
        if (!TextUtils.isEmpty(shopCode)) {
            et4sCode.setText("" + shopCode);
        }
    }

    @Override
    public void initListenner() {
        et4sCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit first resets to the not-found state, so the previous shop is hidden
                // while the new code is looked up.
                rlShop.setVisibility(View.GONE);
                buXyb.setBackgroundColor(Color.parseColor("#D0EFFF"));
                buXyb.setEnabled(false);
                if (et4sCode.getText().toString().length() >= 1) {
                    // Cancels through HttpManager before posting for the current text. For
                    // example, typing 1 then 12 sends a lookup for 12 after cancelling the one for
                    // 1.
                    HttpManager.cancel();
                    getShopFormServer(et4sCode.getText().toString());
                } else {
                    rlShop.setVisibility(View.GONE);
                    buXyb.setBackgroundColor(Color.parseColor("#D0EFFF"));
                    buXyb.setEnabled(false);
                }

            }
        });
    }

    /**
     * Posts the shop id with a fixed client id to HttpManager, which parses the reply as
     * GetShopByIdBean and hands it to RequestData on this Requester.
     */
    private void getShopFormServer(String shopId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop-service.example:9090//shop/getShopById");
        map.put("clientId", "1");
        map.put("shopId", shopId);
        HttpManager.post(map, GetShopByIdBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.tv_sm, R.id.tv_4s_shop, R.id.rl_shop, R.id.bu_xyb})
    public void onClick(View view) {
        // rl_shop and bu_xyb share a case, so tapping the shop panel or the button both put
        // RegisterFragment into fl_content with a back-stack entry.
        switch (view.getId()) {
            case R.id.ib_close:
                getActivity().onBackPressed();
                break;
            case R.id.tv_sm:
                // Starts the scanner for a result with request code 1. The host must be a
                // UserActivity for the cast.
                startActivityForResult(new Intent((UserActivity) getActivity(), CaptureActivity.class), 1);
                break;
            case R.id.tv_4s_shop:
                getBaseActivity().replaceAddToBackStack(new Car4sFragment(), R.id.fl_content);
                break;
            case R.id.rl_shop:
            case R.id.bu_xyb:
                getBaseActivity().replaceAddToBackStack(new RegisterFragment(), R.id.fl_content);
                break;
        }
    }


    /**
     * Returns true only if every listed permission is granted, stopping at the first denied one.
     * With no arguments it returns true.
     */
    protected boolean hasPermission(String... perms) {
        boolean hasAllGranted = true;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                hasAllGranted = false;
                break;
            }
        }
        return hasAllGranted;
    }


    @Override
    public void RequestData(BaseBean in) {
        // A reply that fails isSuccee, or is another bean type, changes nothing, so the disabled
        // state set by the text watcher stays.
        if (HttpManager.isSuccee(in) && in instanceof GetShopByIdBean) {
            // The button is enabled before resultData is checked. A null resultData disables it
            // again in the else branch below.
            shopCode = et4sCode.getText().toString();
            buXyb.setBackgroundResource(R.drawable.selector_center_button);
            buXyb.setEnabled(true);
            bean = (GetShopByIdBean) in;
            if (bean.resultData != null) {
                rlShop.setVisibility(View.VISIBLE);
                // Picasso shows the placeholder while loading and bypasses the memory cache, so
                // the picture is fetched again. An empty pic shows that same placeholder image
                // directly.
                if (!TextUtils.isEmpty(bean.resultData.pic)) {
                    Picasso.with(getContext())
                            .load(bean.resultData.pic)
                            .placeholder(R.mipmap.bg1)
                            .skipMemoryCache()
                            .into(iv4sHead);
                } else {
                    iv4sHead.setImageResource(R.mipmap.bg1);
                }
                iv4sHead.setScaleType(ImageView.ScaleType.FIT_XY);
                // Combines name and brand: name A and brand B show as A(B). By string
                // concatenation, a null part prints as null.
                tv4sName.setText(bean.resultData.name + "(" + bean.resultData.brand + ")");
                tv4sNumber.setText(bean.resultData.phone);
                tvAddress.setText(bean.resultData.address);
            } else {
                rlShop.setVisibility(View.GONE);
                buXyb.setEnabled(false);
                buXyb.setBackgroundColor(Color.parseColor("#D0EFFF"));
            }
        }
    }
}
