/*
 * Wraps one SupportFragment, passed to the constructor and kept in the public, mutable
 * targetFragment field.
 */
package com.cn.teltenor.heyushi.easycard.ui.main.view;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
