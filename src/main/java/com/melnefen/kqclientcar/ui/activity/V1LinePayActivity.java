/*
 * Runs the online payment screen for one order. initData reads orderId, payAmount and createTime
 * from the shared arguments map and posts three requests (shop payment settings, account balance,
 * order details). RequestData receives each reply and dispatches on its bean type. The user picks
 * a method with the row listeners from showSelectServerType, which set payType, and bu_pay starts
 * that payment. Every success path (Alipay in onSuccess, cash and balance in RequestData, WeChat
 * in onStart) writes receipt keys into arguments, opens OkPayActivity and finishes.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.alipay.Alipay;
import com.melnefen.kqclientcar.alipay.IPay;
import com.melnefen.kqclientcar.alipay.MyOrderBean;
import com.melnefen.kqclientcar.alipay.PayResult;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.BalancePayBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.CashPayBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.MyOrderInfoBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.wxapi.WxBean;
import com.melnefen.kqclientcar.wxapi.WxPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 在线支付页
 */
public class V1LinePayActivity extends BaseActivity implements HttpManager.Requester,IPay
{

	private static final int SDK_PAY_FLAG = 1;



	@Bind(R.id.ib_close)
	ImageButton ibClose;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_ok_js_money_new)
	TextView tvOkJsMoneyNew;
	@Bind(R.id.bu_pay)
	Button bu_pay;
	/**
	 * Holds the order details from the order-info reply; it stays null until that reply arrives,
	 * so the receipt's name, shopName and pic keys are added only once it has.
	 */
	MyOrderInfoBean bean;
	String payAmount = "0";
	String ckIds = "";
	@Bind(R.id.ll_content)
	LinearLayout llContent;
	String orderId;
	@Bind(R.id.ll_alipay_pay)
	LinearLayout ll_alipay_pay;
	@Bind(R.id.ll_wx_pay)
	LinearLayout ll_wx_pay;
	@Bind(R.id.tv_banlce)
	TextView tv_banlce;
	@Bind(R.id.ll_account_pay)
	LinearLayout ll_account_pay;
	@Bind(R.id.ll_money_pay)
	LinearLayout ll_money_pay;
	/**
	 * Starts at 0, so Alipay is the default until a row is tapped or the shop reply turns Alipay
	 * off.
	 */
	public int payType = 0;
	@Bind(R.id.rb1)
	RadioButton rb1;
	@Bind(R.id.rb2)
	RadioButton rb2;
	@Bind(R.id.rb3)
	RadioButton rb3;
	@Bind(R.id.rb4)
	RadioButton rb4;
	/**
	 * Stays null until the shop reply arrives; bu_pay refuses Alipay while it is null.
	 */
	GetMyShopInfoBean shipInfo;
	String createTime;



	@Override
	public int getResID()
	{
		return R.layout.v1_activity_linepay;
	}

	@Override
	public void initView()
	{
		tvTitle.setText("在线支付");

	}

	private void getShopInfoFormServer()
	{
		HashMap<String, String> map = new HashMap<>();
		map.put("url", " https://api.carservice.example:9090//shop/getShopInfo");
		HttpManager.post(map, GetMyShopInfoBean.class, this);
	}

	@Override
	public void initListenner()
	{
		showSelectServerType();
	}

	@Override
	public void initData()
	{
		// arguments is shared with other screens; it is cleared right after these three reads, so
		// the receipt keys written later start from an empty map.
		orderId = arguments.get("orderId");
		payAmount = arguments.get("payAmount");
		createTime = arguments.get("createTime");
		arguments.clear();
		// Shows the amount passed in at once; the order-info reply later overwrites this text with
		// the server's amount.
		tvOkJsMoneyNew.setText("￥" + payAmount);
		getShopInfoFormServer();
		getAccountInfoFormServer();
		getMyOrderInfoBeanFormServer();
	}

	private void getMyOrderInfoBeanFormServer()
	{
		HashMap<String, String> map = new HashMap<>();
		map.put("url", " https://api.carservice.example:9090//order/myorderInfo");
		map.put("orderId", "" + orderId);
		HttpManager.post(map, MyOrderInfoBean.class, this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Also runs when the screen comes back to the front after WeChat; "true".equals handles a
		// missing key, and only that exact value builds the receipt.
		String wxPay = arguments.get("wxPay");

		if("true".equals(wxPay))
		{
			arguments.clear();
			arguments.put("payMoney",""+ payAmount);
			// 0 支付宝支付 1 现金支付 2 余额支付 3 微信支付
			arguments.put("type",""+ payType);
			arguments.put("id", orderId);
			arguments.put("payType","微信支付");
			arguments.put("createTime", createTime);
			if(bean!=null)
			{
				arguments.put("name", bean.resultData.saName);
				arguments.put("shopName", bean.resultData.shopName);
				arguments.put("pic", bean.resultData.consultantAvatar);
			}
			// payTime is the device's local time at completion, formatted with the pattern
			// yyyy-MM-dd HH:mm:ss.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date data = new Date();
			arguments.put("payTime",""+ sdf.format(data));

			Intent intent = new Intent(this, OkPayActivity.class);
			startActivity(intent);
			finish();

		}
	}

	/**
	 * Once showSelectServerType has run, clicks on the four method rows go to its listeners
	 * instead, so in practice only ib_close and bu_pay reach this method.
	 */
	@OnClick({R.id.ib_close, R.id.ll_alipay_pay, R.id.ll_wx_pay, R.id.ll_account_pay, R.id.bu_pay, R.id.ll_money_pay})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ib_close:
				finish();
				break;
			case R.id.ll_alipay_pay:

				showSelectServerType();
				break;
			case R.id.ll_wx_pay:
				showSelectServerType();

				break;
			case R.id.ll_account_pay:
				showSelectServerType();
				break;
			case R.id.bu_pay:
				// A zero or negative amount forces balance payment whatever row was chosen; for
				// example, "0" parses to 0.0 ≤ 0, so payType becomes 2. A null or empty amount
				// skips this check.
				if (!TextUtils.isEmpty(payAmount) && Double.parseDouble(payAmount) <= 0)
				{
					payType = 2;
				}

				if (payType == 0)
				{
					if (shipInfo != null)
					{
						Alipay alipay = new Alipay(this, this);
						// The Alipay partner, seller and public key all come from the shop reply
						// rather than from the app.
						alipay.PARTNER = shipInfo.resultData.alipayAppId;
						alipay.SELLER = shipInfo.resultData.alipay;
						alipay.RSA_PUBLIC = shipInfo.resultData.alipayPublicKey;
						MyOrderBean.MyOrder myOrder = new MyOrderBean.MyOrder();
						// The order number sent to the payment provider is "AS" plus the order id,
						// so order 42 becomes "AS42"; the WeChat branch uses the same form.
						myOrder.orderNumber = "AS" + orderId;
						myOrder.proName = "我是测试数据";
						myOrder.countPrice = "" + payAmount;
						myOrder.alipayNotifyUrl = "http://203.0.113.10:8080/notify";
						myOrder.paymentType = 1;
						alipay.startPay(myOrder);
					} else
					{
						ToastUtils.showToast("支付宝信息获取失败请稍后再试");
					}
				} else if (1 == payType)
				{
					//现金支付
					cashPayFormServer();

				} else if (2 == payType)
				{
					//余额支付
					balancePayFormServer();
				}else if(3==payType)
				{
					// WeChat completion is not reported back here; it is picked up in onStart
					// through the wxPay key.
					WxPay   wxPay = new WxPay(this);
					WxBean wxBean = new WxBean("汽车保养", "AS" + orderId, "" + payAmount);
					wxPay.statPay(wxBean);
				}
				break;
			case R.id.ll_money_pay:


				showSelectServerType();
				break;
		}
	}

	private void cashPayFormServer()
	{
		HashMap<String, String> map = new HashMap<>();
		map.put("url", " https://api.carservice.example:9090//order/cashPay");
		map.put("id", orderId);
		HttpManager.post(map, CashPayBean.class, this);
	}

	private void getAccountInfoFormServer()
	{
		HashMap<String, String> map = new HashMap<>();
		map.put("url", " https://api.carservice.example:9090//userAccount/accountInfo");
		HttpManager.post(map, AccountInfoBean.class, this);
	}

	/**
	 * Each row listener sets payType, relabels bu_pay and checks one radio button while clearing
	 * the other three: rb1 for Alipay, rb2 for WeChat, rb3 for balance, rb4 for cash. This keeps
	 * exactly one marked, because the buttons are separate views.
	 */
	private void showSelectServerType()
	{
		ll_wx_pay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				payType = 3;
				// 0 支付宝支付 1 现金支付 2 余额支付 3 微信支付
				bu_pay.setText("微信支付");
				rb2.setChecked(true);
				rb1.setChecked(false);
				rb3.setChecked(false);
				rb4.setChecked(false);


			}
		});
		ll_account_pay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{

				payType = 2;
				rb3.setChecked(true);
				rb1.setChecked(false);
				rb2.setChecked(false);
				rb4.setChecked(false);
				bu_pay.setText("余额支付");


			}
		});
		ll_money_pay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{

				payType = 1;
				rb4.setChecked(true);
				rb1.setChecked(false);
				rb2.setChecked(false);
				rb3.setChecked(false);

				bu_pay.setText("现金支付");


			}
		});
		ll_alipay_pay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{

				payType = 0;
				bu_pay.setText("支付宝");
				rb1.setChecked(true);
				rb4.setChecked(false);
				rb2.setChecked(false);
				rb3.setChecked(false);


			}
		});
	}

	/**
	 * Sets the whole window's alpha, where 1.0 is opaque and 0.0 fully transparent.
	 */
	public void backgroundAlpha(float bgAlpha)

	{

		WindowManager.LayoutParams lp = getWindow().getAttributes();

		lp.alpha = bgAlpha;

		getWindow().setAttributes(lp);

	}

	/**
	 * Replies rejected by HttpManager.isSuccee are dropped without any message, leaving the
	 * screen's state unchanged.
	 */
	@Override
	public void RequestData(BaseBean in)
	{
		if (HttpManager.isSuccee(in))
		{
			if (in instanceof GetMyShopInfoBean)
			{
				shipInfo = (GetMyShopInfoBean) in;
				if (shipInfo != null)
				{
					// A shop flag of "2" hides the matching payment row.
					if ("2".equals(shipInfo.resultData.isAlipay))
					{
						ll_alipay_pay.setVisibility(View.GONE);

					}
					if ("2".equals(shipInfo.resultData.isWebchat))
					{
						ll_wx_pay.setVisibility(View.GONE);

					}
				}
				// With Alipay hidden, the default switches to cash so payType does not point at a
				// row the user cannot see.
				if ("2".equals(shipInfo.resultData.isAlipay))
				{
					payType = 1;
					bu_pay.setText("现金支付");
					rb4.setChecked(true);
					rb1.setChecked(false);
					rb2.setChecked(false);
					rb3.setChecked(false);
				}
			} else if (in instanceof CashPayBean)
			{
				// The cash reply fills the same receipt keys as the other success paths, with
				// payType 1 as type.
				arguments.put("payMoney",""+ payAmount);
				arguments.put("id", orderId);
				arguments.put("payType","现金支付");
				// 0 支付宝支付 1 现金支付 2 余额支付 3 微信支付
				arguments.put("type",""+ payType);
				arguments.put("createTime", createTime);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				if(bean!=null)
				{
					arguments.put("name", bean.resultData.saName);
					arguments.put("shopName", bean.resultData.shopName);
					arguments.put("pic", bean.resultData.consultantAvatar);
				}

				Date data = new Date();
				arguments.put("payTime",""+ sdf.format(data));

				Intent intent = new Intent(this, OkPayActivity.class);
				startActivity(intent);
				finish();
			} else if (in instanceof AccountInfoBean)
			{
				// This local bean shadows the order-details field; only a non-empty balance is
				// parsed, so "12.5" is shown as "￥12.5".
				AccountInfoBean bean = (AccountInfoBean) in;
				if (bean != null && bean.resultData != null && !TextUtils.isEmpty(bean.resultData.balance))
				{
					balance = Double.parseDouble(bean.resultData.balance);
					tv_banlce.setText("￥" + balance);
				}
			} else if (in instanceof BalancePayBean)
			{
				arguments.put("payMoney",""+ payAmount);
				arguments.put("id", orderId);
				arguments.put("payType","余额支付");
				// 0 支付宝支付 1 现金支付 2 余额支付 3 微信支付
				arguments.put("type",""+ payType);
				arguments.put("createTime", createTime);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date data = new Date();
				arguments.put("payTime",""+ sdf.format(data));
				if(bean!=null)
				{
					arguments.put("name", bean.resultData.saName);
					arguments.put("shopName", bean.resultData.shopName);
					arguments.put("pic", bean.resultData.consultantAvatar);
				}

				Intent intent = new Intent(V1LinePayActivity.this, OkPayActivity.class);
				startActivity(intent);
				finish();
			} else if (in instanceof MyOrderInfoBean)
			{
				// Only the displayed amount is refreshed; payAmount keeps the value passed in, and
				// that value is what gets charged.
				bean = (MyOrderInfoBean) in;
				tvOkJsMoneyNew.setText("￥"+bean.resultData.payAmount);
			}
		}
	}

	/**
	 * Set only by the account reply; it stays 0.0 until then.
	 */
	double balance;

	private void balancePayFormServer()
	{
		HashMap<String, String> map = new HashMap<>();
		map.put("url", " https://api.carservice.example:9090//order/balancePay");
		map.put("id", orderId);
		HttpManager.post(map, BalancePayBean.class, this);
	}

	/**
	 * Alipay reports success here through IPay, and the receipt is built the same way as for the
	 * other methods.
	 */
	@Override
	public void onSuccess(String msg) {
		arguments.put("payMoney",""+ payAmount);
		// 0 支付宝支付 1 现金支付 2 余额支付 3 微信支付
		arguments.put("type",""+ payType);
		arguments.put("id", orderId);
		arguments.put("payType","支付宝支付");
		arguments.put("createTime", createTime);
		if(bean!=null)
		{
			arguments.put("name", bean.resultData.saName);
			arguments.put("shopName", bean.resultData.shopName);
			arguments.put("pic", bean.resultData.consultantAvatar);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date data = new Date();
		arguments.put("payTime",""+ sdf.format(data));

		Intent intent = new Intent(this, OkPayActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onFailure(PayResult payResult) {
		// Status "6001" shows the cancellation toast; any other status shows the generic failure
		// toast. No state changes, so the user can press pay again.
		if ("6001".equals(payResult.getResultStatus()))
		{
			ToastUtils.showToast("支付已取消 ");
		} else
		{
			ToastUtils.showToast("支付失败");
		}
	}
}
