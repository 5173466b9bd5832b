/*
 * Declares an empty fragment whose behaviour comes entirely from SupportFragment.
 */
package com.cn.teltenor.heyushi.easycard.ui.main;

import me.yokeyword.fragmentation.SupportFragment;

public class FragmentNotice extends SupportFragment {
}
