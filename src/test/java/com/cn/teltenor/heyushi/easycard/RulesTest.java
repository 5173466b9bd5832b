/*
 * Robolectric checks of four app rules that screens rely on: the Tools session store and its login
 * flag, the password and e-mail checks, the SysMSgDao message table filtered by room, and the area
 * picker dialog's answer. Each test builds its own input and reads the result back through the
 * same classes, so no server is involved.
 */
package com.cn.teltenor.heyushi.easycard;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cn.teltenor.heyushi.easycard.base.SysMsgBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.utils.CheckRuleInformation;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.ShowAreaListDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.area.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the session store, input checks, system-message table and area picker that jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void sessionStoreAnswersNullWhenAbsentAndLoginFollowsIsLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // An unset key reads as null and the login flag as false, since Robolectric hands each
        // test a fresh application.
        assertNull(Tools.getYiZhengParam(app, "user_id"));
        assertFalse(Tools.isLogin(app));
        HashMap<String, String> session = new HashMap<>();
        session.put("user_id", "7");
        session.put("is_login", "true");
        // Writing the map stores each entry, and isLogin then follows the stored is_login value.
        Tools.updateXinDuSp(app, session);
        assertEquals("7", Tools.getYiZhengParam(app, "user_id"));
        assertTrue(Tools.isLogin(app));
        // a null value removes the key, as the callers that write null expect
        Tools.updateXinDuSp(app, "user_id", null);
        assertNull(Tools.getYiZhengParam(app, "user_id"));
        // Clearing the store drops is_login as well, so the user counts as logged out again.
        Tools.clearXinDuSp(app);
        assertFalse(Tools.isLogin(app));
    }

    @Test
    public void passwordAndEmailRules() {
        Tools tools = new Tools();
        // Six characters mixing letters and digits pass. Letters only, digits only, four
        // characters and nineteen characters are all refused, which bounds the length on both
        // sides.
        assertTrue(tools.CheckPassword("abc123"));
        assertFalse(tools.CheckPassword("abcdef"));
        assertFalse(tools.CheckPassword("123456"));
        assertFalse(tools.CheckPassword("ab12"));
        assertFalse(tools.CheckPassword("abc123abc123abc1234"));
        CheckRuleInformation rules = new CheckRuleInformation();
        // An address needs a dotted domain after the @ and may hold no spaces.
        assertTrue(rules.isCheckEmail("li.ming@example.com"));
        assertFalse(rules.isCheckEmail("li.ming@example"));
        assertFalse(rules.isCheckEmail("li ming@example.com"));
    }

    @Test
    public void systemMessagesAreReadByRoomRetypedAndDeletedByTime() {
        SysMSgDao dao = SysMSgDao.getInstance(RuntimeEnvironment.getApplication());
        // The two rows differ only in order id and last argument, and the room query filters on
        // that last argument. Paging room 2 from offset 0, with up to 20 rows, returns only its
        // own row.
        dao.addBlackNum("2026-12-01 10:00:00", "您有一条新订单", "合同审查", "5", "1", "0", "0", "2");
        dao.addBlackNum("2026-12-01 11:00:00", "订单备注", "请尽快", "6", "1", "0", "0", "3");
        List<SysMsgBean> room = dao.getBlackNumByPageRoom(0, 20, "2");
        assertEquals(1, room.size());
        assertEquals("5", room.get(0).order_id);
        SysMsgBean read = room.get(0);
        read.type = "1";
        // updata writes the changed type back to the stored row, while the other room's row keeps
        // type 0.
        dao.updata(read);
        assertEquals("1", dao.getBlackNumByPageRoom(0, 20, "2").get(0).type);
        assertEquals("0", dao.getBlackNumByPageRoom(0, 20, "3").get(0).type);
        // Deleting by the time string removes only the first message, which leaves a count of one.
        dao.deleteBlackNum("2026-12-01 10:00:00");
        assertEquals(1, dao.getBlackNumCount());
    }

    @Test
    public void areaPickerAnswersTheChosenNamesAndAnEmptyDistrictWhereACityHasNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String[]> cities = new HashMap<>();
        cities.put("北京市", new String[]{"北京市辖区"});
        cities.put("河北省", new String[]{"石家庄市", "唐山市"});
        Map<String, String[]> districts = new HashMap<>();
        districts.put("北京市辖区", new String[]{"东城区"});
        districts.put("石家庄市", new String[]{"长安区", "桥西区"});
        // 唐山市 maps to an empty array, the case where the answer's district must come back empty.
        districts.put("唐山市", new String[0]);
        Object[] answer = new Object[1];
        ShowAreaListDialogFragment picker = new ShowAreaListDialogFragment();
        // show only queues the fragment. The callback and area data set next are therefore in
        // place before idling the main looper builds the dialog.
        picker.show(activity.getFragmentManager(), "area");
        picker.setOnLoginInforCompleted(new INetCallBack() {
            public void success(Object o) { answer[0] = o; }
            public void fail(Object o) { }
            public void complete(Object o) { }
        }, new String[]{"北京市", "河北省"}, cities, districts, activity);
        ShadowLooper.idleMainLooper();
        ViewGroup content = (ViewGroup) picker.getDialog().findViewById(android.R.id.content);
        // Descends through first children to the picker's own LinearLayout. Its child 0 is the bar
        // holding the confirm view and its child 1 is the row of wheels.
        while (!(content instanceof LinearLayout)) {
            content = (ViewGroup) content.getChildAt(0);
        }
        // Wheel 0 picks the province and wheel 1 the city, so index 1 on each selects 河北省 and then
        // 唐山市.
        LinearLayout wheels = (LinearLayout) content.getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(1);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(1);
        View confirm = ((LinearLayout) content.getChildAt(0)).getChildAt(1);
        confirm.performClick();
        // Confirm hands an AreaBeanSingle to success. Because 唐山市 has no districts, its district
        // name is an empty string rather than null.
        AreaBeanSingle area = (AreaBeanSingle) answer[0];
        assertEquals("河北省", area.ProvinceName);
        assertEquals("唐山市", area.CityName);
        assertEquals("", area.DistrictName);
    }
}
