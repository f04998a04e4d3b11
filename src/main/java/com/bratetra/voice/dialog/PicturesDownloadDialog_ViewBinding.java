/*
 * Assigns the dialog's radio group, close icon and download text view from the source view by id,
 * and nulls the same three fields on unbind.
 */
package com.bratetra.voice.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

public class PicturesDownloadDialog_ViewBinding implements Unbinder {
  private PicturesDownloadDialog target;

  @UiThread
  public PicturesDownloadDialog_ViewBinding(PicturesDownloadDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view has another type, so a
    // layout without these ids cannot be bound.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mCloseImageView = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseImageView'", ImageView.class);
    target.mDownLoadTextView = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mDownLoadTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PicturesDownloadDialog target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mCloseImageView = null;
    target.mDownLoadTextView = null;
  }
}
