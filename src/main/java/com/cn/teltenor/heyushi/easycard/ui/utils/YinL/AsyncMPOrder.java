/*
 * Declares a public class in this package that has no fields, methods or constructors.
 */
package com.cn.teltenor.heyushi.easycard.ui.utils.YinL;

public class AsyncMPOrder {
}
