/*
 * Signs the current user in to JMessage IM with the phone number as both username and password,
 * registering the account first when login fails, then syncs profile data. After a successful
 * login, upUserInfo binds the JPush alias to the shop id and copies the user's real name into the
 * IM nickname. Every step runs in asynchronous SDK callbacks where result code 0 means success,
 * and failures are only logged.
 */
package com.melnefen.kqclientcar.utils;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.melnefen.kqclientcar.app.App;

public class JMessageUtils {
    public static void Login(final String phone) {
        JMessageClient.login(phone, phone, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Any non-zero login result, not only an unknown user, leads to a registration
                // attempt followed by one more login; a second failure is just logged.
                if (i == 0) {
                    upUserInfo();
                    Log.e("test", "登录：极光登入成功" + s);
                } else {
                    JMessageClient.register(phone, phone, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                Log.e("test", "登录：极光注册成功" + s);
                                JMessageClient.login(phone, phone, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i == 0) {
                                            upUserInfo();
                                            Log.e("test", "登录：极光登入成功" + s);
                                        } else {
                                            Log.e("test", "登录：极光登入失败" + s);
                                        }
                                    }
                                });
                            } else {
                                Log.e("test", "登录：极光注册失败" + s);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads App.instance.user.resultData directly, so it needs the app's user data loaded first;
     * Login calls it only from its success callbacks.
     */
    public static void upUserInfo() {
        Log.e("test", "upUserInfo");
        JPushInterface.setAliasAndTags(App.instance, App.instance.user.resultData.shopId, null, null);
        //更新用户昵称
        JMessageClient.getUserInfo(App.instance.user.resultData.loginName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, final UserInfo userInfo) {
                Log.e("test", "获取用户信息" + s);
                if (i == 0) {
                    // The nickname is changed on the fetched UserInfo and then saved with
                    // updateMyInfo for the nickname field only.
                    userInfo.setNickname(App.instance.user.resultData.realName);
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new CreateGroupCallback() {
                        @Override
                        public void gotResult(int i, String s, long l) {
                            Log.e("test", s);
                        }
                    });
                }
            }
        });

    }
}
