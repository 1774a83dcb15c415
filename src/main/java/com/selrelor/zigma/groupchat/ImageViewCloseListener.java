/*
 * Closes the image viewer activity on click without setting any result.
 */
package com.selrelor.zigma.groupchat;

import android.view.View;

class ImageViewCloseListener implements View.OnClickListener {

    final ImageViewActivity activity ;

    ImageViewCloseListener(ImageViewActivity activity) {this.activity = activity ;}

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
