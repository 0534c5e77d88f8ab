package com.duowan.zoe.module.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JLoginHistoryItem;
import com.duowan.zoe.module.datacenter.tables.JQZoneLikeItem;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import protocol.ESeedUser;
import protocol.SexType;
import protocol.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    private final List<Long> mEmpty = new ArrayList<Long>();
    private DataCenterModule mModule;

    @Before
    public void setUp() {
        Module.gMainContext = RuntimeEnvironment.getApplication();
        DEvent.autoBindingEvent(this);
    }

    @After
    public void tearDown() {
        DEvent.autoRemoveEvent(this);
        DEvent.autoRemoveEvent(mModule);
    }

    /** Stands for a start of the app: a new DataCenter module, with uid logged in. */
    private void start(long uid) {
        DEvent.autoRemoveEvent(mModule);
        mModule = new DataCenterModule();
        ReflectionHelpers.setField(DModule.ModuleDataCenter, "mModule", mModule);
        mModule.onUserChange(FwEvent.EventArg.buildEventWithArg(this, "E_UserChange", uid, 0L));
    }

    private static void waitForDb() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        JDb.post(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        }, 0);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @FwEventAnnotation(event = "E_EmptyUserInfo")
    public void onEmptyUserInfo(FwEvent.EventArg arg) {
        mEmpty.add(arg.arg0(Long.class));
    }

    @Test
    public void userInfoAndLoginHistorySurviveANewStart() throws Exception {
        start(7);
        JUserInfo info = JUserInfo.info(UserInfo.newBuilder().uid(7L).nick("seven").sex(SexType.Female)
                .seedUser(ESeedUser.twoLevelSeedUser).spreadUser(true).QQ("12345").level(3).seedState(true).build());
        assertEquals("seven", info.nickname.get());
        JLoginHistoryItem item = JLoginHistoryItem.info(7);
        item.nick = "seven";
        JLoginHistoryItem.save(item);
        waitForDb();

        start(7);
        info = JUserInfo.info(7);
        assertEquals("seven", info.nickname.get());
        assertEquals(Integer.valueOf(2), info.sex.get());
        assertEquals(Integer.valueOf(2), info.seeduser.get());
        assertEquals(Integer.valueOf(1), info.spreaduser.get());
        assertEquals("12345", info.qq);
        assertEquals(Integer.valueOf(3), info.level);
        assertTrue(info.seedState);
        assertEquals("seven", JLoginHistoryItem.info(7).nick);
        assertTrue(mEmpty.isEmpty());

        // A uid with no saved row asks for its info, once.
        JUserInfo.info(8);
        JUserInfo.info(8);
        assertEquals(Arrays.asList(8L), mEmpty);

        // Another user's database holds none of uid 7's rows.
        start(9);
        JUserInfo.info(7);
        assertEquals(Arrays.asList(8L, 7L), mEmpty);
    }

    @Test
    public void qzoneLikesAreKeptPerQQAndNewestFirst() throws Exception {
        start(7);
        JQZoneLikeItem.saveData("q1", Arrays.asList(JQZoneLikeItem.build("q1", "p1", 1, "l1", "a", 100),
                JQZoneLikeItem.build("q1", "p2", 2, "l2", "b", 300),
                JQZoneLikeItem.build("q1", "p3", 3, "l3", "c", 200)));
        JQZoneLikeItem.saveData("q2", Arrays.asList(JQZoneLikeItem.build("q2", "p1", 1, "l1", "a", 100)));
        waitForDb();

        List<JQZoneLikeItem> likes = JQZoneLikeItem.query("q1");
        assertEquals(3, likes.size());
        assertEquals("p2", likes.get(0).peerQQID);
        assertEquals(300, likes.get(0).likeTime);
        assertEquals("p1", likes.get(2).peerQQID);

        // saveData replaces the rows of that QQ only.
        JQZoneLikeItem.saveData("q1", Arrays.asList(JQZoneLikeItem.build("q1", "p4", 4, "l4", "d", 50)));
        waitForDb();
        assertEquals(1, JQZoneLikeItem.query("q1").size());
        assertEquals(1, JQZoneLikeItem.query("q2").size());
    }
}
