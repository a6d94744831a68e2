/* Stand-in for lzy ImagePicker (not served here): one picked image, returned by ImageGridActivity. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The image file's path on the device. */
    public String path;
}
