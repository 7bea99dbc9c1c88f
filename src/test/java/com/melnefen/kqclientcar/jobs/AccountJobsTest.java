/*
 * Drives the account screens under Robolectric against a replacement server whose URL the tests
 * pass through the "kq.server" system property. Each test opens activities, fills EditTexts with
 * type, presses views with click, and uses until to wait for results that arrive over the network.
 * It then checks toasts, the fragment in fl_content, the server's tables, App.instance.user and
 * the row saved through UserDBHelper. register sets up an account by posting straight to the
 * server, so a test can start from a known state without going through the register screen. Static
 * fields and the property are reset before each test, because statics live on from one test to the
 * next.
 */
package com.melnefen.kqclientcar.jobs;

import static com.melnefen.kqclientcar.Screens.text;
import static com.melnefen.kqclientcar.Screens.server;
import static com.melnefen.kqclientcar.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.Screens;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.BootPageActivity;
import com.melnefen.kqclientcar.ui.activity.MainActivity;
import com.melnefen.kqclientcar.ui.activity.SettingActivity;
import com.melnefen.kqclientcar.ui.activity.SwitchShopActivity;
import com.melnefen.kqclientcar.ui.activity.UpLoginPasswordActvity;
import com.melnefen.kqclientcar.ui.activity.UserActivity;
import com.melnefen.kqclientcar.ui.activity.V1MainActivity;
import com.melnefen.kqclientcar.ui.activity.WjPasswordActivity;
import com.melnefen.kqclientcar.ui.fragment.LoginFragment;
import com.melnefen.kqclientcar.ui.fragment.NoPawFragment;
import com.melnefen.kqclientcar.ui.fragment.RegisterFragment;
import com.melnefen.kqclientcar.ui.fragment.Select4sShopFragment;
import com.melnefen.kqclientcar.ui.fragment.V1HomeFragment;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import kqserver.KqServer;
import zxingdemo.zxing.app.CaptureActivity;

/** Account jobs: shop choice, register, log in, guide, passwords, log out, switch shop; then their input checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Runs before every test, so each one starts with no fragment arguments, no chosen shop code
     * and the working server URL.
     */
    @Before
    public void clean() {
        Base.arguments.clear();
        Select4sShopFragment.shopCode = null;
        // chooseShopBeforeRegistering points this property at a dead port partway through, so it
        // is set again here rather than once for the class.
        System.setProperty("kq.server", server().url());
    }

    @Test
    public void chooseShopBeforeRegistering() throws Exception {
        // Built through a controller rather than Screens.open, because the QR step later pauses,
        // stops, restarts and resumes this same activity around the scanner.
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity a = c.get();
        Screens.settle(200);
        click(a, R.id.tv_regter);
        // by code
        type(a, R.id.et_4s_code, "1001");
        assertTrue(until(() -> shows(a, R.id.tv_4s_name, "恒通大众4S店(大众)"), 5000));
        // The expected address is read from the first row of the server's "shops" table instead of
        // being written out here.
        assertEquals(server().table("shops").get(0).s("address"), text(a, R.id.tv_address));
        // by search; a page that fails to load leaves the footer ready to load again
        click(a, R.id.tv_4s_shop);
        ListView list = a.findViewById(R.id.lv_4s);
        // rows leaves out header and footer views, so 2 means two shops came back from the server.
        assertTrue(until(() -> rows(list) == 2, 5000));
        // Nothing is expected to listen on port 1 of the loopback address, so the next page
        // request fails.
        System.setProperty("kq.server", "http://127.0.0.1:1");
        click(footer(list));
        assertTrue(until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请求失败"), 8000));
        // The URL is restored before the footer is checked; after the failure, the footer must
        // show its load-more label again so the user can retry.
        System.setProperty("kq.server", server().url());
        assertEquals("查看更多", footer(list).getText().toString());
        // a keyword's pages add up: 10 matches come as 8 and 2
        List<KqServer.Row> branches = new ArrayList<>();
        // Nine copies of shop row 1 get ids "200" to "208" and numbered names. With the original
        // that makes 10 matches for the keyword, which arrive as a first page of 8 and, after the
        // footer click, 2 more.
        for (int i = 0; i < 9; i++) {
            branches.add(server().table("shops").get(1).copy().set("id", "20" + i, "name", "丰田分店" + i));
        }
        server().table("shops").addAll(branches);
        type(a, R.id.et_input, "丰田");
        assertTrue(until(() -> rows(list) == 8, 5000));
        click(footer(list));
        assertTrue(until(() -> rows(list) == 10, 5000));
        // a shop without a picture shows none in a reused row; a keyword without matches empties the list
        branches.get(0).put("pic", "");
        type(a, R.id.et_input, "丰田分店0");
        // Both conditions are needed: the wait must not pass while the previous page, which still
        // holds the original shop, is on screen.
        assertTrue(until(() -> Screens.texts(list).contains("丰田分店0(丰田)") && !Screens.texts(list).contains("广达丰田4S店(丰田)"), 5000));
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.iv_4s_head)).getDrawable());
        type(a, R.id.et_input, "无此店");
        assertTrue(until(() -> !Screens.texts(list).contains("丰田分店0(丰田)"), 5000));
        type(a, R.id.et_input, "丰田");
        assertTrue(until(() -> rows(list) == 8, 5000));
        // The copies are removed so later tests see only the original shops; the list still holds
        // the page loaded before, so the original shop can still be picked from it.
        server().table("shops").removeAll(branches);
        assertTrue(Screens.texts(list).contains("广达丰田4S店(丰田)"));
        list.performItemClick(null, 1, 0);
        assertTrue(until(() -> shows(a, R.id.tv_4s_name, "广达丰田4S店(丰田)"), 5000));
        // by QR from a photo
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        qr("http://kq.example/shop?type=1&shopId=1001", new File(dir, "shop_qr.png"));
        click(a, R.id.tv_sm);
        // The request is kept so the scanner can be built from its intent and its result delivered
        // back against the same request.
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // The host is paused and stopped, as it would be while another screen covers it.
        c.pause().stop();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ListView photos = find(capture.getWindow().getDecorView(), ListView.class);
        photos.performItemClick(null, 0, 0);
        assertTrue(capture.isFinishing());
        backFrom(c, scan, capture);
        assertTrue(until(() -> shows(a, R.id.tv_4s_name, "恒通大众4S店(大众)"), 5000));
        // The QR text's shopId parameter, 1001, ends up in the code field as well as selecting the
        // shop.
        assertEquals("1001", text(a, R.id.et_4s_code));
        // Tapping the shop row moves on to RegisterFragment and carries the code in the static
        // RegisterFragment.shopCode.
        click(a, R.id.rl_shop);
        assertTrue(current(a) instanceof RegisterFragment);
        assertEquals("恒通大众4S店(大众)", text(a, R.id.tv_4s_name));
        assertEquals("1001", RegisterFragment.shopCode);
    }

    @Test
    public void registerWithSmsCodeThenAutoLogin() {
        String mobile = "13710000002";
        UserActivity a = Screens.open(UserActivity.class);
        click(a, R.id.tv_regter);
        type(a, R.id.et_4s_code, "1002");
        assertTrue(until(() -> shows(a, R.id.tv_4s_name, "广达丰田4S店(丰田)"), 5000));
        click(a, R.id.bu_xyb);
        assertTrue(current(a) instanceof RegisterFragment);
        assertEquals("广达丰田4S店(丰田)", text(a, R.id.tv_4s_name));
        type(a, R.id.et_number, mobile);
        click(a, R.id.tv_get_code);
        assertTrue(until(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // server().smsCode returns the code the server issued for this number, so the test types
        // the real one.
        type(a, R.id.et_code, server().smsCode(mobile));
        type(a, R.id.et_in_paw, "abc12345");
        type(a, R.id.et_postion_paw, "abc12345");
        click(a, R.id.bu_register_);
        assertTrue(until(a::isFinishing, 5000));
        assertEquals("1002", server().user(mobile).s("shopId"));
        // The server stores the password hashed twice with MD5, the same value hash builds.
        assertEquals(hash("abc12345"), server().user(mobile).s("passWord"));
        // Registration also signs the user in: the account is both in App.instance and in the
        // saved row.
        assertEquals(mobile, App.instance.user.resultData.loginName);
        assertEquals(mobile, new UserDBHelper(new UserDB(a)).select().resultData.loginName);
        // With isShowBoot not set, the first login leads to the guide screen, not the home screen.
        assertEquals(BootPageActivity.class.getName(), nextStarted());
        Screens.secure("register.do");
        Screens.secure("login.do");
    }

    @Test
    public void logInAndSilentReloginAtLaunch() {
        String mobile = "13710000003";
        register(mobile, "abc12345", "1001");
        // Setting the flag makes this login go to MainActivity instead of the guide; compare
        // registerWithSmsCodeThenAutoLogin.
        PreferenceUtils.setPrefBoolean(App.instance, "isShowBoot", true);
        UserActivity a = Screens.open(UserActivity.class);
        type(a, R.id.et_number, mobile);
        type(a, R.id.et_paw, "abc12345");
        click(a, R.id.bu_login_);
        assertTrue(until(a::isFinishing, 5000));
        assertEquals(MainActivity.class.getName(), nextStarted());
        // The saved password is the same double MD5 as the value the server stores.
        assertEquals(Md5.GetMD5Code(Md5.GetMD5Code("abc12345")), PreferenceUtils.getPrefString(a, "loginPwd", ""));
        assertFalse(server().user(mobile).s("lastLoginTime").isEmpty());
        // the next launch: App restores the saved user, MainActivity logs in again without a screen
        String token = App.instance.user.resultData.asign.PASSPORT;
        // Clearing the user and running onCreate again acts like a new launch; App must rebuild
        // the user from what it saved.
        App.instance.user = null;
        App.instance.onCreate();
        assertEquals(token, App.instance.user.resultData.asign.PASSPORT);
        MainActivity main = Screens.open(MainActivity.class);
        // MainActivity logs in again in the background, which yields a new passport, so the wait
        // ends when the token changes.
        assertTrue(until(() -> !token.equals(App.instance.user.resultData.asign.PASSPORT), 5000));
        assertFalse(main.isFinishing());
        assertTrue(until(() -> Screens.texts(main.getWindow().getDecorView()).contains("恒通大众4S店"), 5000));
        String saved = new UserDBHelper(new UserDB(main)).select().resultData.getAuthAsignStr();
        // The asign read from the saved row after that login is accepted by the server (errCode
        // 0), so the new token was written back to storage.
        assertTrue(Screens.post("user/getUserInfo", "asign", saved).contains("\"errCode\":\"0\""));
        Screens.secure("login.do");
    }

    @Test
    public void firstRunIntroGuide() {
        String mobile = "13710000004";
        register(mobile, "abc12345", "1001");
        logIn(mobile, "abc12345");
        BootPageActivity boot = (BootPageActivity) Screens.next();
        ViewPager pager = boot.findViewById(R.id.vp_boot);
        // The guide has four pages; the first two texts come from its first page.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("汽车保养", "汽车保养，爱车专业保姆"), Screens.texts(pager).subList(0, 2));
        // The guide's button both finishes it and starts the home screen.
        click(boot, R.id.bu_tiyan);
        assertTrue(boot.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());
        // seen once: the next login goes straight to the home screen
        logIn(mobile, "abc12345");
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void resetForgottenLoginPassword() {
        String mobile = "13710000005";
        register(mobile, "abc12345", "1001");
        UserActivity a = Screens.open(UserActivity.class);
        click(a, R.id.tv_no_paw);
        assertTrue(current(a) instanceof NoPawFragment);
        type(a, R.id.et_number, mobile);
        click(a, R.id.tv_get_code);
        assertTrue(until(() -> server().smsCode(mobile) != null, 5000));
        type(a, R.id.et_code, server().smsCode(mobile));
        type(a, R.id.et_new_pws, "new12345");
        type(a, R.id.et_postion_paw, "new12345");
        click(a, R.id.bu_ref_);
        assertTrue(until(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Lets the switch back to LoginFragment run before the current fragment is checked.
        Screens.settle(100);
        assertTrue(current(a) instanceof LoginFragment);
        assertEquals(hash("new12345"), server().user(mobile).s("passWord"));
        // from the change-password screen, signed in
        Screens.signIn(mobile, "new12345", "1001");
        UpLoginPasswordActvity up = Screens.open(UpLoginPasswordActvity.class);
        click(up, R.id.tv_wj_paw);
        WjPasswordActivity wj = (WjPasswordActivity) Screens.next();
        type(wj, R.id.et_number, mobile);
        click(wj, R.id.tv_get_code);
        assertTrue(until(() -> server().smsCode(mobile) != null, 5000));
        type(wj, R.id.et_code, server().smsCode(mobile));
        type(wj, R.id.et_new_pws, "next1234");
        type(wj, R.id.et_postion_paw, "next1234");
        click(wj, R.id.bu_ref_);
        assertTrue(until(wj::isFinishing, 5000));
        assertEquals(hash("next1234"), server().user(mobile).s("passWord"));
        // A reset done while signed in also signs the user out: no user in App and no saved row.
        assertNull(App.instance.user);
        assertNull(new UserDBHelper(new UserDB(wj)).select());
        Screens.secure("user/setPassword");
    }

    @Test
    public void changeLoginPassword() {
        String mobile = "13710000006";
        Screens.signIn(mobile, "abc12345", "1001");
        UpLoginPasswordActvity up = Screens.open(UpLoginPasswordActvity.class);
        assertTrue(Screens.texts(up.getWindow().getDecorView()).contains("修改登录密码"));
        type(up, R.id.et_old_pas, "abc12345");
        type(up, R.id.et_news_pas, "new12345");
        type(up, R.id.et_postion_pas, "new12345");
        click(up, R.id.bu_postion_);
        assertTrue(until(up::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(hash("new12345"), server().user(mobile).s("passWord"));
        assertNull(App.instance.user);
        assertNull(new UserDBHelper(new UserDB(up)).select());
        // Changing the password signs out but leaves isShowBoot true, so the next login skips the
        // guide.
        assertTrue(PreferenceUtils.getPrefBoolean(up, "isShowBoot", false));
        Screens.secure("user/updateUserPassword");
    }

    @Test
    public void logOut() {
        String mobile = "13710000007";
        String asign = Screens.signIn(mobile, "abc12345", "1001").resultData.getAuthAsignStr();
        SettingActivity s = Screens.open(SettingActivity.class);
        click(s, R.id.tv_login_out);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(until(s::isFinishing, 5000));
        assertNull(App.instance.user);
        assertNull(new UserDBHelper(new UserDB(s)).select());
        assertTrue(PreferenceUtils.getPrefBoolean(s, "isShowBoot", false));
        // The asign taken before logging out is now refused by the server with errCode 2.
        assertTrue(Screens.post("user/getUserInfo", "asign", asign).contains("\"errCode\":\"2\""));
        // with no user, either launcher entry leads to the login form
        for (Class<? extends Activity> home : Arrays.asList(MainActivity.class, V1MainActivity.class)) {
            Screens.open(home);
            assertEquals(UserActivity.class.getName(), nextStarted());
        }
    }

    @Test
    public void switchShop() {
        String mobile = "13710000008";
        // The same number is registered at shop 1001 after signing in at 1002; the home screen
        // then shows shop 1001, so switching back to 1002 is a visible change.
        Screens.signIn(mobile, "abc12345", "1002");
        register(mobile, "abc12345", "1001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(until(() -> "恒通大众4S店".equals(text(home.get(), R.id.tv_shop_name)), 5000));
        SwitchShopActivity s = Screens.open(SwitchShopActivity.class);
        ListView list = s.findViewById(R.id.xlv);
        // One data row lists the other shop; the current shop's name is found on the screen
        // itself, and adapter position 1 gives the row for the other shop.
        assertTrue(until(() -> rows(list) == 1, 5000));
        assertEquals("恒通大众4S店(大众)", text(s, R.id.tv_4s_name));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("广达丰田4S店(丰田)", ((TextView) row.findViewById(R.id.tv_4s_name)).getText().toString());
        click(row.findViewById(R.id.tv_switch_shop));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(s.isFinishing());
        // The static flag is set by the switch and cleared once the home screen has picked up the
        // new shop, as checked after the restart.
        assertTrue(SwitchShopActivity.home);
        assertEquals("1002", server().user(mobile).s("shopId"));
        assertEquals("1002", App.instance.user.resultData.shopId);
        assertEquals("1002", new UserDBHelper(new UserDB(s)).select().resultData.shopId);
        assertEquals("广达丰田4S店", V1HomeFragment.shopName);
        // The home screen is taken through stop and restart so that it reloads and shows the
        // switched shop.
        home.pause().stop().restart().resume();
        assertTrue(until(() -> "广达丰田4S店".equals(text(home.get(), R.id.tv_shop_name)), 5000));
        assertEquals("北京市朝阳区北四环东路12号", text(home.get(), R.id.tv_shop_address));
        assertFalse(SwitchShopActivity.home);
        Screens.secure("login.do");
    }

    @Test
    public void loginRejectsWrongInput() {
        String mobile = "13710000011";
        register(mobile, "abc12345", "1001");
        UserActivity a = Screens.open(UserActivity.class);
        click(a, R.id.bu_login_);
        // Empty-field checks happen before any request, so each toast can be read right after the
        // click.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_number, mobile);
        click(a, R.id.bu_login_);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_paw, "wrong123");
        click(a, R.id.bu_login_);
        // A wrong password is only known after the server answers, and its message appears in
        // tv_error_info rather than in a toast.
        assertTrue(until(() -> shows(a, R.id.tv_error_info, "密码错误"), 5000));
        assertFalse(a.isFinishing());
        assertNull(App.instance.user);
    }

    @Test
    public void registerRejectsWrongInput() {
        String mobile = "13710000012";
        UserActivity a = Screens.open(UserActivity.class);
        click(a, R.id.tv_regter);
        type(a, R.id.et_4s_code, "1001");
        assertTrue(until(() -> shows(a, R.id.tv_4s_name, "恒通大众4S店(大众)"), 5000));
        click(a, R.id.rl_shop);
        // A seven-digit number is refused before any code is requested.
        type(a, R.id.et_number, "1371000");
        click(a, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_number, mobile);
        click(a, R.id.bu_register_);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_code, "000000");
        type(a, R.id.et_in_paw, "abc1234");
        type(a, R.id.et_postion_paw, "abc1234");
        click(a, R.id.bu_register_);
        // A seven-character password fails the length check of 8 to 16 characters.
        assertEquals("请输入8-16位密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_in_paw, "abc12345");
        type(a, R.id.et_postion_paw, "abc12346");
        click(a, R.id.bu_register_);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_get_code);
        assertTrue(until(() -> server().smsCode(mobile) != null, 5000));
        // Types a code that surely differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(a, R.id.et_code, server().smsCode(mobile).equals("000000") ? "111111" : "000000");
        type(a, R.id.et_postion_paw, "abc12345");
        click(a, R.id.bu_register_);
        assertTrue(until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The failed attempt must not create the user on the server.
        assertNull(server().user(mobile));
        assertFalse(a.isFinishing());
    }

    @Test
    public void passwordScreensRejectWrongInput() {
        String mobile = "13710000013";
        Screens.signIn(mobile, "abc12345", "1001");
        // forgotten password (NoPawFragment; WjPasswordActivity has the same checks)
        UserActivity a = Screens.open(UserActivity.class);
        click(a, R.id.tv_no_paw);
        click(a, R.id.bu_ref_);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_number, mobile);
        click(a, R.id.bu_ref_);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_code, "000000");
        type(a, R.id.et_new_pws, "new1234");
        click(a, R.id.bu_ref_);
        assertEquals("请输入合法的密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_new_pws, "new12345");
        type(a, R.id.et_postion_paw, "new12346");
        click(a, R.id.bu_ref_);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_get_code);
        assertTrue(until(() -> server().smsCode(mobile) != null, 5000));
        type(a, R.id.et_code, server().smsCode(mobile).equals("000000") ? "111111" : "000000");
        type(a, R.id.et_postion_paw, "new12345");
        click(a, R.id.bu_ref_);
        assertTrue(until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(current(a) instanceof NoPawFragment);
        // WjPasswordActivity treats an empty confirmation as not matching the new password.
        WjPasswordActivity wj = Screens.open(WjPasswordActivity.class);
        type(wj, R.id.et_number, mobile);
        type(wj, R.id.et_code, "000000");
        type(wj, R.id.et_new_pws, "new12345");
        click(wj, R.id.bu_ref_);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // change password
        UpLoginPasswordActvity up = Screens.open(UpLoginPasswordActvity.class);
        click(up, R.id.bu_postion_);
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        type(up, R.id.et_old_pas, "abc12345");
        type(up, R.id.et_news_pas, "new1234");
        type(up, R.id.et_postion_pas, "new1234");
        click(up, R.id.bu_postion_);
        assertEquals("请输入合法的密码", ShadowToast.getTextOfLatestToast());
        type(up, R.id.et_news_pas, "new12345");
        type(up, R.id.et_postion_pas, "new54321");
        click(up, R.id.bu_postion_);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // A wrong old password passes every local check and is refused by the server; the stored
        // password and the signed-in user stay as they were.
        type(up, R.id.et_old_pas, "wrong123");
        type(up, R.id.et_news_pas, "new12345");
        type(up, R.id.et_postion_pas, "new12345");
        click(up, R.id.bu_postion_);
        assertTrue(until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(up.isFinishing());
        assertEquals(hash("abc12345"), server().user(mobile).s("passWord"));
        assertEquals(mobile, App.instance.user.resultData.loginName);
    }

    // ---------------------------------------------------------------- helpers

    private static String hash(String password) {
        // Double MD5, the form found in the server's passWord column and in the loginPwd
        // preference.
        return Md5.GetMD5Code(Md5.GetMD5Code(password));
    }

    /** Registered at the shop, not logged in. */
    private static void register(String mobile, String password, String shopId) {
        // Asks for a code first so that server().smsCode has one to pass to register.do; neither
        // reply is checked.
        Screens.post("getRegCode.do", "mobile", mobile, "shopId", shopId);
        Screens.post("register.do", "loginName", mobile, "passWord", hash(password), "shopId", shopId,
                "code", server().smsCode(mobile), "clientId", "1", "referee", "");
    }

    /**
     * Logs in through the form and waits for the activity to finish; the caller reads where it
     * went with nextStarted.
     */
    private static void logIn(String mobile, String password) {
        UserActivity a = Screens.open(UserActivity.class);
        type(a, R.id.et_number, mobile);
        type(a, R.id.et_paw, password);
        click(a, R.id.bu_login_);
        assertTrue(until(a::isFinishing, 5000));
    }

    /** The finished screen's result reaches the host in the order Android uses for the app's target SDK. */
    private static void backFrom(ActivityController<?> host, ShadowActivity.IntentForResult request, Activity finished) {
        // When targetSdkVersion is above S (31), the result is delivered after restart; at 31 or
        // below, before it. For example, 33 takes the later path and 30 the earlier one.
        boolean afterStart = host.get().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.S;
        if (!afterStart) {
            shadowOf(host.get()).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        host.restart();
        if (afterStart) {
            shadowOf(host.get()).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        host.resume();
        Screens.settle(100);
    }

    private static void qr(String text, File file) throws Exception {
        // A 300 by 300 module matrix, written one pixel per module.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage im = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Set modules become black pixels and unset ones white.
                im.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ImageIO.write(im, "png", file);
    }

    private static String nextStarted() {
        // Each call takes intents off App's queue of started activities, so successive calls see
        // them in order. Intents without a component are skipped, and null is returned once the
        // queue is empty.
        Intent i = shadowOf(App.instance).getNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            i = shadowOf(App.instance).getNextStartedActivity();
        }
        return i == null ? null : i.getComponent().getClassName();
    }

    private static Object current(FragmentActivity a) {
        // The fragment now shown in the fl_content container of the user screens.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static int rows(ListView list) {
        // Gives -1 while no adapter is set, so until keeps waiting. Otherwise the count leaves out
        // headers and footers: 8 shops with one footer give an adapter count of 9 and 8 rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static TextView footer(ListView list) {
        // The last adapter position is the footer; a new view is built for it and its first
        // TextView is returned.
        View f = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return find(f, TextView.class);
    }

    /**
     * Depth-first search from root itself, returning the first match in child order, or null when
     * nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    private static boolean shows(Activity a, int id, String text) {
        View v = a.findViewById(id);
        // The view must be on screen along with its parents as well as hold the text; a view that
        // is not a TextView fails the cast.
        return v != null && v.isShown() && text.equals(((TextView) v).getText().toString());
    }

    /**
     * Sets the text directly, without key events; text listeners on the field still fire.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        // Running queued main-thread work makes whatever the click posted happen before the next
        // assertion.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
