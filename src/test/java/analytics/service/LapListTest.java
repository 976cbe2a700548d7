package analytics.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class LapListTest {

    @Test
    public void notifyChangedCallsTheListenerAndEveryBadgeListenerWithTheSize() {
        LapList list = new LapList();
        int[] changes = {0};
        list.listener = () -> {
            changes[0]++;
            return Unit.INSTANCE;
        };
        List<Integer> badgeA = new ArrayList<>();
        List<Integer> badgeB = new ArrayList<>();
        list.listeners.add(badgeA::add);
        list.listeners.add(badgeB::add);

        List<String> source = new ArrayList<>(Arrays.asList("a", "b"));
        list.setItems(source);
        source.add("c");
        list.items.add("x");
        list.items.add("y");
        list.notifyChanged();
        list.items.clear();
        list.notifyChanged();

        assertEquals(3, changes[0]);
        assertEquals(Arrays.asList(2, 4, 0), badgeA);
        assertEquals(Arrays.asList(2, 4, 0), badgeB);
    }
}
