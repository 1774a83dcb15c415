/*
 * Confirms an image preview: it returns RESULT_OK to the caller with the image path under "path"
 * and the oriCheckBox state under "isOri", then closes the preview.
 */
package com.selrelor.zigma.groupchat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ImagePreviewConfirmListener implements View.OnClickListener {

    final ImagePreviewActivity activity ;

    ImagePreviewConfirmListener(ImagePreviewActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        intent.putExtra("path", activity.imagePath);
        intent.putExtra("isOri", activity.oriCheckBox.isChecked());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
