/*
 * Shows the shop the user is signed in to and a list of the other shops they can switch to, then
 * logs in again against a chosen shop. initData requests the current shop's info. When that answer
 * reaches RequestData, its id is kept in shopId and the switchable-shop list is requested; that
 * list fills resultData and attaches the adapter. Tapping a row's switch label calls login with
 * that shop's id. The login answer replaces the app-wide user and shows a confirmation dialog that
 * sets the static home flag and closes the screen. All three answers arrive through the one
 * RequestData callback and are told apart by bean type.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.bean.SwitchShopListBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.fragment.V1HomeFragment;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.JMessageUtils;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwitchShopActivity extends BaseActivity implements HttpManager.Requester{
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_4s_head)
    ImageView iv4sHead;
    @Bind(R.id.tv_4s_name)
    TextView tv4sName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_4s_number)
    TextView tv4sNumber;
    @Bind(R.id.xlv)
    XListView xlv;
    /**
     * The adapter's backing list starts empty and is replaced, not appended to, when a shop list
     * arrives.
     */
    List<SwitchShopListBean.ResultDataBean> resultData=new ArrayList<>();
    @Bind(R.id.rl_no_data)
    View rl_no_data;
    /**
     * The current shop's id comes from the shop-info answer and is used to drop that shop from the
     * switch list.
     */
    String shopId;
    /**
     * The flag is static, so it outlives this activity, and it is set to true only when the user
     * confirms the switch dialog.
     */
    public static boolean home =false;
    @Override
    public int getResID() {
        return R.layout.activity_switch_shop;
    }

    @Override
    public void initView() {
        tvTitle.setText("切换店铺");
        // Both pull gestures are disabled, so the list shows exactly what one request returns.
        xlv.setPullLoadEnable(false);
        xlv.setPullRefreshEnable(false);
    }

    /**
     * Logs in with the same account name and the password stored under loginPwd (an empty string
     * if none is stored), adding the chosen shop id; the answer returns to RequestData as a
     * LoginBean.
     */
    private void login(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carshop.example:9090/login.do");
        map.put("loginName", App.instance.user.resultData.loginName);
        map.put("passWord", PreferenceUtils.getPrefString(this, "loginPwd", ""));
        map.put("clientId","1");
        map.put("shopId",id);
        HttpManager.post(map, LoginBean.class, this);
    }

    @Override
    public void initData() {
        getShopInfoFormServer();
    }

    private void getShopInfoFormServer() {
        HashMap<String,String> map=new HashMap<>();
        map.put("url"," https://api.carshop.example:9090//shop/getShopInfo");
        HttpManager.post(map,GetMyShopInfoBean.class,this);
    }
    private void switchShopFormServer() {
        HashMap<String,String> map=new HashMap<>();
        map.put("url"," https://api.carshop.example:9090//shop/switchShopList");
        HttpManager.post(map,SwitchShopListBean.class,this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Answers that fail this check are ignored, leaving the screen unchanged.
        if (HttpManager.isSuccee(in)) {
            if(in instanceof SwitchShopListBean){
                SwitchShopListBean bean= (SwitchShopListBean) in;
                if(bean!=null&&bean.resultData!=null&&
                        bean.resultData.size()>1){
                    rl_no_data.setVisibility(View.GONE);
                    resultData=bean.resultData;
                    // Only the first entry with a matching id is removed, and the loop stops right
                    // after the list shrinks.
                    for(int i=0;i<resultData.size();i++){
                        if(resultData.get(i).id.equals(shopId)){
                            resultData.remove(i);
                            break;
                        }
                    }
                    xlv.setAdapter(adapter);
                }else{
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }else if (in instanceof GetMyShopInfoBean){
                GetMyShopInfoBean bean= (GetMyShopInfoBean) in;
                // The list request is sent first; shopId is still assigned within this same call,
                // a few lines below.
                switchShopFormServer();
                if(bean.resultData!=null){
                    shopId=bean.resultData.id;
                    // The name is shown with the brand in parentheses: name X and brand Y give
                    // X(Y).
                    tv4sName.setText(bean.resultData.name+"("+bean.resultData.brand+")");
                    tv4sNumber.setText(bean.resultData.phone);
                    tvAddress.setText(bean.resultData.address);
                    if(!TextUtils.isEmpty(bean.resultData.pic)){
                        Picasso.with(this).load(bean.resultData.pic).placeholder(R.mipmap.bg1).into(iv4sHead);
                    }

                }
            }else if (in instanceof LoginBean) {
                LoginBean user = (LoginBean) in;
                // Replacing the app-wide user lets later logins and screens read the new shop's
                // account. The user is then saved locally, the avatar URL is stored under headImg,
                // and messaging and push are re-registered.
                App.instance.user = user;
                UserDBHelper helper = new UserDBHelper(new UserDB(this));
                helper.saveOrUpdate(user);
                PreferenceUtils.setPrefString(this, "headImg", user.resultData.avatar);
                JMessageUtils.Login(App.instance.user.resultData.loginName);
                JPushInterface.resumePush(this);
                DialogUtils.showSwitchShopDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        home=true;
                        finish();
                    }
                });

            }
        }
    }
    /**
     * The row count follows resultData, and each row reuses a ViewHodler kept in its tag.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return resultData.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            //2.判断convertView是否为null
            if (convertView == null) {
                //5.创建新的view
                ViewHodler hodler = new ViewHodler(View.inflate(SwitchShopActivity.this, R.layout.item_4scar, null));
                //6.新建的view 进行初始化操作
                hodler.initData(i);
                //7.将步骤5的view设置tag
                hodler.view.setTag(hodler);
                return hodler.view;
            } else {
                //3.转型,获取该view的holder对象
                ViewHodler hodler = (ViewHodler) convertView.getTag();
                //4.根据holder对象进行数据的刷新
                hodler.initData(i);
                return hodler.view;
            }
        }
    };
    /**
     * Holds one row's child views so recycled rows are refilled without new lookups. initData must
     * run on every bind, because one holder serves many positions.
     */
    public class ViewHodler {
        public View view;
        ImageView iv4sHead;
        TextView tv4Sname;
        TextView tv4sNumber;
        TextView address;
        TextView tv_switch_shop;

        //将view作为参数实例化,并初始化孩子view
        public ViewHodler(View view) {
            this.view = view;
            initView();
        }

        //1.初始化孩子view
        public void initView() {
            iv4sHead = (ImageView) view.findViewById(R.id.iv_4s_head);
            tv4Sname = (TextView) view.findViewById(R.id.tv_4s_name);
            tv4sNumber = (TextView) view.findViewById(R.id.tv_4s_number);
            address = (TextView) view.findViewById(R.id.tv_address);
            tv_switch_shop= (TextView) view.findViewById(R.id.tv_switch_shop);
        }

        //2.初始化布局并且把数据赋值
        public void initData(final int i) {
            // The label visibility and image background are reset on every bind, since a recycled
            // row may carry state from its earlier position.
            tv_switch_shop.setVisibility(View.VISIBLE);
            iv4sHead.setBackgroundResource(R.mipmap.bg1);
            if(!TextUtils.isEmpty(resultData.get(i).pic)){
                Picasso.with(SwitchShopActivity.this).load(resultData.get(i).pic).placeholder(R.mipmap.bg1).into(iv4sHead);
            }
            iv4sHead.setScaleType(ImageView.ScaleType.FIT_XY);
            tv4Sname.setText(resultData.get(i).name+"("+resultData.get(i).brand+")");
            tv4sNumber.setText(resultData.get(i).phone);
            address.setText(resultData.get(i).address);
            // A fresh listener is attached on every bind and captures this position, so a tap acts
            // on the shop the row currently shows.
            tv_switch_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String shopId = resultData.get(i).id;
                    // The static shop name is set at tap time, before the login request is sent.
                    V1HomeFragment.shopName=resultData.get(i).name;
                    login(shopId);
                }
            });
        }
    }
}
