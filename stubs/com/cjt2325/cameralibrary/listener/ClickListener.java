// Stand-in for the camera library's click listener (the library is not served): the camera view's
// left (close) button.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
