// Stand-in for the AWS SDK string helpers: the UTF-8 charset constant.
package com.amazonaws.util;

import java.nio.charset.Charset;

public class StringUtils {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
