/*
 * Splits navigation screen names into a main bar of at most five entries and an overflow list.
 * orderScreens drops hidden screens except Settings and assigns each remaining screen to the main
 * or secondary group. It sorts each group with a comparator built from the saved lists, caps the
 * main group, and puts screens that did not fit ahead of the secondary group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenOrdering {

    public static final List mainScreens = CollectionsKt.listOf(new String[]{"Satellites", "Passes", "Radar", "Map", "Settings"});
    public static final List secondaryScreens = CollectionsKt.listOf(new String[]{"Mutual", "Roaming", "CwDecode", "WavelogLog", "AMSAT"});
    /** Every screen in its default place: the main screens, then the secondary ones. */
    public static final List DEFAULT_ORDER = CollectionsKt.plus(mainScreens, secondaryScreens);

    /**
     * Searches the first list, then the second, and returns Integer.MAX_VALUE for names found in
     * neither, so as a sort key they rank after every listed name.
     */
    public static int indexOfScreen(String str, List list, List list2) {
        int indexOf = list.indexOf(str);
        if (indexOf != -1) {
            return indexOf;
        }
        int indexOf2 = list2.indexOf(str);
        return indexOf2 != -1 ? indexOf2 : Integer.MAX_VALUE;
    }

    public static ScreenLists orderScreens(ArrayList arrayList, List list, List list2, List list3) {
        ArrayList arrayList2;
        list.getClass();
        list2.getClass();
        list3.getClass();
        String s;
        ArrayList arrayList3 = new ArrayList();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            String str = (String) next;
            // Screens in list3 are dropped, except Settings, which is kept even when listed there.
            if (!list3.contains(str) || Intrinsics.areEqual(str, "Settings")) {
                arrayList3.add(next);
            }
        }
        List filteredList = arrayList3;
        ArrayList arrayList4 = new ArrayList();
        arrayList2 = new ArrayList();
        for (Object next2 : filteredList) {
            s = (String) next2;
            // Group precedence is the saved main list, then the saved secondary list, then the
            // built-in defaults, e.g. an unsaved Radar goes to main and an unsaved AMSAT to
            // secondary.
            if (list.contains(s)) {
                arrayList4.add(s);
            } else {
                if (list2.contains(s)) {
                    arrayList2.add(s);
                } else {
                    if (mainScreens.contains(s)) {
                        arrayList4.add(s);
                    } else {
                        arrayList2.add(s);
                    }
                }
            }
        }
        // Groups of zero or one screen need no sorting.
        if (arrayList4.size() > 1) {
            CollectionsKt.sortWith(arrayList4, new ScreenComparator(0, list));
        }
        if (arrayList2.size() > 1) {
            CollectionsKt.sortWith(arrayList2, new ScreenComparator(1, list2));
        }
        // z is true when Settings is not among the main screens.
        boolean z = !arrayList4.contains("Settings");
        // When Settings is among the main screens it takes one of the five slots.
        int screensMax = z ? 5 : 4;
        ArrayList arrayList5 = new ArrayList(5);
        Iterator it = arrayList4.iterator();
        while (it.hasNext()) {
            Object next3 = it.next();
            String screen = (String) next3;
            // Settings is skipped in this pass and appended afterwards, so it always ends the bar;
            // e.g. seven main screens including Settings give four others plus Settings.
            if (!screen.equals("Settings")) {
                if (arrayList5.size() == screensMax) {
                    break;
                }
                arrayList5.add(screen);
            }
        }
        if (!z) {
            arrayList5.add("Settings");
        }
        ArrayList arrayList22 = new ArrayList();
        Iterator it2 = arrayList4.iterator();
        while (it2.hasNext()) {
            Object next4 = it2.next();
            s = (String) next4;
            // Main-group screens that did not fit keep their sorted order and come before the
            // secondary screens in the overflow list.
            if (!arrayList5.contains(s)) {
                arrayList22.add(next4);
            }
        }
        return new ScreenLists(arrayList5, new ArrayList(CollectionsKt.plus(arrayList22, arrayList2)));
    }
}
