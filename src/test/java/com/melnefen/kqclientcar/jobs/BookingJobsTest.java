/*
 * Robolectric tests that sign a user in against the KqServer fake through Screens, seed its tables
 * with cars, orders, banners and advisors, build the booking screens and check both what they show
 * and what the server rows hold afterwards. The static helpers carry most of the setup. user
 * clears Base.arguments and the GetLocationCarTimeUtils singleton. book writes orders straight
 * into the server. start builds a screen and lets its replies land. back replays the lifecycle of
 * the screen below a finished one. Tests that change shared server config or advisor rows restore
 * them in finally blocks, so later tests see the seeded values.
 */
package com.melnefen.kqclientcar.jobs;

import static com.melnefen.kqclientcar.Screens.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.Screens;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.AddBespeakActivity;
import com.melnefen.kqclientcar.ui.activity.BespokeOkActivity;
import com.melnefen.kqclientcar.ui.activity.ExerciseDetailsActivity;
import com.melnefen.kqclientcar.ui.activity.HomeActivity;
import com.melnefen.kqclientcar.ui.activity.LinePayActivity;
import com.melnefen.kqclientcar.ui.activity.MainActivity;
import com.melnefen.kqclientcar.ui.activity.MyBespokeActivity;
import com.melnefen.kqclientcar.ui.activity.PhotoTouchActivity;
import com.melnefen.kqclientcar.ui.activity.SelectCarActivity;
import com.melnefen.kqclientcar.ui.activity.SelectSaListActivity;
import com.melnefen.kqclientcar.ui.activity.SelectServerTimeActivity;
import com.melnefen.kqclientcar.ui.activity.UserActivity;
import com.melnefen.kqclientcar.ui.activity.V1BespokeDetalActivity;
import com.melnefen.kqclientcar.ui.activity.V1LinePayActivity;
import com.melnefen.kqclientcar.ui.activity.V1MainActivity;
import com.melnefen.kqclientcar.ui.activity.V1MyBespokeActivity;
import com.melnefen.kqclientcar.ui.fragment.InvestmentFragment;
import com.melnefen.kqclientcar.ui.fragment.V1HomeFragment;
import com.melnefen.kqclientcar.ui.fragment.V2PropertyFragment;
import com.melnefen.kqclientcar.utils.GetLocationCarTimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import kqserver.KqServer;

/** Home screens, personal centre, booking a service, my bookings, booking detail, navigation; then their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BookingJobsTest {

    /**
     * Clears the static argument map and the location helper's singleton first, so values left by
     * an earlier test cannot reach the next screen, then signs in with a fixed password and code.
     */
    private static LoginBean user(String mobile) {
        Base.arguments.clear();
        GetLocationCarTimeUtils.instance = null;
        return Screens.signIn(mobile, "password1", "1001");
    }

    private static String car(LoginBean user, String model, String number) {
        // The mileage 12000 is what the home card later shows as 当前里程12000KM.
        String json = Screens.post("usercar/addCar", "asign", user.resultData.getAuthAsignStr(), "carModel", model, "carNumber", number, "carMileage", "12000");
        // The leading .* is greedy, so this keeps the last quoted numeric "id" in the reply; for
        // {"resultData":{"id":"42"}} it returns "42". If no such id appears, the whole reply comes
        // back unchanged.
        return json.replaceAll(".*\"id\":\"(\\d+)\".*", "$1");
    }

    /** The shop books for the user, as order/addServiceOrder would. */
    private static String book(String mobile, String when, String carId) {
        // serviceTypeId 1 is the type the list screens show as 常规保养; returns the id of the new
        // order row.
        return Screens.server().book(mobile, "serviceTypeId", "1", "appointmentTime", when, "carId", carId).s("id");
    }

    private static KqServer.Row order(String id) {
        // Linear scan of the whole table; returns null when no row has the id, so callers chaining
        // .s(...) fail with a NullPointerException.
        for (KqServer.Row o : Screens.server().table("orders")) {
            if (o.s("id").equals(id)) return o;
        }
        return null;
    }

    private static List<KqServer.Row> orders(String mobile) {
        // Keeps table order, which is creation order for rows the server appends.
        List<KqServer.Row> out = new ArrayList<>();
        for (KqServer.Row o : Screens.server().table("orders")) {
            if (o.s("userPhone").equals(mobile)) out.add(o);
        }
        return out;
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // setup runs create, start and resume; settle then lets the screen's server replies reach
        // the main thread before the test reads views.
        ActivityController<T> c = Robolectric.buildActivity(screen).setup();
        Screens.settle(300);
        return c;
    }

    private static Activity detail(String orderId) {
        // The detail screen reads orderId from Base.arguments while it starts, so it must be put
        // there first.
        Base.arguments.put("orderId", orderId);
        return start(V1BespokeDetalActivity.class).get();
    }

    /** Back from a screen that finished: the one below starts again. */
    private static void back(ActivityController<?> below) {
        // Replays the return path without a real back press; the tests rely on the screen below
        // reading what the finished screen left in Base.arguments when it resumes (for example,
        // the chosen car appears in tv_car after this).
        below.pause().stop().restart().resume();
        Screens.settle(300);
    }

    /** Clicks the view, then lets the main looper run (ButterKnife ignores a click until it has). */
    private static void tap(View v) {
        // A click right after setup is dropped until the looper has run, so each tap is followed
        // by a short settle.
        v.performClick();
        Screens.settle(100);
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }



    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static List<String> texts(AlertDialog dialog) {
        List<String> out = new ArrayList<>();
        // Reads the item labels of a list dialog through its shadow, not views, since items are
        // not TextViews in the window tree.
        for (CharSequence c : shadowOf(dialog).getItems()) out.add(c.toString());
        return out;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String day(int plus, String format) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plus);
        // Uses the default locale and time zone; day(-1, "yyyy-MM-dd") is yesterday's date, day(1,
        // "MM-dd") tomorrow's month and day.
        return new SimpleDateFormat(format).format(c.getTime());
    }

    /** Tomorrow on the app's Monday-1 ... Sunday-7 scale of days off. */
    private static String tomorrowsWeekday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar numbers Sunday 1 to Saturday 7; (d + 5) % 7 + 1 maps Monday 2 to 1, Saturday 7
        // to 6 and Sunday 1 to 7.
        return "" + ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
    }

    /** The list's rows as the screen draws them (header and footer rows left out). */
    private static List<View> rows(ListView list) {
        List<View> out = new ArrayList<>();
        // Stops before the footer rows; the loop below starts after the header rows.
        int n = list.getAdapter().getCount() - list.getFooterViewsCount();
        for (int i = list.getHeaderViewsCount(); i < n; i++) {
            // getChildAt takes an index among drawn children, so the adapter position is shifted
            // by the first visible one; rows scrolled off screen give null and are skipped, so
            // only drawn rows are returned.
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (row != null) out.add(row);
        }
        return out;
    }

    private static List<String> states(View list) {
        List<String> out = new ArrayList<>();
        // Each row's state label, in list order.
        for (View row : rows((ListView) list)) out.add(text(row, R.id.tv_yu_state));
        return out;
    }

    private static <T> T fragment(V1MainActivity main, Class<T> type) {
        // Returns the first attached fragment of the type; fails with the type's simple name when
        // none is attached yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void homeDashboard() {
        user("13972120009");
        // Set on the server row before the screen loads, so the header shows 88.50.
        Screens.server().user("13972120009").put("balance", "88.50");
        MainActivity main = start(MainActivity.class).get();
        assertTrue(texts(main).containsAll(asList("恒通大众4S店", "北京市海淀区西三环北路88号", "88.50")));
        assertEquals(asList("春季免费检测活动"), Screens.texts(main.findViewById(R.id.arl_viewpager)));
        assertEquals(asList("机油滤芯", "59.00", "元", "车载香薰", "200", "积分", "洗车卡（5次）", "99.00", "元"), Screens.texts(main.findViewById(R.id.vp_shop)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_isSign).getVisibility());
        // Startup reports the JPush registration id to the server, stored on the user row.
        assertEquals(JPushInterface.getRegistrationID(main), Screens.server().user("13972120009").s("jpushId"));

        ViewPager pages = main.findViewById(R.id.vp_pager);
        // Page 0 of the pager is the activities list; page 1 holds news.
        ListView activities = (ListView) pages.getChildAt(0);
        assertTrue(Screens.texts(activities).containsAll(asList("进行中", "春季免费检测活动")));
        tap(main, R.id.tv_zx);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(Screens.texts(pages.getChildAt(1)).containsAll(asList("资讯", "五一期间营业时间调整通知")));
        // Passes position 1 for the first drawn row, as the item position counts the header rows
        // that rows skips.
        activities.performItemClick(rows(activities).get(0), 1, 0);
        Activity detail = Screens.next();
        assertTrue(detail instanceof ExerciseDetailsActivity);
        assertEquals("活动详情", text(detail, R.id.tv_title));
    }

    @Test
    public void tabbedHome() {
        LoginBean u = user("13972120010");
        String carId = car(u, "朗逸", "京A10010");
        // A slot late today, so it still counts as today's booking on the home card.
        book("13972120010", day(0, "yyyy-MM-dd") + " 23:00-23:30", carId);
        // Claiming newbie task type 2 creates the coupon the red-card popup announces.
        Screens.post("newbieTask/receive", "asign", u.resultData.getAuthAsignStr(), "type", "2");
        KqServer.Row sys = Screens.server().conf.get("sysConfig");
        // Raising the minimum version makes startup show the upgrade panel; reset to 0 in finally
        // even if the screen fails to start, so other tests see no upgrade.
        sys.put("androidMinVersion", "2");
        V1MainActivity main;
        try {
            main = start(V1MainActivity.class).get();
        } finally {
            sys.put("androidMinVersion", "0");
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_up_version).getVisibility());
        assertEquals("V1.0", text(main, R.id.tv_code));
        assertEquals("修复已知问题\n优化使用体验", text(main, R.id.tv_content));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_red_card).getVisibility());
        assertEquals("获得30元优惠卡券！", text(main, R.id.tv_num_money));
        // Showing the popup marks the newest coupon row as shown.
        assertEquals("1", Screens.server().table("coupons").get(Screens.server().table("coupons").size() - 1).s("shown"));

        View home = fragment(main, V1HomeFragment.class).getView();
        assertEquals(asList("今日预约", "今天  23:00-23:30", "常规保养", "已预约"), Screens.texts(home.findViewById(R.id.ll_order)));
        assertEquals("大众朗逸", text(home, R.id.tv_car_model));
        assertEquals("当前里程12000KM", text(home, R.id.tv_lc));
        // Banner 1 is switched to type 0 while the fragment's private loader is called again
        // through reflection, then switched back; the carousel is expected to still show only the
        // activity.
        Screens.server().update("banners", "1", "type", "0");
        try {
            ReflectionHelpers.callInstanceMethod(fragment(main, V1HomeFragment.class), "getBannerBeanFormServer", ClassParameter.from(int.class, 1));
            Screens.settle(300);
        } finally {
            Screens.server().update("banners", "1", "type", "1");
        }
        assertEquals(asList("春季免费检测活动"), Screens.texts(home.findViewById(R.id.arl_viewpager)));

        tap(main, R.id.rb_checkGift);
        ViewPager pages = fragment(main, InvestmentFragment.class).getView().findViewById(R.id.vp_pager);
        // Both tabs load from the server on their own, so the test polls each for up to 5000 ms
        // before checking contents.
        Screens.until(() -> Screens.texts(pages.getChildAt(0)).contains("春季免费检测活动"), 5000);
        Screens.until(() -> Screens.texts(pages.getChildAt(1)).contains("五一期间营业时间调整通知"), 5000);
        List<String> first = Screens.texts(pages.getChildAt(0));
        // The activities tab must not carry the news item.
        assertTrue(first.toString(), first.contains("春季免费检测活动") && !first.contains("五一期间营业时间调整通知"));
        assertTrue(Screens.texts(pages.getChildAt(1)).contains("五一期间营业时间调整通知"));

        tap(main, R.id.rb_checkARProgramme);
        View mine = fragment(main, V2PropertyFragment.class).getView();
        assertEquals("13972120010", text(mine, R.id.tv_user_number));
        assertEquals("1", text(mine, R.id.tv_card));
        assertEquals("0.00", text(mine, R.id.tv_account));
        // With no user on App.instance, tapping the advisor entry opens UserActivity.
        App.instance.user = null;
        tap(mine.findViewById(R.id.ll_my_gw));
        assertTrue(Screens.next() instanceof UserActivity);
    }

    @Test
    public void personalCentre() {
        user("13972120011");
        Screens.server().user("13972120011").put("balance", "66.00");
        Screens.server().user("13972120011").put("integral", "35");
        Screens.server().sendMessage("13972120011", "您的车辆保养已完成");
        Screens.server().sendMessage("13972120011", "欢迎光临");
        ActivityController<HomeActivity> c = start(HomeActivity.class);
        HomeActivity home = c.get();
        // The middle four digits of the mobile number are masked.
        assertEquals("139****0011", text(home, R.id.tv_number));
        assertEquals("66.00", text(home, R.id.tv_ye));
        assertEquals("35", text(home, R.id.tv_intal));
        // Two unread messages were sent above, so the badge shows 2.
        assertEquals("2", text(home, R.id.tv_mes_tx));
        tap(home, R.id.tv_message_center);
        Activity messages = Screens.next();
        // Edit, mark all read, then close the message screen; on return the badge is hidden.
        tap(messages, R.id.tv_edit);
        tap(messages, R.id.tv_all_read);
        tap(messages, R.id.ib_close);
        back(c);
        assertEquals(View.GONE, home.findViewById(R.id.tv_mes_tx).getVisibility());
        tap(home, R.id.tv_my_yy);
        assertTrue(Screens.next() instanceof V1MyBespokeActivity);
    }

    @Test
    public void bookServiceAppointment() {
        LoginBean u = user("13972120012");
        car(u, "朗逸", "京A10012");
        String second = car(u, "帕萨特", "京B20012");
        ActivityController<AddBespeakActivity> booking = start(AddBespeakActivity.class);
        AddBespeakActivity a = booking.get();
        // With two cars, the first added is chosen by default.
        assertEquals("朗逸(京A10012)", text(a, R.id.tv_car));

        tap(a, R.id.tv_type);
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(asList("常规保养", "维修", "洗车美容"), texts(types));
        // Item index 1 is 维修, stored later as serviceTypeId 2.
        shadowOf(types).clickOnItem(1);
        assertEquals("维修", text(a, R.id.tv_type));

        tap(a, R.id.tv_car);
        Activity cars = Screens.next();
        assertEquals("选择车辆", text(cars, R.id.tv_title));
        ListView list = cars.findViewById(R.id.lv_car);
        // Second drawn car row, the 帕萨特 added second.
        list.performItemClick(rows(list).get(1), 1, 0);
        back(booking);
        assertEquals("帕萨特(京B20012)", text(a, R.id.tv_car));

        tap(a, R.id.tv_time);
        Activity times = Screens.next();
        assertTrue(times instanceof SelectServerTimeActivity);
        assertEquals(day(1, "MM-dd"), text(times, R.id.tv_day1));
        ListView slots = times.findViewById(R.id.lv_select_server);
        List<String> shown = new ArrayList<>();
        for (View row : rows(slots)) shown.add(text(row, R.id.tv_server_time));
        assertEquals(asList("09:00-11:00", "13:00-15:00", "15:00-17:00"), shown);
        assertEquals("工时8.5折", text(rows(slots).get(0), R.id.tv_zk));
        int taken = 0;
        // appointmentId is the date plus the slot's row index, so tomorrow's 13:00-15:00 row is
        // yyyyMMdd + "1"; with no orders in it the label reads 3个名额, with one 2个名额.
        for (KqServer.Row o : Screens.server().table("orders")) if (o.s("appointmentId").equals(day(1, "yyyyMMdd") + "1")) taken++;
        assertEquals((3 - taken) + "个名额", text(rows(slots).get(1), R.id.tv_num));
        tap(rows(slots).get(1));
        back(booking);
        String time = day(1, "yyyy-MM-dd") + " 13:00-15:00";
        assertEquals(time, text(a, R.id.tv_time));

        tap(a, R.id.tv_sa);
        Activity advisors = Screens.next();
        assertTrue(advisors instanceof SelectSaListActivity);
        // When tomorrow is day 7 on the app's scale the first advisor listed is 李娜, on other days
        // 王磊.
        String name = "7".equals(tomorrowsWeekday()) ? "李娜" : "王磊";
        View first = rows((ListView) advisors.findViewById(R.id.lv)).get(0);
        assertEquals(name, text(first, R.id.tv_gw_name));
        tap(first.findViewById(R.id.ll_item));
        back(booking);
        assertEquals(name, text(a, R.id.tv_sa));

        ((TextView) a.findViewById(R.id.et_mileage)).setText("12500");
        ((TextView) a.findViewById(R.id.et_remark)).setText("异响");
        tap(a, R.id.bu_sub);
        // A valid submit finishes the form within 3000 ms and opens the confirmation screen.
        Screens.until(a::isFinishing, 3000);
        Activity ok = Screens.next();
        assertTrue(ok instanceof BespokeOkActivity);
        List<KqServer.Row> mine = orders("13972120012");
        assertEquals(1, mine.size());
        KqServer.Row o = mine.get(0);
        // The new order is state 1, with the second dialog item as type 2, the second car, the
        // picked advisor and slot, and the typed mileage and remark.
        assertEquals(asList("1", "2", second, name, day(1, "yyyyMMdd") + "1", time, "12500", "异响"),
                asList(o.s("state"), o.s("serviceTypeId"), o.s("carId"), o.s("saName"), o.s("appointmentId"), o.s("appointmentTime"), o.s("carMileage"), o.s("remark")));
        assertTrue(texts(ok).containsAll(asList(o.s("id"), time, "维修", name, "帕萨特(京B20012)", "12500KM")));

        tap(ok, R.id.bu_yy);
        Activity list2 = Screens.next();
        assertTrue(list2 instanceof V1MyBespokeActivity);
        // The new booking is listed with a 导航 action, since it is not past.
        assertEquals(asList("我的预约", "下拉刷新", "维修", "已预约", time, "导航", "查看更多"), texts(list2));
    }

    @Test
    public void myBookingsByState() {
        LoginBean u = user("13972120013");
        String carId = car(u, "朗逸", "京A10013");
        // Four orders are set up so the list holds one of each state: booked tomorrow, in service
        // (3), settled (to pay) and settled then state 5 (to rate).
        book("13972120013", day(1, "yyyy-MM-dd") + " 09:00-11:00", carId);
        String inService = book("13972120013", day(0, "yyyy-MM-dd") + " 09:00-11:00", carId);
        Screens.server().setOrderState(inService, "3");
        String toPay = book("13972120013", day(0, "yyyy-MM-dd") + " 13:00-15:00", carId);
        Screens.server().settle(toPay, "200");
        String toRate = book("13972120013", day(-1, "yyyy-MM-dd") + " 13:00-15:00", carId);
        Screens.server().settle(toRate, "150");
        Screens.server().setOrderState(toRate, "5");

        ActivityController<MyBespokeActivity> c = start(MyBespokeActivity.class);
        MyBespokeActivity tabs = c.get();
        ViewPager pages = tabs.findViewById(R.id.vp_pager);
        // The all tab lists them in reverse of booking order.
        assertEquals(asList("待评价", "待支付", "保养中", "已预约"), states(pages.getChildAt(0).findViewById(R.id.xlv)));
        tap(tabs, R.id.tv_pay);
        assertEquals(3, pages.getCurrentItem());
        // Asks the adapter for the page-3 view it already holds, as pager children are not indexed
        // by page.
        View paying = (View) pages.getAdapter().instantiateItem(pages, 3);
        assertEquals(asList("待支付"), states(paying.findViewById(R.id.xlv)));
        assertTrue(Screens.texts(paying).containsAll(asList("￥200.00", "支付")));
        tap(tabs, R.id.tv_server_line);
        assertEquals(asList("保养中"), states(((View) pages.getAdapter().instantiateItem(pages, 2)).findViewById(R.id.xlv)));

        V1MyBespokeActivity all = start(V1MyBespokeActivity.class).get();
        ListView xlv = all.findViewById(R.id.xlv);
        assertEquals(asList("待评价", "待支付", "保养中", "已预约"), states(xlv));
        assertEquals(4, orders("13972120013").size());
        // Position 2 for the second drawn row, after one header.
        xlv.performItemClick(rows(xlv).get(1), 2, 0);
        Activity detail = Screens.next();
        assertEquals(asList(toPay, "待支付"), asList(text(detail, R.id.tv_order_number), text(detail, R.id.tv_state)));
        tap(tabs, R.id.tv_pay);
        // Moving the order to state 5 and resuming the tabs reloads the pay page, so the ￥200.00
        // row is gone.
        Screens.server().setOrderState(toPay, "5");
        back(c);
        assertFalse(Screens.texts(paying).contains("￥200.00"));
    }

    @Test
    public void bookingDetailAndSettlement() {
        LoginBean u = user("13972120014");
        String carId = car(u, "朗逸", "京A10014");
        String url = Screens.server().url();
        String itemised = book("13972120014", day(0, "yyyy-MM-dd") + " 09:00-11:00", carId);
        // Settled as labour 120, parts 80 and other 0, shown as a 200.00 total without a labour
        // discount line.
        Screens.server().settle(itemised, "120", "80", "0");
        // Two comma-separated settlement pictures and one remark picture, all served by the fake
        // server.
        Screens.server().update("orders", itemised, "orderPic", url + "/img/js1.png," + url + "/img/js2.png", "remark", "异响", "remarkImgs", url + "/img/r1.png");
        Activity detail = detail(itemised);
        assertEquals(asList("待支付", "等待车主付款", "￥200.00", "￥120.00", "￥80.00", "￥0.00", "去支付"), asList(text(detail, R.id.tv_state),
                text(detail, R.id.tv_state_info), text(detail, R.id.tv_jsje), text(detail, R.id.tv_gsf), text(detail, R.id.tv_clf),
                text(detail, R.id.tv_other_f), text(detail, R.id.bu_pay)));
        assertFalse(texts(detail).contains("工时折扣"));
        assertEquals("异响", text(detail, R.id.tv_order_bz));
        // One remark picture gives one thumbnail in ll_pic.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_pic)).getChildCount());

        tap(detail, R.id.bu_jsd);
        Activity photos = Screens.next();
        assertTrue(photos instanceof PhotoTouchActivity);
        ViewPager pictures = (ViewPager) ((ViewGroup) photos.findViewById(R.id.photo_view)).getChildAt(0);
        // The viewer pages through both settlement pictures; tapping a picture closes it.
        assertEquals(2, pictures.getAdapter().getCount());
        tap(pictures.getChildAt(0));
        assertTrue(photos.isFinishing());

        tap(detail, R.id.bu_pay);
        Activity pay = Screens.next();
        assertTrue(pay instanceof LinePayActivity);
        // An itemised settlement opens LinePayActivity with its parts; a single amount opens
        // V1LinePayActivity.
        assertTrue(texts(pay).containsAll(asList("恒通大众4S店", "￥120.00", "￥80.00", "￥200.00")));

        String fixed = book("13972120014", day(0, "yyyy-MM-dd") + " 13:00-15:00", carId);
        Screens.server().settle(fixed, "150");
        Activity detail2 = detail(fixed);
        assertEquals(asList("待支付", "￥150.00", "去支付"), asList(text(detail2, R.id.tv_state), text(detail2, R.id.tv_ok_js_money_new), text(detail2, R.id.bu_pay)));
        tap(detail2, R.id.bu_pay);
        Activity pay2 = Screens.next();
        assertTrue(pay2 instanceof V1LinePayActivity);
        assertTrue(texts(pay2).contains("￥150.00"));
        // Both settled orders hold state 4, the state the detail screen shows as 待支付.
        assertEquals(asList("4", "4"), asList(order(itemised).s("state"), order(fixed).s("state")));
    }

    private static void standAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants coarse location and sets a last known GPS fix stamped with the current time, for
        // screens that read the last fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void navigateToTheShop() {
        LoginBean u = user("13972120015");
        // A slot late today keeps the booking current for navigation.
        String id = book("13972120015", day(0, "yyyy-MM-dd") + " 23:00-23:30", car(u, "朗逸", "京A10015"));
        standAt(39.90, 116.30);
        Activity detail = detail(id);
        tap(detail, R.id.iv_menu);
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(asList("导航", "联系顾问", "联系商户"), Screens.texts(menu));
        tap(menu.getChildAt(0));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("到店导航", shadowOf(ask).getTitle().toString());
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming navigation reports arrival: the order moves to state 7 and gets a position,
        // polled for up to 3000 ms.
        Screens.until(() -> "7".equals(order(id).s("state")) && !order(id).s("position").isEmpty(), 3000);
        Screens.settle(300);
        // No map app is installed under Robolectric, so navigation ends with this toast after the
        // report.
        assertEquals("未安装地图应用", toast());
        KqServer.Row o = order(id);
        // position holds the estimated minutes as an integer; from 39.90,116.30 to the shop the
        // test accepts 10 to 16.
        int minutes = Integer.parseInt(o.s("position"));
        assertTrue(o.toString(), minutes >= 10 && minutes <= 16 && "7".equals(o.s("state")) && !o.s("arrivalTime").isEmpty());
    }

    @Test
    public void bookingRefusesMissingChoices() {
        user("13972120101");
        ActivityController<AddBespeakActivity> booking = start(AddBespeakActivity.class);
        AddBespeakActivity a = booking.get();
        tap(a, R.id.bu_sub);
        assertEquals("请选择服务类型", toast());
        tap(a, R.id.tv_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(a, R.id.bu_sub);
        assertEquals("请选择车辆", toast());
        // Each group is what a picker screen would leave in Base.arguments: car, then time, then
        // advisor.
        String[][] returns = {{"carId", "1", "carModel", "朗逸", "carNumber", "京A10101"}, {"time_id", "1", "time", "2030-01-01 09:00-11:00"},
                {"realname", "王磊", "saId", "11", "offday", "7"}};
        String[] next = {"请选择服务时间", "请选择服务顾问", "请输入行驶里程"};
        for (int i = 0; i < returns.length; i++) {
            // Copies the key-value pairs of one group, then resumes the form so it reads them;
            // each submit must name the next missing field, ending with mileage.
            for (int k = 0; k < returns[i].length; k += 2) Base.arguments.put(returns[i][k], returns[i][k + 1]);
            back(booking);
            tap(a, R.id.bu_sub);
            assertEquals(next[i], toast());
        }
        // Every refused submit left the server without an order for this user.
        assertTrue(orders("13972120101").isEmpty());
    }

    @Test
    public void fullSlotsAndAdvisorsDaysOffAreRefused() {
        LoginBean u = user("13972120102");
        String carId = car(u, "朗逸", "京A10102");
        // Slot index 2 (15:00-17:00) seven days ahead; two bookings are enough to fill it.
        String slot = day(7, "yyyyMMdd") + "2", when = day(7, "yyyy-MM-dd") + " 15:00-17:00";
        for (int i = 0; i < 2; i++) {
            Screens.server().book("13972120102", "serviceTypeId", "1", "appointmentId", slot, "appointmentTime", when, "carId", carId);
        }
        Activity times;
        synchronized (Screens.server()) {
            times = Robolectric.buildActivity(SelectServerTimeActivity.class).setup().get();
            times.findViewById(R.id.fl_3).performClick();
        }
        Screens.settle(300);
        int on = times.getResources().getColor(R.color.title_state_clolor);
        // After the early click on day 3, the assertion expects day 1 to stay highlighted and day
        // 3 grey.
        assertEquals(asList(on, times.getResources().getColor(R.color.font_gray)),
                asList(((TextView) times.findViewById(R.id.tv_day1)).getCurrentTextColor(), ((TextView) times.findViewById(R.id.tv_day3)).getCurrentTextColor()));
        // fl_7 selects the day seven ahead, whose third slot the two bookings filled.
        tap(times, R.id.fl_7);
        List<View> rows = rows((ListView) times.findViewById(R.id.lv_select_server));
        assertEquals("名额已满", text(rows.get(2), R.id.tv_num));
        tap(rows.get(2));
        assertEquals("预约已满，请选择其他时段预约", toast());
        // A refused slot leaves no time_id for the form.
        assertNull(Base.arguments.get("time_id"));

        // An advisor whose days off include tomorrow's weekday; the first slot tomorrow is
        // refused.
        Base.arguments.put("offday", "0," + tomorrowsWeekday());
        times = start(SelectServerTimeActivity.class).get();
        tap(rows((ListView) times.findViewById(R.id.lv_select_server)).get(0));
        assertEquals("该服务顾问今天休息，请更换时间或服务顾问", toast());
        assertNull(Base.arguments.get("time_id"));

        // Advisor 12 is made to rest tomorrow; restored to 6 in finally so other tests see the
        // seeded week.
        KqServer.Row li = Screens.server().update("advisors", "12", "offday", tomorrowsWeekday());
        try {
            // The advisor list checks days off against this chosen time.
            Base.arguments.put("time", day(1, "yyyy-MM-dd") + " 09:00-11:00");
            Activity advisors = start(SelectSaListActivity.class).get();
            List<View> sas = rows((ListView) advisors.findViewById(R.id.lv));
            View off = sas.get(sas.size() - 1);
            assertEquals("李娜", text(off, R.id.tv_gw_name));
            tap(off.findViewById(R.id.ll_item));
            assertEquals("服务顾问休息中", toast());
            assertNull(Base.arguments.get("saId"));
        } finally {
            li.put("offday", "6");
        }
    }

    @Test
    public void arrivalIsReportedOnlyForTodaysBookings() {
        LoginBean u = user("13972120103");
        String carId = car(u, "朗逸", "京A10103");
        String later = book("13972120103", day(1, "yyyy-MM-dd") + " 09:00-11:00", carId);
        String today = book("13972120103", day(0, "yyyy-MM-dd") + " 23:00-23:30", carId);
        Activity screen = start(V1MyBespokeActivity.class).get();
        // The shared instance; user() reset it, so this one belongs to the current screen.
        GetLocationCarTimeUtils nav = GetLocationCarTimeUtils.getInstance(screen);

        // The position string is longitude then latitude; with no location fix yet, the helper
        // shows this failure toast.
        nav.start("116.3105,39.9598", today, "1", day(0, "yyyy-MM-dd") + " 23:00-23:30");
        Screens.settle(300);
        assertEquals("获取定位信息失败，请稍后再试", toast());

        standAt(39.95, 116.31);
        nav.start("116.3105,39.9598", later, "1", day(1, "yyyy-MM-dd") + " 09:00-11:00");
        Screens.settle(500);
        // A booking for tomorrow is not reported: state stays 1 and position stays empty.
        assertEquals(asList("1", ""), asList(order(later).s("state"), order(later).s("position")));

        // With third argument 7 for today's booking, position is written but the order state stays
        // 1.
        nav.start("116.3105,39.9598", today, "7", day(0, "yyyy-MM-dd") + " 23:00-23:30");
        Screens.until(() -> !order(today).s("position").isEmpty(), 3000);
        assertEquals("1", order(today).s("state"));
    }

    @Test
    public void pastBookingsShowAsExpired() {
        LoginBean u = user("13972120104");
        String past = book("13972120104", day(-1, "yyyy-MM-dd") + " 09:00-11:00", car(u, "朗逸", "京A10104"));
        V1MyBespokeActivity list = start(V1MyBespokeActivity.class).get();
        // A booking whose day has passed shows 已失效 and no 导航 action.
        assertEquals(asList("我的预约", "下拉刷新", "常规保养", "已失效", day(-1, "yyyy-MM-dd") + " 09:00-11:00", "查看更多"), texts(list));
        assertEquals("已失效", text(detail(past), R.id.tv_state));
        // Expiry is shown only on screen; the server order keeps state 1.
        assertEquals("1", order(past).s("state"));
    }
}
