/*
 * Process-wide Observable: getInstance lazily builds one instance under double-checked locking on
 * a volatile field, and postMessage marks it changed before notifying, so every registered
 * observer receives the event string.
 */
package com.cn.teltenor.heyushi.easycard.serivce.Observa;

import java.util.Observable;

public class BeObserved extends Observable {
    private static volatile BeObserved beObserved;

    private BeObserved() {
    }

    public static BeObserved getInstance() {
        if (null == beObserved) {
            synchronized (BeObserved.class) {
                if (beObserved == null) {
                    beObserved = new BeObserved();
                }
            }
        }
        return beObserved;
    }

    public void postMessage(String eventtype) {
        setChanged();
        notifyObservers(eventtype);

    }
}
