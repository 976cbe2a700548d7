/*
 * Builds a Gson instance with two custom adapters and otherwise default settings. Each adapter is
 * first checked not to target a JsonElement type, then wrapped in an x_2. The Uri adapter, with no
 * type token, goes on arrayList2, and the DaysOfWeekAlarmData adapter, with a token, goes on
 * arrayList. The two lists are merged into one factory list that is passed to the Gson constructor
 * together with the default policies read at the top.
 */
package app.wiring;

import Z3.Gson;
import Z3.JsonElement;
import Z3.q_2;
import Z3.t_2;

import c4.x_2;

import e1.DaysOfWeekAlarmData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Library internals (not built): Gson's GsonBuilder.create() as the shrinker inlined it into
 * SingletonFactory's case 0. The app builds its Gson with the real GsonBuilder instead.
 */
final class SingletonFactory {
    Gson create(UriJsonAdapter uriAdapter, DaysJsonAdapter daysJsonAdapter) {
                b4.h excluder = b4.h.s;
                q_2 longPolicy = q_2.DEFAULT;
                Z3.a_2 namingPolicy = Z3.a_2.IDENTITY;
                HashMap hashMap = new HashMap();
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                Z3.c_2 style = Gson.h_2;
                t_2 objectStrategy = Gson.i;
                t_2 numberStrategy = Gson.j;
                ArrayDeque arrayDeque = new ArrayDeque();

                // Adapters for JsonElement types may not be replaced; Uri is not one, so this
                // check passes.
                if (JsonElement.class.isAssignableFrom(Uri.class)) {
                    throw new IllegalArgumentException("Cannot override built-in adapter for " + Uri.class);
                }
                arrayList2.add(new x_2(uriAdapter, null, false, Uri.class));

                if (JsonElement.class.isAssignableFrom(DaysOfWeekAlarmData.class)) {
                    throw new IllegalArgumentException("Cannot override built-in adapter for " + DaysOfWeekAlarmData.class);
                }
                g4.a_2 typeToken = new g4.a_2(DaysOfWeekAlarmData.class);
                // The token is built from DaysOfWeekAlarmData.class, and both the token and the b
                // == a comparison of its own fields are handed to x_2.
                arrayList.add(new x_2(daysJsonAdapter, typeToken, typeToken.b == typeToken.a, null));

                // Factories: type adapters reversed, then hierarchy adapters reversed
                int size = arrayList.size();
                // Capacity is both lists plus three; with one adapter in each, 1 + 1 + 3 = 5.
                int total = size + arrayList2.size() + 3;
                ArrayList list = new ArrayList(total);
                list.addAll(arrayList);
                // Reversal puts the latest registration first; with one adapter per list the
                // result is the DaysOfWeekAlarmData entry followed by the Uri entry.
                Collections.reverse(list);
                ArrayList copy2 = new ArrayList(arrayList2);
                Collections.reverse(copy2);
                list.addAll(copy2);

                boolean supportFlag = f4.f.a;
                // hashMap and arrayDeque are never filled, so Gson receives an empty map and an
                // empty filter list, each as a fresh copy.
                HashMap hashMap2 = new HashMap(hashMap);
                ArrayList arrayList3 = new ArrayList(arrayList);
                ArrayList arrayList4 = new ArrayList(arrayList2);
                ArrayList filters = new ArrayList(arrayDeque);
                return new Gson(excluder, namingPolicy, hashMap2, style, longPolicy, list, objectStrategy, numberStrategy, filters);
    }
}
