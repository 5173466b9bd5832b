/*
 * Adds nothing to FileProvider; all file-sharing behaviour is inherited unchanged.
 */
package com.valbeto.pickphotos.pickphotos.util;

import android.support.v4.content.FileProvider;

public class SjyFileProvider extends FileProvider {
}
