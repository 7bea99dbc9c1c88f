/*
 * Checks under Robolectric how UserDBHelper treats a single saved login. On an empty store select
 * gives null and an empty LoginBean is refused. A second save is read back in place of the first,
 * and clear leaves select returning null again.
 */
package com.melnefen.kqclientcar.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melnefen.kqclientcar.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDBHelperTest {

    /**
     * Builds a LoginBean with a login name, shop id and asign filled in; userId is derived from
     * the name, so "13800000002" gives "u-13800000002" and a read-back shows which of two saves it
     * came from.
     */
    private static LoginBean user(String name, String shop) {
        LoginBean bean = new LoginBean();
        bean.resultData = new LoginBean.ResultDataBean();
        bean.resultData.loginName = name;
        bean.resultData.shopId = shop;
        bean.resultData.asign = new LoginBean.AuthAsign();
        bean.resultData.asign.userId = "u-" + name;
        bean.resultData.asign.PASSPORT = "pp";
        return bean;
    }

    @Test
    public void savesOneRowUpdatesItAndClears() {
        UserDBHelper db = new UserDBHelper(new UserDB(RuntimeEnvironment.getApplication()));
        assertNull(db.select());
        // A bare LoginBean, with nothing set, must be refused with false.
        assertFalse(db.saveOrUpdate(new LoginBean()));
        assertTrue(db.saveOrUpdate(user("13800000001", "1")));
        assertTrue(db.saveOrUpdate(user("13800000002", "2")));
        // Only the second user is expected back, so the second save must have replaced the first
        // rather than sat beside it.
        LoginBean back = db.select();
        assertEquals("13800000002", back.resultData.loginName);
        assertEquals("2", back.resultData.shopId);
        assertEquals("u-13800000002", back.resultData.asign.userId);
        db.clear();
        assertNull(db.select());
    }
}
