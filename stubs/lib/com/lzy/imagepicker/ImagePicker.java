/* Stand-in for lzy ImagePicker (not served here): the app-wide picker settings that ImageGridActivity reads
 * each time it opens. Cropping is not offered here: setCrop is kept, but picked images always come back
 * whole. */
package com.lzy.imagepicker;

public class ImagePicker {

    private static ImagePicker instance;

    private int selectLimit = 9;
    private boolean crop = true;
    private boolean multiMode = true;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    /** How many images may be picked at once in multi mode. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** True: images are ticked and returned with the done button; false: a tap returns that one image. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }
}
