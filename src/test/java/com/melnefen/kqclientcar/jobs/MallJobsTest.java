/*
 * Robolectric tests that drive the mall and rewards screens against an in-process fake backend:
 * coupons, daily sign-in, points history, newbie tasks, browsing, buying and redeeming items,
 * stored items and delivery addresses. Each test signs in a fresh phone number, seeds or edits
 * backend tables directly, opens screens through Screens, and checks both the visible texts and
 * the rows the backend wrote. The shared server field and the static Base.arguments map carry
 * state between test and screen, so arguments go in before a screen opens. Tests that change
 * shared catalogue rows put them back in finally blocks.
 */
package com.melnefen.kqclientcar.jobs;

import static com.melnefen.kqclientcar.Screens.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.Screens;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.bean.MallOrderBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.AddAccountActivity;
import com.melnefen.kqclientcar.ui.activity.AddAddressActivity;
import com.melnefen.kqclientcar.ui.activity.CKActivity;
import com.melnefen.kqclientcar.ui.activity.IntegralGetActivity;
import com.melnefen.kqclientcar.ui.activity.IntegralMxActivty;
import com.melnefen.kqclientcar.ui.activity.MyAddressActivity;
import com.melnefen.kqclientcar.ui.activity.OrderDetalActivity;
import com.melnefen.kqclientcar.ui.activity.OrderListActivity;
import com.melnefen.kqclientcar.ui.activity.OrderPostionActivity;
import com.melnefen.kqclientcar.ui.activity.ShopCenterActivity;
import com.melnefen.kqclientcar.ui.activity.ShopDetalActivity;
import com.melnefen.kqclientcar.ui.activity.SignActivity;
import com.melnefen.kqclientcar.ui.activity.V2CardDiscountActivity;
import com.melnefen.kqclientcar.ui.activity.XsRwActivity;
import com.melnefen.kqclientcar.view.SignCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kqserver.KqServer;
import kqserver.KqServer.Row;

/** Coupons, sign-in, points, newbie tasks, the mall, its orders and stored items, addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MallJobsTest {
    /**
     * One backend shared by every test here; tests read it and also change its tables in place, so
     * any catalogue edit must be undone.
     */
    private final KqServer s = Screens.server();

    @Before
    public void clearArguments() {
        // Base.arguments is static and is read by the screens when they open; clearing it stops an
        // "id" or "type" left by one test from steering the next test's screen.
        Base.arguments.clear();
    }

    @Test
    public void myCoupons() {
        // Three coupons cover the three states: status 1 with a future expiry, status 2, and
        // status 1 but already expired.
        LoginBean me = Screens.signIn("13944250025", "abc123", "1001");
        coupon(me, "工时优惠券", "30", "1", "2099-01-01 00:00:00");
        coupon(me, "材料优惠券", "20", "2", "2099-01-01 00:00:00");
        coupon(me, "材料优惠券", "20", "1", "2020-01-01 00:00:00");
        Activity a = Screens.open(V2CardDiscountActivity.class);
        // The exchange code awaited is that of the first coupon row found for this user.
        List<String> t = see(a.findViewById(R.id.xlv), "￥30", "工时优惠券", "未使用", "已使用", "已过期",
                "兑换码 " + where("coupons", "userId", me.resultData.id).get(0).s("code"));
        // Every coupon row for the user must show exactly one exchange-code line, so none is
        // hidden or repeated.
        assertEquals(count("coupons", "userId", me.resultData.id), t.stream().filter(x -> x.startsWith("兑换码")).count());
    }

    @Test
    public void dailySignIn() throws Exception {
        LoginBean me = Screens.signIn("13944250026", "abc123", "1001");
        SignActivity a = Screens.open(SignActivity.class);
        TextView sign = a.findViewById(R.id.bu_sign);
        see(a.getWindow().getDecorView(), "当前积分:0", "签到可获取5积分", "立即签到");
        // Today's date must not be marked on the calendar before signing in.
        assertFalse(marked(a));
        sign.performClick();
        // The button turning disabled is the sign that the sign-in request has come back.
        assertTrue(Screens.until(() -> !sign.isEnabled(), 5000));
        assertEquals("已签到", sign.getText().toString());
        assertEquals("当前积分:5", text(a, R.id.tv_current_intal));
        assertTrue(marked(a));
        // Points go from 0 to 5 on the backend as well as on screen.
        assertEquals("5", s.user("13944250026").s("integral"));
        assertEquals(1, count("signs", "userId", me.resultData.id));
        // A fresh screen must get the signed state from the backend, not from the first screen.
        SignActivity again = Screens.open(SignActivity.class);
        see(again.findViewById(R.id.bu_sign), "已签到");
        assertFalse(again.findViewById(R.id.bu_sign).isEnabled());
        assertTrue(marked(again));
    }

    @Test
    public void pointsHistoryAndHowToEarn() {
        LoginBean me = Screens.signIn("13944250027", "abc123", "1001");
        // Signing in adds 5 points; the update below then sets the total to 305.
        Screens.post("user/sign", "asign", me.resultData.getAuthAsignStr());
        s.update("users", me.resultData.id, "integral", "305");
        // Item 2 costs 200 points, so the user is left with 305 - 200 = 105, the figure awaited
        // next.
        Screens.post("mallOrder/add", "itemId", "2", "num", "1", "deliveryMode", "2", "asign", me.resultData.getAuthAsignStr());
        Activity a = Screens.open(IntegralMxActivty.class);
        see(a.findViewById(R.id.tv_i_num), "105");
        List<String> t = see(a.findViewById(R.id.lv_integral), "积分兑换", "-200", "每日签到", "+5");
        // The redemption, done after the sign-in, must be listed above it, and each amount must
        // come after its own label.
        assertTrue(t.toString(), t.indexOf("-200") > t.indexOf("积分兑换") && t.indexOf("每日签到") > t.indexOf("-200")
                && t.indexOf("+5") > t.indexOf("每日签到"));
        tap(a.findViewById(R.id.tv_get_intal));
        Activity get = Screens.next();
        assertTrue(get instanceof IntegralGetActivity);
        assertEquals("积分赚取", text(get, R.id.tv_title));
        tap(get.findViewById(R.id.ll_sign));
        assertTrue(Screens.next() instanceof SignActivity);
    }

    @Test
    public void newbieTasksAndRewards() {
        LoginBean me = Screens.signIn("13944250028", "abc123", "1001");
        // Setting a real name fills in the profile task, and the booking fills in the
        // first-appointment task; the wallet task stays undone and so shows "前往".
        s.update("users", me.resultData.id, "realName", "张三");
        s.book("13944250028", "serviceTypeId", "1", "appointmentTime", "2030-01-02 09:00");
        Activity a = Screens.open(XsRwActivity.class);
        see(a.getWindow().getDecorView(), "完善资料,可获取50积分", "首次预约成功,可获取30元抵用券", "钱包充值,可获取100积分");
        assertEquals("领取", text(a, R.id.tv_type1));
        assertEquals("领取", text(a, R.id.tv_type2));
        assertEquals("前往", text(a, R.id.tv_type3));
        // Claiming the profile task pays 50 points and shows the overlay with its message.
        a.findViewById(R.id.tv_type1).performClick();
        assertTrue(Screens.until(() -> "完成".equals(text(a, R.id.tv_type1)), 5000));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_qpj).getVisibility());
        assertEquals("亲爱的用户，您已经完成新手任务恭喜您获取了50积分", text(a, R.id.tv_ok_info));
        assertEquals("50", s.user("13944250028").s("integral"));
        // The overlay's button is tapped before the next task is claimed.
        tap(a.findViewById(R.id.bu_postion));
        a.findViewById(R.id.tv_type2).performClick();
        assertTrue(Screens.until(() -> "完成".equals(text(a, R.id.tv_type2)), 5000));
        assertEquals("亲爱的用户，您已经完成新手任务恭喜您获取了30元抵用券", text(a, R.id.tv_ok_info));
        // The appointment task gives one coupon tied to red packet 1, and each claim leaves one
        // receipt row.
        assertEquals(1, count("coupons", "userId", me.resultData.id, "sysRedPackerId", "1"));
        assertEquals(2, count("taskReceipts", "userId", me.resultData.id));
        a.findViewById(R.id.tv_type3).performClick();
        // The wallet task does not claim anything; it only starts the add-account screen.
        assertEquals(AddAccountActivity.class.getName(), started());

        // a voucher task listed without its red packet is still claimed
        Screens.signIn("13944250035", "abc123", "1001");
        s.book("13944250035", "serviceTypeId", "1", "appointmentTime", "2030-01-02 10:00");
        // Row index 1 is the voucher task; its packet id is zeroed only while the screen loads,
        // and the finally block puts it back even if opening fails.
        Row task = s.table("newbieTasks").get(1);
        Activity b;
        task.put("sysPackerId", "0");
        try {
            b = Screens.open(XsRwActivity.class);
        } finally {
            task.put("sysPackerId", "1");
        }
        // The row is already restored when this is clicked, so the message without an amount comes
        // from the data the screen loaded.
        b.findViewById(R.id.tv_type2).performClick();
        assertTrue(Screens.until(() -> "完成".equals(text(b, R.id.tv_type2)), 5000));
        assertEquals("亲爱的用户，您已经完成新手任务恭喜您获取了抵用券", text(b, R.id.tv_ok_info));
    }

    @Test
    public void mallBrowseAndProductDetail() {
        Screens.signIn("13944250029", "abc123", "1001");
        Activity a = Screens.open(ShopCenterActivity.class);
        AdapterView<?> grid = a.findViewById(R.id.gv_p);
        // The top slots show the cash item 机油滤芯 at 59.00 元 and the points item 车载香薰 at 200 积分.
        see(a.findViewById(R.id.ll_sp1), "机油滤芯");
        see(grid, "保养套餐（3次）");
        assertEquals("59.00", text(a, R.id.tv_sp_now_pirce1));
        assertEquals("元", text(a, R.id.tv_sp_pirce1));
        assertEquals("车载香薰", text(a, R.id.tv_sp_name2));
        assertEquals("200", text(a, R.id.tv_sp_now_pirce2));
        assertEquals("积分", text(a, R.id.tv_sp_pirce2));
        // Before any tab is chosen, the grid lists every catalogue item.
        assertEquals(s.table("mallItems").size(), grid.getAdapter().getCount());
        int blue = a.getResources().getColor(R.color.title_state_clolor);
        // Holding the server's monitor keeps both tab requests pending; while they wait, the grid
        // must still agree with its adapter.
        synchronized (s) { // the backend answers neither tab before both are tapped
            tap(a.findViewById(R.id.tv_intal_p_top));
            assertEquals(grid.getAdapter().getCount(), grid.getCount());
            tap(a.findViewById(R.id.tv_pay_p_top));
        }
        // Both answers then arrive together, and the one for the last tab tapped (cash, 3 items)
        // must be the one left shown.
        assertTrue(Screens.until(() -> grid.getAdapter().getCount() == 3, 5000));
        Screens.settle(200);
        assertEquals(3, grid.getAdapter().getCount());
        // Both underlines of the chosen tab turn the title blue, and the first tab's line is
        // cleared to colour 0.
        assertEquals(blue, ((ColorDrawable) a.findViewById(R.id.v_line_3).getBackground()).getColor());
        assertEquals(blue, ((ColorDrawable) a.findViewById(R.id.v_line_3_top).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) a.findViewById(R.id.v_line_1).getBackground()).getColor());
        // The points tab leaves only the one points item.
        tap(a.findViewById(R.id.tv_intal_p));
        assertTrue(Screens.until(() -> grid.getAdapter().getCount() == 1, 5000));
        see(grid, "车载香薰", "￥68.00", "200");
        grid.performItemClick(null, 0, 0);
        Activity d = Screens.next();
        assertTrue(d instanceof ShopDetalActivity);
        see(d.findViewById(R.id.tv_name), "车载香薰");
        assertEquals("200", text(d, R.id.tv_price1));
        assertEquals("￥68.00", text(d, R.id.tv_price2));
        assertEquals("立即兑换", text(d, R.id.bu_pay));
        assertEquals("可用积分:  0", text(d, R.id.tv_ky_int));
        // The detail page loads the item's HTML details from catalogue row index 1 (item 2) into
        // the WebView.
        assertEquals(s.table("mallItems").get(1).s("details"), shadowOf((WebView) d.findViewById(R.id.wv_view)).getLastLoadDataWithBaseURL().data);
        // The top slot still works from the mall screen; a cash item shows a yuan price and "立即购买"
        // instead of "立即兑换".
        tap(a.findViewById(R.id.ll_sp1));
        Activity d1 = Screens.next();
        see(d1.findViewById(R.id.tv_price1), "￥59.00");
        assertEquals("立即购买", text(d1, R.id.bu_pay));
    }

    @Test
    public void buyMallItemOrdersAndStoredItems() {
        LoginBean me = Screens.signIn("13944250030", "abc123", "1001");
        String asign = me.resultData.getAuthAsignStr(), uid = me.resultData.id;
        // Worked balance: 300.00 pays 59 for the stored item, giving 241.0, then 2 × 99 = 198,
        // leaving 43.00.
        s.update("users", uid, "balance", "300.00");
        // Delivery mode 2 keeps the item stored; the order id is read from the JSON reply.
        String stored = HttpManager.gson.fromJson(Screens.post("mallOrder/add", "itemId", "1", "num", "1", "deliveryMode", "2", "asign", asign), MallOrderBean.class).resultData.id;
        Screens.post("mallOrder/balancePay", "id", stored, "asign", asign);
        Activity o = orderScreen("3").get();
        assertEquals("实付：￥99.00", text(o, R.id.tv_sj_fk));
        // Child 2 of the quantity control is the plus button, taking 1 to 2 and the total from
        // 99.00 to 198.00.
        tap(((ViewGroup) o.findViewById(R.id.amount_view)).getChildAt(2));
        assertEquals("实付：￥198.00", text(o, R.id.tv_sj_fk));
        tap(o.findViewById(R.id.tv_js));
        see(o.findViewById(R.id.tv_banlce), "￥241.0");
        // The balance payment is chosen before paying; the screen finishing means payment went
        // through.
        tap(o.findViewById(R.id.ll_account_pay));
        tap(o.findViewById(R.id.bu_zf_pay));
        assertTrue(Screens.until(o::isFinishing, 5000));
        Activity d = Screens.next();
        assertTrue(d instanceof OrderDetalActivity);
        Row order = where("mallOrders", "userId", uid, "itemId", "3").get(0);
        List<Row> cards = where("virtualItems", "mallOrderId", order.s("id"));
        // Buying two cards makes two virtual-item rows, numbered 1 and 2, whose number and
        // password are shown.
        see(d.getWindow().getDecorView(), "支付成功", "洗车卡（5次）", "×2", "￥198.00", "账号余额",
                "洗车卡（5次）1", "洗车卡（5次）2", "充值卡号:" + cards.get(0).s("no"), "充值密码:" + cards.get(1).s("code"));
        assertEquals("43.00", s.user("13944250030").s("balance"));
        // Status 2 is paid, and the quantity and payment type are kept as bought.
        assertEquals("2|2|balance", order.s("status") + "|" + order.s("num") + "|" + order.s("payType"));
        Activity list = Screens.open(OrderListActivity.class);
        see(list.findViewById(R.id.shlv), "已付款", "×2", "￥198.00", "已存储", "机油滤芯", "￥59.00");
        ((OrderListActivity) list).onRefresh();
        AdapterView<?> orders = list.findViewById(R.id.shlv);
        assertEquals(orders.getAdapter().getCount(), orders.getCount());
        Screens.settle(200);
        ((ViewGroup) list.findViewById(R.id.shlv)).getChildAt(1).performClick();
        Activity detail = Screens.next();
        see(detail.getWindow().getDecorView(), "已存储", "机油滤芯", "×1");
        Activity ck = Screens.open(CKActivity.class);
        AdapterView<?> p = ck.findViewById(R.id.ll_p);
        see(p, "机油滤芯", "×1件");
        p.performItemClick(null, 0, 0);
        // Choosing the stored item shows the code from its stores row and the deduction amount.
        see(ck.findViewById(R.id.ll_code), "兑换码:" + where("stores", "mallOrderId", stored).get(0).s("code"), "抵扣金额:79.00");
    }

    @Test
    public void deliveryAddresses() {
        LoginBean me = Screens.signIn("13944250031", "abc123", "1001");
        Activity list = Screens.open(MyAddressActivity.class);
        tap(list.findViewById(R.id.bu_add_address));
        Activity add = Screens.next();
        assertEquals("新增地址", text(add, R.id.tv_title));
        type(add, R.id.et_address_name, "李四");
        type(add, R.id.et_address_number, "13800000000");
        type(add, R.id.et_address, "文三路100号");
        pickRegion(add);
        assertEquals("浙江杭州西湖区", text(add, R.id.tv_desc_address));
        // The first address saved through the form becomes the default (isDefault 1).
        tap(add.findViewById(R.id.bu_add_));
        assertTrue(Screens.until(add::isFinishing, 5000));
        Row first = where("addresses", "userId", me.resultData.id).get(0);
        assertEquals("李四|13800000000|浙江杭州西湖区|文三路100号|1", first.s("name") + "|" + first.s("phone") + "|" + first.s("location") + "|"
                + first.s("address") + "|" + first.s("isDefault"));
        // The second address is added straight through the API, so only the list screen is tested
        // with it.
        Screens.post("mallAddress/add", "name", "王五", "phone", "13900000000", "location", "北京北京海淀区", "address", "中关村1号",
                "asign", me.resultData.getAuthAsignStr());
        list = Screens.open(MyAddressActivity.class);
        ViewGroup rows = list.findViewById(R.id.lv_address);
        see(rows, "李四", "王五");
        // The default address is listed first; the others offer "设为默认".
        assertEquals("默认地址", text(rows.getChildAt(0), R.id.tv_is_default));
        assertEquals("王五", text(rows.getChildAt(1), R.id.tv_name));
        assertEquals("设为默认", text(rows.getChildAt(1), R.id.tv_is_default));
        rows.getChildAt(1).findViewById(R.id.tv_is_default).performClick();
        assertTrue(Screens.until(() -> "王五".equals(text(rows.getChildAt(0), R.id.tv_name)), 5000));
        // The Row fetched earlier is read again, so this relies on the backend changing rows in
        // place; 2 marks a non-default address.
        assertEquals("2", first.s("isDefault"));
        // After the swap, row 1 is 李四 again; editing it keeps the region and changes only the
        // street.
        tap(rows.getChildAt(1).findViewById(R.id.tv_edit));
        Activity edit = Screens.next();
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("浙江杭州西湖区", text(edit, R.id.tv_desc_address));
        type(edit, R.id.et_address, "文三路200号");
        tap(edit.findViewById(R.id.bu_add_));
        assertTrue(Screens.until(edit::isFinishing, 5000));
        assertEquals("文三路200号", first.s("address"));
        // The same list view is reused, so its child count drops once the deletion is reflected.
        rows.getChildAt(1).findViewById(R.id.tv_delte).performClick();
        assertTrue(Screens.until(() -> rows.getChildCount() == 1, 5000));
        assertEquals(1, count("addresses", "userId", me.resultData.id));
    }

    @Test
    public void mallOrderQuantityTimesPriceAndBalanceRefused() {
        LoginBean me = Screens.signIn("13944250032", "abc123", "1001");
        // Item 1 costs 59, so two plus taps give 3 × 59 = 177.00.
        Activity o = orderScreen("1").get();
        View plus = ((ViewGroup) o.findViewById(R.id.amount_view)).getChildAt(2);
        tap(plus);
        tap(plus);
        assertEquals("实付：￥177.00", text(o, R.id.tv_sj_fk));
        assertEquals("￥177.00", text(o, R.id.tv_intal_num));
        tap(o.findViewById(R.id.tv_js));
        // Paying before choosing a method is refused with a toast only.
        tap(o.findViewById(R.id.bu_zf_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(o.findViewById(R.id.ll_account_pay));
        View pay = o.findViewById(R.id.bu_zf_pay);
        pay.performClick();
        // The pay button is disabled while the request runs and enabled again once the refusal
        // arrives.
        assertFalse(pay.isEnabled());
        assertTrue(Screens.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(pay.isEnabled());
        assertFalse(o.isFinishing());
        List<Row> orders = where("mallOrders", "userId", me.resultData.id);
        // The refused order is still created unpaid (status 1), with its quantity and amount kept.
        assertEquals("1|3|177.00", orders.get(0).s("status") + "|" + orders.get(0).s("num") + "|" + orders.get(0).s("payAmount"));
        assertEquals("0.00", s.user("13944250032").s("balance"));

        // 33.30 × 3 is not exactly 99.90 in double arithmetic, so this checks the total is rounded
        // to two places.
        s.update("mallItems", "3", "price", "33.30");
        try {
            Activity odd = orderScreen("3").get();
            tap(((ViewGroup) odd.findViewById(R.id.amount_view)).getChildAt(2));
            tap(((ViewGroup) odd.findViewById(R.id.amount_view)).getChildAt(2));
            assertEquals("实付：￥99.90", text(odd, R.id.tv_sj_fk));
            tap(odd.findViewById(R.id.tv_js));
            tap(odd.findViewById(R.id.ll_wx_pay));
            tap(odd.findViewById(R.id.bu_zf_pay));
            // WeChat payment is expected to end with the cancelled toast.
            assertTrue(Screens.until(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        } finally {
            s.update("mallItems", "3", "price", "99.00");
        }
    }

    @Test
    public void pointsRedemptionNeedsAddressAndEnoughPoints() {
        LoginBean me = Screens.signIn("13944250033", "abc123", "1001");
        String uid = me.resultData.id;
        s.update("users", uid, "integral", "150");
        // The signed-in bean keeps its own copy of the points, so it is changed along with the
        // backend.
        me.resultData.integral = "150";
        Activity o = orderScreen("2").get();
        assertEquals("200积分", text(o, R.id.tv_intal_num));
        // With stock at 0 the redeem button must be disabled; stock goes back to 50 afterwards.
        s.update("mallItems", "2", "num", "0");
        try {
            assertFalse(orderScreen("2").get().findViewById(R.id.bu_dh).isEnabled());
        } finally {
            s.update("mallItems", "2", "num", "50");
        }
        redeem(o);
        // Redeeming with no address is refused before any points check.
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        Screens.post("mallAddress/add", "name", "赵六", "phone", "13700000000", "location", "北京北京朝阳区", "address", "望京2号", "asign", me.resultData.getAuthAsignStr());
        Screens.post("mallAddress/add", "name", "钱七", "phone", "13600000000", "location", "北京北京东城区", "address", "王府井3号", "asign", me.resultData.getAuthAsignStr());
        // The controller is kept so the order screen can be taken through stop and restart after
        // the picker closes.
        ActivityController<?> back = orderScreen("2");
        Activity o2 = back.get();
        // The first address added is shown by default.
        see(o2.findViewById(R.id.tv_name), "赵六");
        tap(o2.findViewById(R.id.ll_address));
        Activity pick = Screens.next();
        ListView addresses = pick.findViewById(R.id.lv_address);
        see(addresses, "钱七");
        // Picking 钱七 at position 1 closes the picker at once.
        addresses.performItemClick(addresses.getChildAt(1), 1, 1);
        assertTrue(pick.isFinishing());
        // Going through pause, stop, restart and resume makes the order screen show the picked
        // address.
        back.pause().stop().restart().resume();
        Screens.settle(300);
        assertEquals("钱七|13600000000|北京北京东城区王府井3号", text(o2, R.id.tv_name) + "|" + text(o2, R.id.tv_number) + "|" + text(o2, R.id.tv_address));
        redeem(o2);
        // 150 points is less than 200, so the backend refuses; no order is made and the points
        // stay the same.
        assertTrue(Screens.until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, count("mallOrders", "userId", uid));
        assertEquals("150", s.user("13944250033").s("integral"));
        ViewGroup amount = o2.findViewById(R.id.amount_view);
        // Clearing toasts makes sure the one checked next comes from the plus tap.
        ShadowToast.reset();
        tap(amount.getChildAt(2));
        assertEquals("400积分", text(o2, R.id.tv_intal_num));
        // At 400 points the screen refuses on its own, without a request.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(o2.findViewById(R.id.bu_dh).isEnabled());
        s.update("users", uid, "integral", "450");
        me.resultData.integral = "450";
        // Minus then plus (2→1→2) makes the screen check the new 450 points again.
        tap(amount.getChildAt(0));
        tap(amount.getChildAt(2));
        assertTrue(o2.findViewById(R.id.bu_dh).isEnabled());
        redeem(o2);
        assertTrue(Screens.until(o2::isFinishing, 5000));
        see(Screens.next().getWindow().getDecorView(), "支付成功", "400积分", "积分兑换", "钱七", "×2");
        // 450 - 400 = 50 points are left, and the order keeps the chosen address name.
        assertEquals("50", s.user("13944250033").s("integral"));
        Row order = where("mallOrders", "userId", uid).get(0);
        assertEquals("400|2|钱七", order.s("integral") + "|" + order.s("num") + "|" + order.s("name"));
    }

    @Test
    public void addressFormRefusesMissingFields() {
        LoginBean me = Screens.signIn("13944250034", "abc123", "1001");
        // Type "1" is set before the form opens.
        Base.arguments.put("type", "1");
        Activity a = Screens.open(AddAddressActivity.class);
        View save = a.findViewById(R.id.bu_add_);
        tap(save);
        // The fields are checked in a fixed order: recipient, phone, region, detailed address;
        // each tap reports only the first one missing.
        assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_address_name, "李四");
        tap(save);
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_address_number, "13800000000");
        tap(save);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        pickRegion(a);
        tap(save);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        Screens.settle(200);
        // A refused save must neither close the form nor write a row.
        assertFalse(a.isFinishing());
        assertEquals(0, count("addresses", "userId", me.resultData.id));
    }

    // ------------------------------------------------------------------ helpers

    private static void redeem(Activity o) {
        // Confirms the dialog that the redeem button opens, then runs the posted main-thread work.
        tap(o.findViewById(R.id.bu_dh));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickRegion(Activity a) {
        // Opens the region popup and taps child 2 of its first row; the tests expect this choice
        // to give 浙江杭州西湖区.
        tap(a.findViewById(R.id.ll_select_xb));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(((ViewGroup) ((ViewGroup) pop.getContentView()).getChildAt(0)).getChildAt(2));
    }

    private ActivityController<?> orderScreen(String itemId) {
        // The item id also serves as a 1-based index into the catalogue rows for the name check.
        Base.arguments.put("id", itemId);
        Activity d = Screens.open(ShopDetalActivity.class);
        see(d.findViewById(R.id.tv_name), s.table("mallItems").get(Integer.parseInt(itemId) - 1).s("name"));
        tap(d.findViewById(R.id.bu_pay));
        // Returns the controller of the started order screen, so callers can drive its lifecycle.
        ActivityController<?> o = Screens.started();
        assertTrue(o.get() instanceof OrderPostionActivity);
        return o;
    }

    private void coupon(LoginBean me, String name, String amount, String status, String expires) {
        // The id and code come from the current table size, so each insertion gets a new id and a
        // code above 10000000.
        Row c = new Row().set("id", "c" + s.table("coupons").size() + me.resultData.id, "userId", me.resultData.id, "name", name, "amount", amount,
                "color", "", "code", "" + (10000000 + s.table("coupons").size()), "status", status, "createTime", "2019-06-01 10:00:00", "expiresDay", expires);
        s.table("coupons").add(c);
    }

    /** Waits until the view shows all the texts; the texts it shows. */
    private static List<String> see(View root, String... texts) {
        // The result of the wait is ignored; the assertion after it fails with the texts actually
        // shown.
        Screens.until(() -> Screens.texts(root).containsAll(asList(texts)), 5000);
        List<String> t = Screens.texts(root);
        assertTrue(t.toString(), t.containsAll(asList(texts)));
        return t;
    }

    /**
     * kv holds key-value pairs; a row is kept only if every pair matches, empty kv keeps every
     * row, and an odd count reads past the end and throws.
     */
    private List<Row> where(String table, String... kv) {
        List<Row> out = new java.util.ArrayList<>();
        next:
        for (Row r : s.table(table)) {
            // The labelled continue drops the row at its first mismatch.
            for (int i = 0; i < kv.length; i += 2) if (!r.s(kv[i]).equals(kv[i + 1])) continue next;
            out.add(r);
        }
        return out;
    }

    private int count(String table, String... kv) {
        return where(table, kv).size();
    }



    private static void tap(View v) {
        // Idling the main looper runs the work the click posted before the caller checks anything.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        EditText e = a.findViewById(id);
        // The field is made the activity's current focus before its text changes.
        e.requestFocus();
        shadowOf(a).setCurrentFocus(e);
        e.setText(s);
    }

    private static String started() {
        // Takes the next started intent off the queue and returns its target class name.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean marked(Activity a) throws Exception {
        // Reads SignCalendar's private marks map by reflection and checks for today's date key in
        // yyyy-MM-dd form.
        Field f = SignCalendar.class.getDeclaredField("marks");
        f.setAccessible(true);
        return ((Map<?, ?>) f.get(a.findViewById(R.id.popupwindow_calendar))).containsKey(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }
}
