/*
 * Subclasses the support-library FileProvider without adding any behaviour.
 */
package com.bratetra.voice.provider;

import android.support.v4.content.FileProvider;

public class GDTFileProvider extends FileProvider {
}
