// Stand-in for the Tencent IM SDK's TIMImageType: which size of a sent image an entry describes.
package com.tencent.imsdk;

public enum TIMImageType {
    Original
}
