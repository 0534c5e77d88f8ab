package com.duowan.fw.kvo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.duowan.fw.ModuleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KvoTest {

    public static class Data extends ModuleData {
        @KvoAnnotation(name = "count")
        public int count = 1;
    }

    public static class Observer {
        final List<String> seen = new ArrayList<String>();
        Object lastData;

        @KvoAnnotation(name = "count", targetClass = Data.class, thread = 1)
        public void onCount(Kvo.KvoEvent ev) {
            lastData = ev.data;
            seen.add(ev.oldValue + ">" + ev.caseNewValue(Integer.class));
        }
    }

    @Test
    public void observersBoundByClassAndByKeySeeChangesUntilCleared() {
        Data data = new Data();
        Observer byClass = new Observer();
        Observer byKey = new Observer();
        KvoBinder classBinder = new KvoBinder(byClass);
        classBinder.bindKvo();
        KvoBinder keyBinder = new KvoBinder(byKey);
        keyBinder.singleBindSourceTo("data", data);

        data.setValue("count", 2);
        data.setValue("count", 2);
        ShadowLooper.idleMainLooper();
        assertEquals("[1>2]", byClass.seen.toString());
        assertEquals("[null>1, 1>2]", byKey.seen.toString());
        assertSame(data, byKey.lastData);
        assertEquals(2, data.count);

        classBinder.clearAllKvoConnections();
        keyBinder.clearAllKvoConnections();
        data.setValue("count", 3);
        ShadowLooper.idleMainLooper();
        assertEquals(1, byClass.seen.size());
        assertEquals(2, byKey.seen.size());
    }

    @Test
    public void singleBindReplacesTheKeysEarlierSource() {
        Data first = new Data();
        Data second = new Data();
        Observer o = new Observer();
        KvoBinder binder = new KvoBinder(o);
        binder.singleBindSourceToClassObj(first);
        binder.singleBindSourceToClassObj(second);

        first.setValue("count", 5);
        second.setValue("count", 6);
        ShadowLooper.idleMainLooper();
        assertEquals("[null>1, null>1, 1>6]", o.seen.toString());
    }

    @Test
    public void methodBindingByNameSeesChangesUntilRemoved() {
        Data data = new Data();
        Observer o = new Observer();
        Kvo.addKvoBinding(data, "count", o, "onCount");
        data.setValue("count", 4);
        Kvo.removeKvoBinding(data, "count", o, "onCount");
        data.setValue("count", 5);
        ShadowLooper.idleMainLooper();
        assertEquals("[null>1, 1>4]", o.seen.toString());
    }
}
