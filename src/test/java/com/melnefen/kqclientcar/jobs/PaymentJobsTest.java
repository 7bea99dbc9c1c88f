/*
 * Drives the app's payment, rating, service-advisor, wallet and trade-password screens under
 * Robolectric against the KqServer returned by Screens.server(). Each test then checks both what
 * the screens show and the rows the server holds. Each test signs in with its own mobile number
 * and seeds data through server methods or signed backend calls built by call(). Screen inputs go
 * through the shared Base.arguments map. Activities are started with start() and driven with
 * click() and back(), each waiting through Screens.settle before the next step. Asynchronous
 * results are awaited with Screens.until, polling for up to 5000 ms.
 */
package com.melnefen.kqclientcar.jobs;

import static com.melnefen.kqclientcar.Screens.secure;
import static com.melnefen.kqclientcar.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaygoo.widget.RangeSeekBar;
import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.Screens;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.AccountDetalActivity;
import com.melnefen.kqclientcar.ui.activity.AddAccountActivity;
import com.melnefen.kqclientcar.ui.activity.FwGwDetalActivity;
import com.melnefen.kqclientcar.ui.activity.KjPayActivity;
import com.melnefen.kqclientcar.ui.activity.LinePayActivity;
import com.melnefen.kqclientcar.ui.activity.PjDetalActivity;
import com.melnefen.kqclientcar.ui.activity.SelectCkActivity;
import com.melnefen.kqclientcar.ui.activity.ServerAssessActivity;
import com.melnefen.kqclientcar.ui.activity.SetTradePwdActivity;
import com.melnefen.kqclientcar.ui.activity.V1LinePayActivity;
import com.melnefen.kqclientcar.ui.activity.XgJyPasswordActivity;
import com.melnefen.kqclientcar.ui.activity.YeDetalActivity;
import com.melnefen.kqclientcar.utils.Md5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import kqserver.KqServer;
import kqserver.KqServer.Row;
import wxpay.WxPayApi;

/** Paying service orders, rating, the advisor's page, the wallet and the trade password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PaymentJobsTest {
    /**
     * The app's shared argument map, used here both to feed screens their inputs and to read what
     * they hand back; the same map object persists from one test to the next.
     */
    private final Map<String, String> args = Base.arguments;
    private KqServer server;
    private LoginBean user;

    /**
     * Runs before every test so that arguments left by an earlier test cannot change what a screen
     * reads on start, and so that each test gets the server from Screens.server().
     */
    @Before
    public void clear() {
        args.clear();
        HttpManager.cancel();
        server = Screens.server();
    }

    @Test
    public void payServiceOrderWithCouponsAndStoredItemsByBalanceOrCash() {
        signIn("13930000016");
        // Applies for a 1000 top-up with offer "2", then marks it paid through the server with the
        // "CZ" prefix on its id, which is what credits the balance; the mall order below uses the
        // "GM" prefix the same way.
        String recharge = topUp("1000", "2");
        server.paid("CZ" + recharge, "alipay");
        JsonObject mall = data(call("mallOrder/add", "itemId", "1", "num", "1", "deliveryMode", "2"));
        server.paid("GM" + mall.get("id").getAsString(), "alipay");
        // Hour, material and other costs of 200, 150 and 50, so the pay screen starts at ￥400.00
        // before any coupon or stored item.
        Row order = order("200", "150", "50");
        putPayArgs(order);
        ActivityController<LinePayActivity> pay = start(LinePayActivity.class);
        // Waits for the coupon and stored-item counts to load before reading the total, since both
        // arrive asynchronously.
        assertTrue(Screens.until(() -> shows(pay.get(), "4张可用") && shows(pay.get(), "1件可用"), 5000));
        assertEquals("￥400.00", text(pay.get(), R.id.tv_sj_je));

        // Opens the coupon list, picks the hour and material coupons by their visible labels and
        // confirms; back(pay) then resumes the pay screen so it reads the selection from the
        // argument map.
        click(pay.get().findViewById(R.id.ll_select_card));
        Activity cards = Screens.next();
        ViewGroup list = (ViewGroup) cards.findViewById(R.id.lv);
        assertTrue(Screens.until(() -> list.getChildCount() == 4, 5000));
        click(row(list, "工时优惠券").findViewById(R.id.ll_item_temp));
        click(row(list, "材料优惠券").findViewById(R.id.ll_item_temp));
        click(cards.findViewById(R.id.tv_postion));
        back(pay);
        click(pay.get().findViewById(R.id.ll_select_ck));
        Activity stored = Screens.next();
        ViewGroup grid = (ViewGroup) stored.findViewById(R.id.gv_p);
        assertTrue(Screens.until(() -> grid.getChildCount() == 1, 5000));
        click(grid.getChildAt(0).findViewById(R.id.fl_content));
        click(stored.findViewById(R.id.tv_postion));
        back(pay);
        // Worked total: 400 − 50 in coupons − 79.0 for the stored item = 271.00, which is also the
        // expected payAmount and the amount taken from the balance.
        assertEquals("50.00元抵用券", text(pay.get(), R.id.tv_red_name));
        assertEquals("79.0元抵用商品", text(pay.get(), R.id.tv_ck_sp));
        assertEquals("￥271.00", text(pay.get(), R.id.tv_sj_je));

        // Switches the payment method to balance through the popup window before paying.
        click(pay.get().findViewById(R.id.ll_select_pay));
        click(popup().findViewById(R.id.ll_account_pay));
        click(pay.get().findViewById(R.id.tv_pay_));
        assertTrue(Screens.until(() -> pay.get().isFinishing(), 5000));
        List<String> done = Screens.texts(Screens.next().getWindow().getDecorView());
        assertTrue(done.toString(), done.contains("支付成功") && done.contains("余额支付") && done.contains("￥271.0"));
        // Balance after the stored-value payment: 1000 − 271 = 729.00.
        assertEquals("729.00", server.user(user.resultData.loginName).s("balance"));
        assertEquals("5", order.s("state"));
        assertEquals("271.00", order.s("payAmount"));
        // Both chosen coupons are recorded on the order as a comma-separated id list, and each
        // must now have status "2"; the stored item is checked the same way through storeIds.
        assertEquals(2, order.s("redPackerIds").split(",").length);
        for (String id : order.s("redPackerIds").split(",")) {
            assertEquals("2", find("coupons", id).s("status"));
        }
        assertEquals("2", find("stores", order.s("storeIds")).s("status"));

        // A second order settled at a fixed 120, paid in cash on the V1 screen; it must move to
        // state "12" without touching the balance, which stays at 729.00.
        Row cash = fixed("120");
        V1LinePayActivity v1 = start(V1LinePayActivity.class).get();
        assertEquals("￥120.00", text(v1, R.id.tv_ok_js_money_new));
        click(v1.findViewById(R.id.ll_money_pay));
        click(v1.findViewById(R.id.bu_pay));
        assertTrue(Screens.until(v1::isFinishing, 5000));
        assertTrue(Screens.texts(Screens.next().getWindow().getDecorView()).contains("现金支付待审核"));
        assertEquals("12", cash.s("state"));
        assertEquals("729.00", server.user(user.resultData.loginName).s("balance"));
    }

    @Test
    public void payByAlipayOrWeChatAnswersUnpaid() {
        signIn("13930000017");
        // Fixed-amount order of 150 on an account with no balance, used to check that cancelled
        // Alipay and WeChat payments leave it unpaid.
        Row order = fixed("150");
        V1LinePayActivity pay = start(V1LinePayActivity.class).get();
        assertEquals("支付宝", text(pay, R.id.bu_pay));
        click(pay.findViewById(R.id.bu_pay));
        // The cancel toast expected after the Alipay attempt ends in a space, while the one
        // expected after the WeChat attempt below has none, so the two waits tell the two payment
        // paths apart.
        assertTrue(Screens.until(() -> "支付已取消 ".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // PayTask.order holds the order string the app handed to the Alipay SDK; it must start
        // with the app id and end with a URL-encoded sign parameter.
        assertTrue(PayTask.order, PayTask.order.startsWith("app_id=2088001001&") && PayTask.order.matches(".*&sign=[\\w%]+"));
        // The shop info the screen keeps in its shipInfo field is serialised to JSON to check that
        // it carries the app id but no field named PrivateKey or webchatKey.
        String held = HttpManager.gson.toJson((Object) ReflectionHelpers.getField(pay, "shipInfo"));
        assertTrue(held, held.contains("2088001001") && !held.contains("PrivateKey") && !held.contains("webchatKey"));
        secure("shop/getShopInfo");
        click(pay.findViewById(R.id.ll_wx_pay));
        assertEquals("微信支付", text(pay, R.id.bu_pay));
        click(pay.findViewById(R.id.bu_pay));
        assertTrue(Screens.until(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(pay.isFinishing());
        // After both cancellations no new screen has been opened and the order keeps state "4"
        // with an empty payType.
        assertNull(Screens.next());
        assertEquals("4", order.s("state"));
        assertEquals("", order.s("payType"));
        assertEquals("0.00", server.user(user.resultData.loginName).s("balance"));

        // Hour cost 99.9 with an 8.5 discount: 99.9 × 0.85 = 84.915, and the screen shows ￥84.92,
        // so the half cent rounds up; the same 84.92 must be stored as payAmount.
        Row odd = order("99.9", "0", "0");
        server.update("orders", odd.s("id"), "payDiscount", "8.5");
        putPayArgs(odd);
        LinePayActivity line = start(LinePayActivity.class).get();
        assertEquals("￥84.92", text(line, R.id.tv_sj_je));
        click(line.findViewById(R.id.ll_select_pay));
        click(popup().findViewById(R.id.ll_wx_pay));
        // The latest toast already holds the WeChat cancel text from the first half, so it is
        // reset first; without this the wait below would pass before the new payment ran.
        ShadowToast.reset();
        click(line.findViewById(R.id.tv_pay_));
        assertTrue(Screens.until(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("84.92", odd.s("payAmount"));
    }

    @Test
    public void rateFinishedServiceAndViewMyRating() {
        signIn("13930000018");
        Row order = order("100", "0", "0");
        // Rating is offered only for a finished service, so the order is forced to state "5" and
        // the starting points are read before rating for the +20 check.
        server.setOrderState(order.s("id"), "5");
        int points = Integer.parseInt(server.user(user.resultData.loginName).s("integral"));
        args.put("name", order.s("saName"));
        args.put("shopName", order.s("shopName"));
        args.put("pic", order.s("consultantAvatar"));
        args.put("id", order.s("id"));
        ServerAssessActivity assess = start(ServerAssessActivity.class).get();
        ViewGroup questions = (ViewGroup) assess.findViewById(R.id.ll_wd);
        assertTrue(Screens.until(() -> questions.getChildCount() == 3, 5000));
        assertTrue(shows(assess, "本次评价可获得20积分") && shows(assess, "1.服务顾问的接待是否热情？"));
        // The answers fill three question rows of different kinds: a tap, a seek bar set to 8, and
        // free text, plus an overall comment.
        click(assess.findViewById(R.id.iv_2));
        click(questions.getChildAt(0).findViewById(0));
        ((RangeSeekBar) questions.getChildAt(1).findViewById(R.id.seekbar)).setValue(8f);
        ((EditText) questions.getChildAt(2).findViewById(R.id.et_qt)).setText("休息区很舒适");
        ((EditText) assess.findViewById(R.id.et_qt)).setText("服务很周到");
        click(assess.findViewById(R.id.tv_go_assess));
        assertTrue(Screens.until(() -> assess.findViewById(R.id.ll_pj_ok).getVisibility() == View.VISIBLE, 5000));
        // A successful rating moves the order to state "6", stores ratingScore "2" from the chosen
        // face and records each answer in commentAnswers.
        assertEquals("恭喜您获得20商城积分", text(assess, R.id.tv_pj_ok_info));
        assertEquals("6", order.s("state"));
        assertEquals("2", order.s("ratingScore"));
        assertTrue(server.table("commentAnswers").stream().anyMatch(a -> a.s("serviceOrderId").equals(order.s("id")) && a.s("answerContent").equals("非常热情")));
        assertEquals(points + 20, Integer.parseInt(server.user(user.resultData.loginName).s("integral")));

        // The detail screen loads the rating by orderId and must show every answer given above,
        // including the seek-bar value 8 as plain text.
        args.put("orderId", order.s("id"));
        PjDetalActivity detail = start(PjDetalActivity.class).get();
        assertTrue(Screens.until(() -> "满意".equals(text(detail, R.id.tv_pj)), 5000));
        List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("服务很周到") && shown.contains("非常热情") && shown.contains("8")
                && shown.contains("休息区很舒适") && shown.contains("请为本次服务的整体质量打分"));
    }

    @Test
    public void serviceAdvisorPageAndReviews() {
        signIn("13930000019");
        // Two rated orders for the same advisor: score 3 with isAnonymity "2" and score 1 with
        // isAnonymity "1"; the suffix 19 keeps these texts distinct from ratings made in other
        // tests.
        rated("3", "顾问讲解很清楚19", "2");
        rated("1", "等待时间太长19", "1");
        FwGwDetalActivity page = start(FwGwDetalActivity.class).get();
        assertTrue(Screens.until(() -> shows(page, "顾问讲解很清楚19"), 5000));
        Row sa = server.table("advisors").get(0);
        // The advisor page is checked against the first advisor row, which must be the one tied to
        // this user's saId.
        assertEquals(user.resultData.saId, sa.s("id"));
        assertEquals("王磊", text(page, R.id.tv_gw_name));
        assertEquals(sa.s("loginName"), text(page, R.id.tv_number));
        // The tab counts are recomputed from the orders table (rated orders in state "6" with that
        // score), so they stay right however many ratings other tests have already added.
        assertEquals("非常满意(" + count(sa, "3") + ")", text(page, R.id.tv_1));
        assertEquals("不满意(" + count(sa, "1") + ")", text(page, R.id.tv_3));
        // At first only the score-3 reviews are listed; tapping the score-1 tab swaps the list so
        // the other review appears and this one disappears.
        assertFalse(shows(page, "等待时间太长19"));
        click(page.findViewById(R.id.tv_3));
        assertTrue(Screens.until(() -> shows(page, "等待时间太长19"), 5000));
        assertFalse(shows(page, "顾问讲解很清楚19"));
        // The review made with isAnonymity "1" shows the anonymous user label and an empty car
        // name.
        View anonymous = row((ViewGroup) page.findViewById(R.id.ll_fw_pj), "等待时间太长19");
        assertEquals("匿名用户", text(anonymous, R.id.tv_user_name));
        assertEquals("", text(anonymous, R.id.tv_car_name));
    }

    @Test
    public void topUpTheWallet() {
        signIn("13930000021");
        // Put before start so the assertion below can show that the top-up screen takes its
        // arguments out of the map on start, leaving it empty.
        args.put("orderId", "1");
        ActivityController<AddAccountActivity> add = start(AddAccountActivity.class);
        AddAccountActivity screen = add.get();
        assertTrue(args.isEmpty());
        assertTrue(shows(screen, "500元") && shows(screen, "赠送60元抵用券"));
        // Choosing the 500 offer fills the amount field and shows the bonus of two hour coupons,
        // which later appear as packerNum "2".
        click(row((ViewGroup) screen.findViewById(R.id.ll_hd_content), "500元").findViewById(R.id.ll_money1));
        assertEquals("500", text(screen, R.id.et_money));
        assertTrue(shows(screen, "赠送工时优惠券2张(￥30元)"));
        click(screen.findViewById(R.id.bu_add_pay));
        assertTrue(Screens.until(() -> "支付已取消 ".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0.00", server.user(user.resultData.loginName).s("balance"));

        click(screen.findViewById(R.id.ll_wx_pay));
        // errCode 0 makes the WeChat stub report success; it is put back to -2 in finally so a
        // failure here cannot leave later tests with a succeeding WeChat.
        WxPayApi.errCode = 0;
        try {
            click(screen.findViewById(R.id.bu_add_pay));
            assertTrue(Screens.until(() -> "true".equals(args.get("wxPay")), 5000));
        } finally {
            WxPayApi.errCode = -2;
        }
        // Resuming the top-up screen after the WeChat result leads on to the result screen, which
        // is then read for the amount.
        back(add);
        List<String> done = Screens.texts(Screens.next().getWindow().getDecorView());
        assertTrue(done.toString(), done.contains("充值结果") && done.contains("充值成功") && done.contains("￥500"));
        // Takes the newest recharge of this user, since the reduce keeps the last matching row.
        Row paid = server.table("recharges").stream().filter(r -> r.s("userId").equals(user.resultData.id)).reduce((a, b) -> b).get();
        assertEquals("1", paid.s("status"));
        assertEquals("0.00", server.user(user.resultData.loginName).s("balance"));
        secure("shop/getShopInfo");
        // The recharge is marked status "1" but the balance stays 0.00 until the server receives
        // the WeChat payment, which credits the full 500.00.
        server.paid("CZ" + paid.s("id"), "webchat");
        assertEquals("500.00", server.user(user.resultData.loginName).s("balance"));
        assertEquals("2", data(call("user/getUserInfo")).get("packerNum").getAsString());
    }

    @Test
    public void quickPayToTheShopWithTradePassword() {
        signIn("13930000022");
        // 300 in the balance and a trade password stored as a double MD5, set through the backend
        // rather than the screen.
        server.paid("CZ" + topUp("300", ""), "alipay");
        ok(call("user/setTradePwd", "tradePwd", md5("123456")));
        KjPayActivity pay = start(KjPayActivity.class).get();
        assertTrue(Screens.until(() -> "300.00元".equals(text(pay, R.id.tv_account_ye)), 5000));
        assertTrue(shows(pay, "恒通大众4S店"));
        ((EditText) pay.findViewById(R.id.et_money)).setText("88");
        click(pay.findViewById(R.id.bu_postion_pay));
        // Pressing pay shows the password overlay with the amount; entering six digits is enough
        // to submit, with no further click.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.fl_yz_pws).getVisibility());
        assertEquals("￥88", text(pay, R.id.tv_pay_money));
        ((EditText) pay.findViewById(R.id.et_pas)).setText("123456");
        assertTrue(Screens.until(pay::isFinishing, 5000));
        List<String> done = Screens.texts(Screens.next().getWindow().getDecorView());
        assertTrue(done.toString(), done.contains("支付结果") && done.contains("支付成功") && done.contains("￥88"));
        // Balance after the quick payment: 300 − 88 = 212.00.
        assertEquals("212.00", server.user(user.resultData.loginName).s("balance"));
        secure("userAccount/yzTradePwd");
    }

    @Test
    public void balanceAndWalletHistory() {
        signIn("13930000023");
        server.paid("CZ" + topUp("500", ""), "alipay");
        // 500 topped up, then 50 paid through userAccount/pay, giving a balance of 450.00.
        ok(call("userAccount/pay", "amount", "50"));
        YeDetalActivity balance = start(YeDetalActivity.class).get();
        assertTrue(Screens.until(() -> shows(balance, "450.00"), 5000));
        click(balance.findViewById(R.id.tv_ye_jl));
        Activity history = Screens.next();
        assertTrue(history instanceof AccountDetalActivity);
        assertTrue(Screens.until(() -> shows(history, "-50.00"), 5000));
        List<String> shown = Screens.texts(history.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("450.00") && shown.contains("快捷支付") && shown.contains("充值") && shown.contains("+500.00"));
        // The history must list the later −50.00 payment above the +500.00 top-up.
        assertTrue(shown.indexOf("-50.00") < shown.indexOf("+500.00"));
    }

    @Test
    public void setChangeAndResetTradePassword() {
        signIn("13930000024");
        SetTradePwdActivity set = start(SetTradePwdActivity.class).get();
        ((EditText) set.findViewById(R.id.et_one_pas)).setText("123456");
        ((EditText) set.findViewById(R.id.et_two_pas)).setText("123456");
        click(set.findViewById(R.id.bu_postion_));
        assertTrue(Screens.until(set::isFinishing, 5000));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Each of set, change and reset must leave the double-MD5 of the newest password in the
        // user's tradePwd.
        assertEquals(md5("123456"), server.user(user.resultData.loginName).s("tradePwd"));

        XgJyPasswordActivity change = start(XgJyPasswordActivity.class).get();
        ((EditText) change.findViewById(R.id.et_old_pas)).setText("123456");
        ((EditText) change.findViewById(R.id.et_news_pas)).setText("654321");
        ((EditText) change.findViewById(R.id.et_postion_pas)).setText("654321");
        click(change.findViewById(R.id.bu_postion_));
        assertTrue(Screens.until(change::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(md5("654321"), server.user(user.resultData.loginName).s("tradePwd"));

        // The reset screen is reached through the forgot-password link of a fresh change screen
        // and must show the signed-in login name.
        click(start(XgJyPasswordActivity.class).get().findViewById(R.id.tv_forgetPwd));
        Activity reset = Screens.next();
        assertEquals(user.resultData.loginName, text(reset, R.id.tv_number));
        click(reset.findViewById(R.id.tv_get_code));
        assertTrue(Screens.until(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((EditText) reset.findViewById(R.id.et_code)).setText(server.smsCode(user.resultData.loginName));
        ((EditText) reset.findViewById(R.id.et_one_pas)).setText("111222");
        ((EditText) reset.findViewById(R.id.et_two_pas)).setText("111222");
        click(reset.findViewById(R.id.bu_postion_));
        assertTrue(Screens.until(reset::isFinishing, 5000));
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(md5("111222"), server.user(user.resultData.loginName).s("tradePwd"));
        secure("user/setTradePwd");
        secure("user/upTradePwd");
        secure("user/resetTradePwd");
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void payScreensPriceAndCouponArithmetic() {
        signIn("13930100016");
        // Costs 100, 60 and 40 with an 8.5 discount: 100 × 0.85 + 60 + 40 = 185.00, a saving of
        // 15.00 against 200.
        Row order = order("100", "60", "40");
        server.update("orders", order.s("id"), "payDiscount", "8.5");
        putPayArgs(order);
        ActivityController<LinePayActivity> pay = start(LinePayActivity.class);
        assertEquals("8.5折", text(pay.get(), R.id.tv_zk));
        assertEquals("￥185.00", text(pay.get(), R.id.tv_sj_je));
        assertEquals("优惠￥15.00", text(pay.get(), R.id.tv_yh_money));

        // These entries imitate what the coupon and stored-item screens put back; back(pay) then
        // makes the pay screen read them on resume.
        args.put("isCard", "yes");
        // Two coupons, each written as id-amount-label-number and separated by spaces: 30 off the
        // hour cost and 20 off the material cost.
        args.put("values", "a-30-工时优惠券-1 b-20-材料优惠券-2 ");
        args.put("selectCK", "true");
        args.put("ids", "s");
        args.put("money", "30.0");
        args.put("strNames", "1-30.0-机油滤芯");
        back(pay);
        // Worked total: (100 − 30) × 0.85 + (60 − 20) + 40 − 30 stored = 109.50, a saving of 200 −
        // 109.50 = 90.50.
        assertEquals("￥109.50", text(pay.get(), R.id.tv_sj_je));
        assertEquals("优惠￥90.50", text(pay.get(), R.id.tv_yh_money));
        // Turning coupons off keeps the stored item: 185 − 30 = 155.00.
        args.put("isCard", "no");
        back(pay);
        assertEquals("￥155.00", text(pay.get(), R.id.tv_sj_je));
        args.put("isCard", "yes");
        // Coupons larger than the costs they apply to, plus 80 of stored items, bring the total
        // down to ￥0.00 instead of a negative amount.
        args.put("values", "a-130-工时优惠券-1 c-50-其他优惠券-3 ");
        args.put("money", "80.0");
        back(pay);
        assertEquals("￥0.00", text(pay.get(), R.id.tv_sj_je));

        // With nothing left to pay, the order is settled with no payment method chosen and the
        // result screen shows the balance-payment label; the order ends in state "5" with
        // payAmount 0.00.
        click(pay.get().findViewById(R.id.tv_pay_));
        assertTrue(Screens.until(() -> pay.get().isFinishing(), 5000));
        assertTrue(Screens.texts(Screens.next().getWindow().getDecorView()).contains("余额支付"));
        assertEquals("5", order.s("state"));
        assertEquals("0.00", order.s("payAmount"));
    }

    @Test
    public void storedItemQuantitiesStayWithinStockAndAreKept() {
        signIn("13930100017");
        // Buys three of item 1 so that three units are in stock for the quantity checks.
        JsonObject mall = data(call("mallOrder/add", "itemId", "1", "num", "3", "deliveryMode", "2"));
        server.paid("GM" + mall.get("id").getAsString(), "alipay");
        args.put("orderId", order("100", "0", "0").s("id"));
        SelectCkActivity pick = start(SelectCkActivity.class).get();
        GridView grid = pick.findViewById(R.id.gv_p);
        assertTrue(Screens.until(() -> grid.getChildCount() == 1, 5000));
        View cell = grid.getChildAt(0);
        EditText amount = cell.findViewById(R.id.etAmount);
        // An emptied quantity field goes back to 1 after either button, and 9 is cut to the stock
        // of 3.
        amount.setText("");
        click(cell.findViewById(R.id.btnDecrease));
        assertEquals("1", amount.getText().toString());
        amount.setText("");
        click(cell.findViewById(R.id.btnIncrease));
        assertEquals("1", amount.getText().toString());
        amount.setText("9");
        assertEquals("3", amount.getText().toString());
        click(cell.findViewById(R.id.fl_content));

        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        // After notifyDataSetChanged the cell is rebuilt as a new view, which must still show the
        // chosen quantity of 3.
        assertTrue(Screens.until(() -> grid.getChildAt(0) != cell, 5000));
        View again = grid.getChildAt(0);
        assertEquals("3", text(again, R.id.etAmount));
        ((EditText) again.findViewById(R.id.etAmount)).setText("2");
        click(pick.findViewById(R.id.tv_postion));
        // Confirming with quantity 2 hands back 2 × 79.00 = 158.0 as money, the names as
        // quantity-price-name, and two comma-separated ids.
        assertEquals("158.0|2-79.00-机油滤芯", args.get("money") + "|" + args.get("strNames"));
        assertEquals(2, args.get("ids").split(",").length);
    }

    @Test
    public void tradePasswordAndBalanceChecks() {
        signIn("13930100022");
        server.paid("CZ" + topUp("50", ""), "alipay");
        SetTradePwdActivity set = start(SetTradePwdActivity.class).get();
        // Each row is first password, second password and the expected toast; none of them may
        // store a password, which the check after the loop confirms.
        String[][] wrong = {{"", "", "交易密码不能为空"}, {"12345", "12345", "请输入合法的交易密码"}, {"123456", "123465", "两次密码不一致"}};
        for (String[] w : wrong) {
            ((EditText) set.findViewById(R.id.et_one_pas)).setText(w[0]);
            ((EditText) set.findViewById(R.id.et_two_pas)).setText(w[1]);
            click(set.findViewById(R.id.bu_postion_));
            assertEquals(w[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("", server.user(user.resultData.loginName).s("tradePwd"));
        ok(call("user/setTradePwd", "tradePwd", md5("123456")));

        KjPayActivity pay = start(KjPayActivity.class).get();
        ((EditText) pay.findViewById(R.id.et_money)).setText("20");
        click(pay.findViewById(R.id.bu_postion_pay));
        ((EditText) pay.findViewById(R.id.et_pas)).setText("654321");
        // A wrong trade password opens an alert dialog rather than a toast.
        assertTrue(Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertTrue(Screens.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("交易密码错误，请重新输入"));
        ((EditText) pay.findViewById(R.id.et_money)).setText("80");
        click(pay.findViewById(R.id.bu_postion_pay));
        ((EditText) pay.findViewById(R.id.et_pas)).setText("123456");
        // 80 is more than the balance of 50, so the right password still ends in an
        // insufficient-balance toast, the screen stays open and the balance is unchanged.
        assertTrue(Screens.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(pay.isFinishing());
        assertEquals("50.00", server.user(user.resultData.loginName).s("balance"));

        // A 60 order paid from a balance of 50 must be refused on the pay screen itself; the wait
        // for the stored-item count lets loading finish first.
        putPayArgs(order("60", "0", "0"));
        LinePayActivity line = start(LinePayActivity.class).get();
        assertTrue(Screens.until(() -> shows(line, "0件可用"), 5000));
        click(line.findViewById(R.id.ll_select_pay));
        click(popup().findViewById(R.id.ll_account_pay));
        click(line.findViewById(R.id.tv_pay_));
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertFalse(line.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private void signIn(String mobile) {
        // Stores the signed-in user, whose login name, id, saId and signature string the other
        // helpers read.
        user = Screens.signIn(mobile, "password1", "1001");
    }

    /** A call to the backend replacement as the signed-in user. */
    private String call(String path, String... kv) {
        // Appends the asign pair after the caller's key-value pairs, so every call is signed as
        // the signed-in user; signIn must run first.
        String[] all = java.util.Arrays.copyOf(kv, kv.length + 2);
        all[kv.length] = "asign";
        all[kv.length + 1] = user.resultData.getAuthAsignStr();
        return Screens.post(path, all);
    }

    private static JsonObject ok(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        // The whole JSON is the assertion message, so a failing call shows the server's answer.
        assertEquals(o.toString(), "0", o.get("errCode").getAsString());
        return o;
    }

    private static JsonObject data(String json) {
        return ok(json).getAsJsonObject("resultData");
    }

    /** A top-up applied for, not yet paid; its id. */
    private String topUp(String amount, String offer) {
        // Applies through rechargeRecord/apply with the Alipay platform; an empty offer means no
        // coupon offer.
        return data(call("rechargeRecord/apply", "amount", amount, "platform", "支付宝", "couponsId", offer, "referee", "")).get("id").getAsString();
    }

    /** A booked order settled by items, waiting for payment. */
    private Row order(String hour, String material, String other) {
        // Books the order for this user, then settles it with the three costs; the returned row is
        // the server's own row, so later reads see state changes.
        Row o = server.book(user.resultData.loginName, "serviceTypeId", "1", "appointmentTime", "2030-01-02 09:00");
        return server.settle(o.s("id"), hour, material, other);
    }

    /** A booked order settled at a fixed amount, with the keys V1BespokeDetalActivity puts for V1LinePayActivity. */
    private Row fixed(String amount) {
        // Puts only orderId, payAmount and createTime, the inputs the V1 pay screen reads.
        Row o = server.settle(server.book(user.resultData.loginName, "serviceTypeId", "1", "appointmentTime", "2030-01-02 09:00").s("id"), amount);
        args.put("orderId", o.s("id"));
        args.put("payAmount", o.s("payAmount"));
        args.put("createTime", o.s("createTime"));
        return o;
    }

    /** A paid order of this user, rated with the score and text. */
    private void rated(String score, String content, String isAnonymity) {
        // Relies on order() adding its row to the end of the orders table, so the last row is the
        // order just finished.
        server.setOrderState(order("80", "0", "0").s("id"), "5");
        List<Row> orders = server.table("orders");
        ok(call("order/orderComment", "id", orders.get(orders.size() - 1).s("id"), "ratingScore", score, "ratingContent", content,
                "questionAnswer", "", "isAnonymity", isAnonymity));
    }

    private Row find(String table, String id) {
        // Fails with NoSuchElementException if no row has that id.
        return server.table(table).stream().filter(r -> r.s("id").equals(id)).findFirst().get();
    }

    private long count(Row sa, String score) {
        // Counts orders of that advisor that are rated (state "6") with exactly that score.
        return server.table("orders").stream().filter(o -> o.s("saId").equals(sa.s("id")) && o.s("state").equals("6") && o.s("ratingScore").equals(score)).count();
    }

    /** The keys V1BespokeDetalActivity puts for LinePayActivity. */
    private void putPayArgs(Row o) {
        // Copies these fields of the order row into the argument map under the same names; name,
        // pic and orderId come from differently named fields.
        for (String k : new String[]{"shopName", "payDiscount", "serviceTypeName", "amount", "hourCost", "materialCost", "otherCost", "createTime"}) {
            args.put(k, o.s(k));
        }
        args.put("name", o.s("saName"));
        args.put("pic", o.s("consultantAvatar"));
        args.put("orderId", o.s("id"));
    }

    private static String md5(String s) {
        // The MD5 is applied twice, matching how the trade password is expected to be stored.
        return Md5.GetMD5Code(Md5.GetMD5Code(s));
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // setup() takes the activity through create, start and resume; the settle gives its first
        // loads time to run.
        ActivityController<T> c = Robolectric.buildActivity(screen).setup();
        Screens.settle(300);
        return c;
    }

    /** Back on the screen after the one it started has finished. */
    private static void back(ActivityController<?> c) {
        // Pause, stop, restart and resume replay a return from another screen, so the activity
        // reads any arguments that screen left in the map.
        c.pause().stop().restart().resume();
        Screens.settle(100);
    }

    private static void click(View v) {
        // performClick returns false when the view has no click listener, so a view that ignores
        // the tap fails the test here.
        assertTrue(v.performClick());
        Screens.settle(100);
    }


    private static boolean shows(Activity a, String text) {
        return Screens.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The child of the list that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Returns the first child whose texts include the given text; the error lists every text
        // in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    /** The window opened last (a PopupWindow). */
    private static View popup() {
        // Relies on the popup being the newest window added through WindowManagerGlobal.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }
}
