package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void postedEventReachesOnlySubscribersOfItsType() {
        List<String> strings = new ArrayList<>();
        List<Integer> integers = new ArrayList<>();
        Subscription s1 = RxBus.getInstance().toObservable(String.class).subscribe(strings::add);
        Subscription s2 = RxBus.getInstance().toObservable(Integer.class).subscribe(integers::add);

        RxBus.getInstance().post("progress");

        assertEquals(1, strings.size());
        assertEquals("progress", strings.get(0));
        assertTrue(integers.isEmpty());
        s1.unsubscribe();
        s2.unsubscribe();
    }
}
